/*
 * Sets up app-wide services when the process starts: the Modo navigator, Paper storage, Firebase,
 * AppMetrica analytics, Koin dependency injection and Firebase Remote Config. The navigator and
 * the application instance are published through the companion, so other code can reach them
 * without a Context.
 */
package sticker.core

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.memestickermaker.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.di.appModule
import app.di.dataModule
import app.di.repositoryModule
import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.MultiReducer
import com.google.firebase.FirebaseApp
import navigation.modo.ContextualReducer
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {
    override fun onCreate() {
        // Both are assigned before super.onCreate() and before any of the setup below.
        modo = Modo(ContextualReducer(this, MultiReducer()))
        instance = this
        super.onCreate()
        Paper.init(this)
        FirebaseApp.initializeApp(this)

        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_app_id)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // The Koin modules must be registered here before anything resolves dependencies from
        // them.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                dataModule,
                repositoryModule,
                appModule,
            )
        }

        // The defaults come from the XML resource. fetchAndActivate runs asynchronously, so values
        // read right after startup may still be the defaults.
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }

    companion object {
        lateinit var modo: Modo
            private set
        lateinit var instance: App
            private set
        /**
         * This is a shared flag that clearStack resets to false when the chain ends in a
         * MultiScreen.
         */
        var backHandled: Boolean = false
    }
}
