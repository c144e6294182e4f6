/*
 * A navigation action whose target screen is always null.
 */
package navigation.modo

import com.github.terrakok.modo.NavigationAction

class BackNavAction : NavigationAction {
    val screen: TargetScreen?
        get() = null
}
