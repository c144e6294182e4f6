package core

import android.content.Context
import cache.CachedValueDelegate
import cache.PreferenceStorage
import storage.Database
import storage.NamedDatabase

class MemeStickerCache(context: Context) {
    /**
     * The "cache" store keeps cached entries apart from the "database" store that UserPreferences
     * uses.
     */
    private val storage: Database = NamedDatabase("cache")
    private val preferences: PreferenceStorage = PreferenceStorage(storage)

    // Cached list of meme stickers, kept for a maximum age of 60
    var memeStickerList: List<String>? by
        CachedValueDelegate<List<String>>(preferences, spelling = "meme_sticker_list", maxAge = 60L)
}
