package viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import parameter.ParametersHolder
import qualifier.Qualifier
import registry.StateRegistryOwner

/**
 * Inputs for resolving one view model; parameters are supplied lazily and may be absent.
 */
class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val viewModelStore: ViewModelStore,
    val registryOwner: StateRegistryOwner?
)
