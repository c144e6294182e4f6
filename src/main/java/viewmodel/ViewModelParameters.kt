/*
 * Bundles what a ViewModel lookup needs: the class, an optional Koin qualifier and parameter
 * supplier, the store, and an optional saved-state owner.
 */
package viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val viewModelStore: ViewModelStore,
    val registryOwner: SavedStateRegistryOwner?
)
