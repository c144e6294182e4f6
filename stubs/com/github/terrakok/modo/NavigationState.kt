// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: the navigation state, a chain of
// screens whose last one is shown.
package com.github.terrakok.modo

class NavigationState(private val chain: List<Screen> = emptyList()) {
    /** The chain of screens. */
    fun a(): List<Screen> = chain
}
