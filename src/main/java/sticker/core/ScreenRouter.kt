/*
 * Adds extension helpers on Modo for going back, replacing the stack and moving forward. It also
 * adds string helpers that turn relative backend paths into absolute URLs.
 */
package sticker.core

import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.MultiScreen
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.back
import com.github.terrakok.modo.forward
import com.github.terrakok.modo.newStack

fun Modo.clearStack() {
    back()
    // The check reads the global App.modo rather than the receiver, so it inspects the shared
    // navigator's chain after back().
    val router = App.modo
    if (router.state.chain.lastOrNull() is MultiScreen) {
        App.backHandled = false
    }
}

fun Modo.replaceStack(screen: Screen, vararg screens: Screen) {
    newStack(screen, *screens)
}

fun Modo.navigate(screen: Screen) = forward(screen)


// Paths that do not start with "http" are resolved against the backend base URL.
fun String?.toAbsoluteUrl(): String? = this?.let { if (it.startsWith("http")) it else it.withBaseUrl() }

/**
 * dropLast(1) strips the base's trailing slash, so a path such as "/img/a.png" is appended without
 * a doubled slash.
 */
fun String.withBaseUrl(): String = "https://stickers.example/".dropLast(1) + this
