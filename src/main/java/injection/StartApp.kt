package injection

import org.koin.core.KoinApplication
import org.koin.mp.KoinPlatformTools

/**
 * Delegates to whichever context KoinPlatformTools.defaultContext() returns.
 */
internal fun startApp(appDeclaration: KoinApplication.() -> Unit): KoinApplication = KoinPlatformTools.defaultContext().startKoin(appDeclaration)
