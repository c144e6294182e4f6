package navigation.modo

import android.content.Context
import e6.j_2
import e6.l_2

class ContextualReducer(
    private val context: Context,
    private val origin: (j_2, l_2) -> l_2
) : (j_2, l_2) -> l_2 {

    /**
     * RestoreAction replaces the whole state with its stored one and ignores the current state.
     */
    override fun invoke(action: j_2, state: l_2): l_2 {
        return when (action) {
            is RestoreAction -> action.state
            is BackNavAction -> {
                // The back target is always null here
                action.screen
                throw NullPointerException()
            }
            else -> origin(action, state)
        }
    }
}
