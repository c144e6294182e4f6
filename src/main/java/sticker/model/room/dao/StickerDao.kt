/*
 * Room access to the sticker table: an observed list, a one-off list, and insert, delete, update
 * and clear.
 */
package sticker.model.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import sticker.model.room.entity.RoomSticker

@Dao
interface StickerDao {

    // Insertion order, the order the pack lists its stickers in.
    @Query("SELECT * FROM sticker ORDER BY rowid")
    fun getAll(): LiveData<List<RoomSticker>>

    /**
     * The same query read once and blocking; by default Room refuses this on the main thread.
     */
    @Query("SELECT * FROM sticker ORDER BY rowid")
    fun getList(): List<RoomSticker>

    /**
     * A row with an existing primary key is replaced rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stickerEntity: RoomSticker)

    @Delete
    fun delete(stickerEntity: RoomSticker)

    @Update
    fun update(stickerEntity: RoomSticker)

    @Query("DELETE FROM sticker")
    fun clear()
}
