package render

import android.os.Bundle
import android.os.Parcelable
import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.newStack
import navigation.modo.restore

private const val KEY_SCREENS = "router_screens"

/**
 * A fresh start opens [firstScreen] as the only screen. A recreated activity keeps the router's
 * chain; when the process was recreated as well the chain is empty, and the saved one is restored.
 */
fun Modo.restoreOrInit(savedInstanceState: Bundle?, firstScreen: Screen) {
    if (savedInstanceState == null) {
        newStack(firstScreen)
    } else if (state.chain.isEmpty()) {
        val screens = savedInstanceState.getParcelableArrayList<Parcelable>(KEY_SCREENS).orEmpty()
        restore(NavigationState(screens.filterIsInstance<Screen>()))
    }
}

/**
 * Saves the chain's parcelable screens, for restoreOrInit after the process is recreated.
 */
fun Modo.saveState(outState: Bundle) {
    outState.putParcelableArrayList(KEY_SCREENS, ArrayList(state.chain.filterIsInstance<Parcelable>()))
}
