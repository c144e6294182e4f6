// Stand-in for the Modo 0.6 router (com.github.terrakok:modo), which is not served: the store that
// holds the navigation state, runs each action through its reducer and hands the new state to the
// attached renderer.
package com.github.terrakok.modo

class Modo(private val reducer: (NavigationAction, NavigationState) -> NavigationState) {

    var state = NavigationState()
        private set

    /** The renderer; while one is attached it gets every new state, and the current one at once. */
    var render: ((NavigationState) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(state)
        }

    fun dispatch(action: NavigationAction) {
        state = reducer(action, state)
        render?.invoke(state)
    }
}
