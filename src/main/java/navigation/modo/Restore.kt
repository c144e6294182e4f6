package navigation.modo

import e6.f_2
import e6.l_2

/**
 * ContextualReducer answers a RestoreAction by returning its state as is.
 */
fun f_2.restore(state: l_2) {
    a(RestoreAction(state))
}
