// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: a screen holding several stacks
// (tabs), one of them selected.
package com.github.terrakok.modo

data class MultiScreen(
    override val id: String,
    val stacks: List<NavigationState>,
    val selectedStack: Int
) : Screen
