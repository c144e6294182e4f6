/*
 * A Room database with one entity, RoomSticker, at schema version 1; it hands out the sticker and
 * user DAOs.
 */
package sticker.model.room

import androidx.room.Database
import androidx.room.RoomDatabase
import sticker.model.room.dao.StickerDao
import sticker.model.room.dao.UserDao
import sticker.model.room.entity.RoomSticker

@Database(entities = [RoomSticker::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun stickerDao(): StickerDao
    abstract fun userDao(): UserDao
}
