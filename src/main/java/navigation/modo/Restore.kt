/*
 * Replaces a Modo's whole navigation state by dispatching a RestoreAction.
 */
package navigation.modo

import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.NavigationState

fun Modo.restore(state: NavigationState) {
    dispatch(RestoreAction(state))
}
