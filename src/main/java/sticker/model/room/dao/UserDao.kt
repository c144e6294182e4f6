package sticker.model.room.dao

import androidx.room.Dao

/**
 * Handed to UserRepositoryImpl; the user itself is kept in UserPreferences, so it has no queries.
 */
@Dao
interface UserDao
