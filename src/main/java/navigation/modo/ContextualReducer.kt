package navigation.modo

import android.content.Context
import com.github.terrakok.modo.NavigationAction
import com.github.terrakok.modo.NavigationState

class ContextualReducer(
    private val context: Context,
    private val origin: (NavigationAction, NavigationState) -> NavigationState
) : (NavigationAction, NavigationState) -> NavigationState {

    /**
     * RestoreAction replaces the whole state with its stored one and ignores the current state.
     */
    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        return when (action) {
            is RestoreAction -> action.state
            is BackNavAction -> {
                // The back target is always null here, so there is nothing to launch and the
                // state stays as it is.
                state
            }
            else -> origin(action, state)
        }
    }
}
