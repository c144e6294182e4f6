/*
 * Serves the app's stored stickers to WhatsApp through a content provider, exposing them as a
 * single sticker pack. Pack metadata and sticker lists are built on each query from Room rows and
 * returned as in-memory cursors. Image bytes are served by openFile from app storage. onCreate
 * must fill the shared URI matcher before query, getType or any routed request can resolve a code.
 */
package sticker.feature.main.whatsapp

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils

import androidx.room.Room

import java.io.File
import java.util.Collections

import core.AppIds

import json.toJson

import logging.Logger

import sticker.model.mapper.toModel
import sticker.model.room.AppDatabase
import sticker.model.room.dao.StickerDao

import util.copyAssetToFile

class StickerContentProvider : ContentProvider() {

    /**
     * Built on first use, which is normally the loadStickerPacks call in onCreate.
     * allowMainThreadQueries lets every DAO read run on whatever thread calls the provider.
     */
    private val stickerDao: StickerDao by lazy {
        val appDatabase = Room.databaseBuilder(context!!, AppDatabase::class.java, "sticker").allowMainThreadQueries().build()
        appDatabase.stickerDao()
    }

    companion object {
        val metadataUri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AppIds.stickerContentAuthority)
                .appendPath("metadata")
                .build()


        /**
         * Shared by all instances of the provider and empty until onCreate registers routes. Codes
         * 1 to 3 are handled by query; codes 4 and 5 are handled only by getType.
         */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    }

    /**
     * Returns a one-row cursor when the last path segment equals the pack identifier. For any
     * other value it returns a cursor with the same columns and no rows.
     */
    private fun getPackCursor(uri: Uri): Cursor {
        val packIdentifier = uri.lastPathSegment
        for (pack in loadStickerPacks()) {
            if (packIdentifier == pack.identifier) {
                return buildPackCursor(uri, Collections.singletonList(pack))
            }
        }
        return buildPackCursor(uri, ArrayList<WhatsappStickerPack>())
    }


    /**
     * Serialises every stored sticker; the pack identifier is derived from this text.
     */
    private fun toJson(): String = stickerDao.getList().map { it.toModel() }.toJson()

    private fun getAllPacksCursor(uri: Uri): Cursor {
        return buildPackCursor(uri, loadStickerPacks())
    }


    /**
     * Values are added in the same order as the column names; the last three columns are always 0
     * for every pack.
     */
    private fun buildPackCursor(uri: Uri, stickerPackList: List<WhatsappStickerPack>): Cursor {
        val cursor = MatrixCursor(
                arrayOf("sticker_pack_identifier",
                        "sticker_pack_name",
                        "sticker_pack_publisher",
                        "sticker_pack_icon",
                        "android_play_store_link",
                        "image_data_version",
                        "whatsapp_will_not_cache_stickers",
                        "animated_sticker_pack"))
        for (stickerPack in stickerPackList) {
            val builder = cursor.newRow()
            builder.add(stickerPack.identifier)
            builder.add(stickerPack.name)
            builder.add(stickerPack.publisher)
            builder.add(stickerPack.trayImageFile)
            builder.add("https://play.google.com/store/apps/details?id=${AppIds.packageName}")
            builder.add(0)
            builder.add(0)
            builder.add(0)
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /**
     * Always yields exactly one pack. Each DB row becomes a sticker named by the last component of
     * its file path, with a one-item emoji list; a null emoji becomes an empty string. For
     * example, a path ending "a.webp" with no emoji gives ("a.webp", [""]). The tray image is then
     * appended as a final sticker with the phone emoji.
     */
    private fun loadStickerPacks(): List<WhatsappStickerPack> {
        val identifier = WhatsappStickerSender.packIdentifier(toJson())
        val publisher = context?.getString(com.memestickermaker.R.string.app_name) ?: ""
        val name = context?.getString(com.memestickermaker.R.string.app_label) ?: ""
        val trayImageFile = "appblank.webp"
        val emojis = listOf("📱")

        return listOf(WhatsappStickerPack(
                identifier = identifier,
                name = name,
                publisher = publisher,
                trayImageFile = trayImageFile,
                stickers = stickerDao.getList().map { File(it.filePath).name to listOf(it.emoji ?: "") }
                        .map { WhatsappStickerPack.Sticker(it.first, it.second) }
                        .plus(WhatsappStickerPack.Sticker(trayImageFile, emojis))))
    }

    /**
     * Rows are added only for the pack whose identifier equals the last path segment, so an
     * unknown identifier yields an empty cursor.
     */
    private fun getStickerFilesCursor(uri: Uri): Cursor {
        val packIdentifier = uri.lastPathSegment
        val cursor = MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji"))
        val stickerPackList = loadStickerPacks()
        for (stickerPack in stickerPackList) {
            if (packIdentifier == stickerPack.identifier) {
                for (sticker in stickerPack.stickers) {
                    // Multiple emojis are joined by commas, so ["📱"] stays "📱" and ["a","b"]
                    // becomes "a,b".
                    cursor.addRow(arrayOf(sticker.imageFileName, TextUtils.join(",", sticker.emojis)))
                }
            }
        }
        cursor.setNotificationUri(context?.contentResolver, uri)
        return cursor
    }

    /**
     * Code 1 is "metadata", 2 is "metadata/<id>" and 3 is "stickers/<id>". Asset routes and
     * unmatched URIs fall through to the exception.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val code = uriMatcher.match(uri)
        return when (code) {
            1 -> getAllPacksCursor(uri)
            2 -> getPackCursor(uri)
            3 -> getStickerFilesCursor(uri)
            else ->
                throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }


    /**
     * Codes 1 and 3 describe row sets, and code 2 describes a single pack row.
     */
    override fun getType(uri: Uri): String? {
        val match = uriMatcher.match(uri)
        return when (match) {
            1 -> "vnd.android.cursor.dir/vnd.${AppIds.stickerContentAuthority}.metadata"
            2 -> "vnd.android.cursor.item/vnd.${AppIds.stickerContentAuthority}.metadata"
            3 -> "vnd.android.cursor.dir/vnd.${AppIds.stickerContentAuthority}.stickers"
            4 -> "image/webp"
            5 -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * The fixed routes are added before the per-file routes so that query codes 1 to 3 resolve to
     * those patterns.
     */
    override fun onCreate(): Boolean {
        val authority = AppIds.stickerContentAuthority
        uriMatcher.addURI(authority, "metadata", 1)
        uriMatcher.addURI(authority, "metadata/*", 2)
        uriMatcher.addURI(authority, "stickers/*", 3)

        // Per-file URIs are registered from the stickers present when the provider is created; the
        // files of a pack changed later match the wildcard route added after them.
        for (stickerPackage in loadStickerPacks()) {
            uriMatcher.addURI(authority, "stickers_asset/${stickerPackage.identifier}/${stickerPackage.trayImageFile}", 5)
            for (sticker in stickerPackage.stickers) {
                uriMatcher.addURI(authority, "stickers_asset/${stickerPackage.identifier}/${sticker.imageFileName}", 4)
            }
        }
        uriMatcher.addURI(authority, "stickers_asset/*/*", 4)
        return true
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val pathSegments = uri.pathSegments
        if (pathSegments.size != 3) {
            throw IllegalArgumentException("path segments should be 3, uri is: $uri")
        }
        val fileName = pathSegments[pathSegments.size - 1]
        //stickerPackIdentifier
        val identifier = pathSegments[pathSegments.size - 2]
        if (TextUtils.isEmpty(identifier)) {
            throw IllegalArgumentException("identifier is empty, uri: $uri")
        }
        if (TextUtils.isEmpty(fileName)) {
            throw IllegalArgumentException("file name is empty, uri: $uri")
        }

        // Only names ending in .png or .webp are served; any other extension returns null without
        // touching storage.
        if (uri.toString().endsWith(".png") || uri.toString().endsWith(".webp")) {
            try {
                // The tray icon is copied from assets into the external cache; stickers live in filesDir
                val file: File = if (uri.toString().contains("appblank.webp")) {
                    fileInFolder(context!!.externalCacheDir, fileName)
                        .also { f ->
                            context?.let {
                                it.copyAssetToFile(f, "stickers/$fileName")
                            }
                        }
                } else {
                    fileInFolder(context!!.filesDir, fileName)
                }

                context?.grantUriPermission(
                    /* toPackage = */ "com.whatsapp.sticker.READ",
                    /* uri = */ Uri.fromFile(file),
                    /* modeFlags = */ Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                // Read-only access for any caller, whatever mode it asked for.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            } catch (e: Exception) {
                Logger.logError(e)
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Resolves the name inside the folder and rejects any result whose canonical path lies outside
     * it. For example, "../x.webp" resolves to the folder's parent and throws. openFile catches
     * that exception and returns null.
     */
    private fun fileInFolder(folder: File?, fileName: String): File {
        val file = File(folder, fileName)
        val basePath = (folder ?: File("")).canonicalPath
        // Appending the separator stops a sibling folder whose name shares the folder's prefix
        // from passing the check.
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("file is outside its folder: $fileName")
        }
        return file
    }

}
