// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: the navigation state, a chain of
// screens whose last one is shown.
package com.github.terrakok.modo

class NavigationState(val chain: List<Screen> = emptyList())
