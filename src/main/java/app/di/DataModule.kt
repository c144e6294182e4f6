/*
 * Declares the data-layer bindings as singles: a Room database, a preferences store over shared
 * preferences, one shared coroutine scope and several context-backed services. Each get() is
 * filled by type from another binding, so SessionConfig and the API service depend on what is
 * registered here and in other modules.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.session.ApiServiceFactory
import app.session.SessionConfig
import core.AnalyticsTracker
import core.MemeStickerCache
import core.PreferencesStore
import core.UserPreferences
import flags.FlagStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sticker.model.repository.RepositoryMiddleware
import sticker.model.room.AppDatabase

val dataModule = module {
    single {
        // The database file and the preferences file below both use the name sticker, but they are
        // separate stores.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "sticker")
            .allowMainThreadQueries()
            .build()
    }
    single {
        androidContext().getSharedPreferences("sticker", Context.MODE_PRIVATE)
            .let { PreferencesStore(it) }
    }
    single { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    single { RepositoryMiddleware(get()) }
    single { UserPreferences(androidContext()) }
    single { MemeStickerCache(androidContext()) }
    single { AnalyticsTracker(androidContext(), get()) }
    single { FlagStore(androidContext()) }
    single { SessionConfig(get(), get(), get()) }
    single { ApiServiceFactory(get()).createApiService() }
}
