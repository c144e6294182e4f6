package injection

import pl.KoinApplication

/**
 * Creates an application and runs the declaration on it.
 */
internal interface AppStarter{
    fun start(appDeclaration: KoinApplication.() -> Unit): KoinApplication
}
