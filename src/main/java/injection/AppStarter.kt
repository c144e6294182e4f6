/*
 * Contract for starting a Koin application from a configuration lambda.
 */
package injection

import org.koin.core.KoinApplication

internal interface AppStarter{
    fun start(appDeclaration: KoinApplication.() -> Unit): KoinApplication
}
