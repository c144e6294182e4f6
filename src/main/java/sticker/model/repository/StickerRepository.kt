/*
 * Declares sticker operations: suspending calls that send an image file or load meme lists as
 * strings, and a LiveData sticker list changed by add, emoji update, remove and clear.
 */
package sticker.model.repository

import android.content.Context
import androidx.lifecycle.LiveData
import java.io.File
import sticker.model.entity.Sticker

interface StickerRepository {

    suspend fun postImageRemoveBg(file: File): String

    suspend fun getMemeStickerList(): List<String>

    suspend fun getLocalMemeStickerList(context: Context): List<String>

    fun getStickerList(): LiveData<List<Sticker>>

    fun addSticker(sticker: Sticker)

    fun updateStickerEmoji(sticker: Sticker, emoji: String)

    fun removeSticker(sticker: Sticker)

    fun clearStickerList()

}
