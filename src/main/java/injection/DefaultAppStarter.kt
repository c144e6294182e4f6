/*
 * Holds one process-wide Koin application. start builds it under a lock, records it, then runs the
 * caller's declaration, and getContainer reads the recorded container afterwards.
 */
package injection

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

internal object DefaultAppStarter : AppStarter {

        /**
         * Non-null once start has run, so it also acts as the already-started flag.
         */
        private var container: Koin? = null
        private var application: KoinApplication? = null

        private fun startApplication(koinApplication: KoinApplication) {
            if (container != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            application = koinApplication
            container = koinApplication.koin
        }

        override fun start(appDeclaration: KoinApplication.() -> Unit): KoinApplication{
            // Locking on the object keeps two concurrent starts from both passing the null check.
            return synchronized(this) {
                val koinApplication = KoinApplication.init()
                // Registered before the declaration runs, so getContainer() already works inside
                // it; any later start throws KoinAppAlreadyStartedException.
                startApplication(koinApplication)
                koinApplication.appDeclaration()
                koinApplication
            }
        }

        /**
         * Throws IllegalStateException when called before start.
         */
        public fun getContainer(): Koin =
            container ?: error("KoinApplication has not been started")
}
