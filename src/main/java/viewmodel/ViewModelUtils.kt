/*
 * Turns ViewModelParameters into a Koin-backed ViewModelProvider.Factory and fetches the ViewModel
 * from a provider. createFactory first converts the parameters to Koin's ViewModelParameter, then
 * picks the factory type. resolveViewModel then asks the provider, keyed by the qualifier when one
 * is set.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.StateViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.scope.Scope

internal fun <T : ViewModel> Scope.createFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    // Having a registry owner selects StateViewModelFactory; without one the plain DefaultViewModelFactory is used.
    val parameter = viewModelParameters.toViewModelParameter()
    return if (viewModelParameters.registryOwner != null) {
        StateViewModelFactory(this, parameter)
    } else {
        DefaultViewModelFactory(this, parameter)
    }
}

/**
 * Passes null as the third argument and wraps the stored ViewModelStore in a ViewModelStoreOwner
 * lambda, which returns that same store on every call.
 */
private fun <T : ViewModel> ViewModelParameters<T>.toViewModelParameter() =
    ViewModelParameter(clazz, qualifier, null, parameters, ViewModelStoreOwner { viewModelStore }, registryOwner)

/**
 * Without a qualifier, the provider's default key for the class is used. Qualifiers with different
 * string forms keep separate instances of the same class.
 */
internal fun <T : ViewModel> ViewModelProvider.resolveViewModel(
    viewModelParameters: ViewModelParameters<T>
): T {
    // The provider lookup needs the Java class, taken from the KClass.
    val javaClass = viewModelParameters.clazz.java
    // The qualifier's string form serves as the provider key
    return if (viewModelParameters.qualifier != null) {
        get(viewModelParameters.qualifier.toString(), javaClass)
    } else {
        get(javaClass)
    }
}
