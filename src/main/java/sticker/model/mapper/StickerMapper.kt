/*
 * Converts stickers between the Room entity and the model, copying file path and emoji.
 */
package sticker.model.mapper

import sticker.model.entity.Sticker
import sticker.model.room.entity.RoomSticker

fun RoomSticker.toModel() = Sticker(
    filePath = filePath,
    emoji = emoji
)

fun Sticker.toRoomModel() = RoomSticker(
    filePath = filePath,
    emoji = emoji
)
