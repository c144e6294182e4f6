package injection

import em.KoinPlatform
import pl.KoinApplication

/**
 * Delegates to whichever starter KoinPlatform.getStarter() returns.
 */
internal fun startApp(appDeclaration: KoinApplication.() -> Unit): KoinApplication = KoinPlatform.getStarter().start(appDeclaration)
