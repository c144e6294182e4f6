package sticker.model.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved sticker. The file path is the key, so delete and update find the row from a freshly
 * mapped object.
 */
@Entity(tableName = "sticker")
data class RoomSticker(
    @PrimaryKey
    val filePath: String,
    val emoji: String?
)
