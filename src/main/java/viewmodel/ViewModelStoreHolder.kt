/*
 * Pairs a ViewModelStore with an optional saved-state registry owner.
 */
package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelStoreHolder(val store: ViewModelStore, val stateRegistry: SavedStateRegistryOwner?) {

    companion object Factory {
        /**
         * Reads the store from the owner at call time; the registry owner is passed through
         * unchanged and may be null.
         */
        fun create(storeOwner: ViewModelStoreOwner, stateRegistry: SavedStateRegistryOwner?): ViewModelStoreHolder {
            return ViewModelStoreHolder(storeOwner.viewModelStore, stateRegistry)
        }
    }

}
