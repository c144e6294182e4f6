package sticker.core

import e6.f_2
import e6.i_2
import e6.k_2
import e6.o_2
import sg.p_2

fun f_2.clearStack() {
    k_2.a(this)
    val router = App.modo
    if (p_2.q0(router.b().a()) is i_2) {
        App.backHandled = false
    }
}

fun f_2.replaceStack(screen: o_2, vararg screens: o_2) {
    k_2.c(this, screen, *screens)
}


// Paths that do not start with "http" are resolved against the backend base URL.
fun String?.toAbsoluteUrl(): String? = this?.let { if (it.startsWith("http")) it else it.withBaseUrl() }

/**
 * dropLast(1) strips the base's trailing slash, so paths need a leading slash: "/a.png" appends
 * cleanly.
 */
fun String.withBaseUrl(): String = "https://stickers.example/".dropLast(1) + this
