/*
 * addStickers turns each sticker's filePath into a FileProvider uri and packs the uris and emojis
 * into one intent, then starts it. When no app handles the action, the store page for the Telegram
 * package opens instead.
 */
package sticker.feature.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import core.AppIds
import sticker.model.entity.Sticker
import utils.AppStoreUtils
import java.io.File

/**
 * Hands the stickers to Telegram's sticker import: the files go out as content uris of the app's
 * FileProvider, with one emoji each.
 */
class PickerHelper(private val context: Context) {

    fun addStickers(stickers: List<Sticker>) {
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured roots.
        val uris = ArrayList<Uri>(stickers.map {
            FileProvider.getUriForFile(context, AppIds.fileProviderAuthority(), File(it.filePath))
        })
        val intent = Intent(CREATE_STICKER_PACK_ACTION).apply {
            type = "image/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            putExtra("IMPORTER", context.packageName)
            // Emojis match uris by index; a sticker with no emoji sends an empty string.
            putStringArrayListExtra("STICKER_EMOJIS", ArrayList(stickers.map { it.emoji.orEmpty() }))
            // Lets the receiving app read the content uris without access of its own to the
            // provider.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed activity handles CREATE_STICKER_PACK_ACTION.
            AppStoreUtils.openAppStore(context, TELEGRAM_PACKAGE)
        }
    }

    companion object {
        const val CREATE_STICKER_PACK_ACTION = "org.telegram.messenger.CREATE_STICKER_PACK"
        private const val TELEGRAM_PACKAGE = "org.telegram.messenger"
    }
}
