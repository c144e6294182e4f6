package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.v0_2
import factory.ViewModelFactory
import scope.Resolver

internal fun <T : ViewModel> Resolver.createFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    // Having a registry owner selects v0_2; without one the plain ViewModelFactory is used.
    return if (viewModelParameters.registryOwner != null) {
        v0_2(this, viewModelParameters)
    } else {
        ViewModelFactory(this, viewModelParameters)
    }
}

/**
 * Different qualifiers give separate store entries for the same class; unqualified lookups use the
 * provider's default key.
 */
internal fun <T : ViewModel> ViewModelProvider.resolveViewModel(
    viewModelParameters: ViewModelParameters<T>
): T {
    val javaClass = viewModelParameters.clazz.java
    // The qualifier's string form serves as the provider key
    return if (viewModelParameters.qualifier != null) {
        get(viewModelParameters.qualifier.toString(), javaClass)
    } else {
        get(javaClass)
    }
}
