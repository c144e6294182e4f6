// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: the reducer that turns an action
// into the next chain of screens. Inside a MultiScreen on top, the action applies to its selected
// stack; Back on a stack of one leaves the MultiScreen.
package com.github.terrakok.modo

class ModoReducer : (NavigationAction, NavigationState) -> NavigationState {
    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        val chain = state.chain
        return NavigationState(
            when (action) {
                is Forward -> chain + action.screen + action.screens
                is NewStack -> listOf(action.screen) + action.screens
                is Back -> chain.dropLast(1)
                else -> chain
            }
        )
    }
}

class MultiReducer(
    private val origin: (NavigationAction, NavigationState) -> NavigationState = ModoReducer()
) : (NavigationAction, NavigationState) -> NavigationState {
    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        val top = state.chain.lastOrNull()
        if (top !is MultiScreen || action is NewStack) return origin(action, state)
        val stack = top.stacks[top.selectedStack]
        if (action is Back && stack.chain.size <= 1) return origin(action, state)
        val stacks = top.stacks.toMutableList().apply { set(top.selectedStack, origin(action, stack)) }
        return NavigationState(state.chain.dropLast(1) + top.copy(stacks = stacks))
    }
}
