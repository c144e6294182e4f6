/*
 * Checks that starting the app under Robolectric registers the expected number of Koin
 * definitions, and that each definition resolves to an instance of its declared type. Robolectric
 * builds the application before the test body runs, and GlobalContext.get() throws if Koin was
 * never started. tearDown stops Koin so the next test's app start can begin it again.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sticker.core.App
import sticker.feature.config.pool.PoolField
import sticker.feature.config.pool.PoolMethod
import sticker.feature.config.pool.PoolParams

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartResolvesEveryDefinition() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        // PoolViewModel takes its params and saved state from the caller, as PoolFragment passes them.
        val poolParams = PoolParams("pool", "Title", "Text", PoolMethod.Single, listOf(PoolField("a", "A")), emptyList(), true)

        // distinct() folds registry entries that share one bean definition, so each definition is
        // counted and resolved once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

        // dataModule 10, repositoryModule 3, appModule 7, and the Context that androidContext() declares
        assertEquals(21, definitions.size)
        for (definition in definitions) {
            // Every definition gets the same two parameters, and ones that take none ignore them.
            val instance = koin.get<Any>(definition.primaryType, definition.qualifier) {
                parametersOf(poolParams, SavedStateHandle())
            }
            // The definition's text is the failure message, which names the definition that
            // resolved to the wrong type.
            assertTrue(definition.toString(), definition.primaryType.isInstance(instance))
        }
    }
}
