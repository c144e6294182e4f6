// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: a screen in the navigation chain.
package com.github.terrakok.modo

interface Screen {
    val id: String
}
