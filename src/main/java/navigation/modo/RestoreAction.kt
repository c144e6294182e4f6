package navigation.modo

import com.github.terrakok.modo.NavigationAction
import com.github.terrakok.modo.NavigationState

/**
 * Puts a saved state back in place; ContextualReducer answers it.
 */
class RestoreAction(val state: NavigationState) : NavigationAction
