/*
 * Connects sticker operations to a Room DAO, a bundled asset file, an in-memory cache and a remote
 * API. Saved stickers become Room entities on write and are mapped back to models through one
 * LiveData transformation built at construction, which all callers of getStickerList share. Meme
 * sticker URLs come either from a JSON array in app assets or from the API, whose first result is
 * kept in the cache so later calls skip the network. Background removal uploads a file as
 * multipart and returns the file field of the response.
 */
package sticker.model.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import java.io.File
import sticker.model.ApiService
import sticker.model.entity.Sticker
import sticker.model.mapper.toModel
import sticker.model.mapper.toRoomModel
import sticker.model.room.dao.StickerDao
import core.MemeStickerCache
import core.PreferencesStore

class StickerRepositoryImpl(
    private val apiService: ApiService,
    private val keyValueStorage: PreferencesStore,
    private val cache: MemeStickerCache,
    private val stickerDao: StickerDao
) : StickerRepository {

    /**
     * Created once at construction; each list the DAO emits is converted element by element to
     * models before observers see it.
     */
    private val stickerList = stickerDao.getAll().map { list ->
        list.map { it.toModel() }
    }

    override fun addSticker(sticker: Sticker) =
        stickerDao.insert(stickerEntity = sticker.toRoomModel())

    override fun removeSticker(sticker: Sticker) =
        stickerDao.delete(stickerEntity = sticker.toRoomModel())

    override fun clearStickerList() =
        stickerDao.clear()

    /**
     * Only the emoji of the converted entity changes; all other fields come from the passed
     * sticker.
     */
    override fun updateStickerEmoji(sticker: Sticker, emoji: String) =
        stickerDao.update(stickerEntity = sticker.toRoomModel().copy(emoji = emoji))

    override fun getStickerList(): LiveData<List<Sticker>> = stickerList

    override suspend fun getLocalMemeStickerList(context: Context): List<String> {
        // Any failure opening or reading the asset returns an empty list instead of throwing.
        val json = try {
            context.assets.open("meme/list.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }

        // Entries parsed before a malformed one are still returned
        val stickers = mutableListOf<String>()
        try {
            val jsonArray = JSONArray(json)

            for (i in 0 until jsonArray.length()) {
                val stickerUrl: String = jsonArray.getString(i)
                stickers.add(stickerUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns a copy, so callers never hold the mutable builder list.
        return stickers.toList()
    }

    /**
     * Only a null cache triggers the API call; an empty cached list still counts as a hit and is
     * returned without refetching.
     */
    override suspend fun getMemeStickerList(): List<String> {
        return cache.memeStickerList
            ?: apiService.getMemeStickerList()
                .toList()
                .also { cache.memeStickerList = it }
    }

    override suspend fun postImageRemoveBg(file: File): String {
        // The wildcard image type is sent whatever the file's real format is.
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The form part is named image and uses the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        return apiService.postImageRemoveBg(body).file
    }

}
