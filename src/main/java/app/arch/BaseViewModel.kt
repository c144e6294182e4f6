/*
 * Adds a helper that launches blocks in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.arch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : androidx.lifecycle.ViewModel() {
    protected fun launchViewModelScope(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch { block() }
}
