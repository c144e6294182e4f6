// Stand-in for the Modo 0.6 router (com.github.terrakok:modo), which is not served: the store that
// holds the navigation state, runs each action through its reducer and hands the new state to the
// attached renderer. Member names are the ones the app calls.
package com.github.terrakok.modo

class Modo(private val reducer: (NavigationAction, NavigationState) -> NavigationState) {

    private var state = NavigationState()

    /** The renderer; while one is attached it gets every new state, and the current one at once. */
    var holder: ((NavigationState) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(state)
        }

    /** Dispatches [action]. */
    fun a(action: NavigationAction) {
        state = reducer(action, state)
        holder?.invoke(state)
    }

    /** The current state. */
    fun b(): NavigationState = state
}
