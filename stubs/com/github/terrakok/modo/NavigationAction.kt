// Stand-in for Modo 0.6 (com.github.terrakok:modo), not served: the navigation actions and the
// Modo extensions that dispatch them.
package com.github.terrakok.modo

interface NavigationAction

class Forward(val screen: Screen, vararg val screens: Screen) : NavigationAction

class NewStack(val screen: Screen, vararg val screens: Screen) : NavigationAction

object Back : NavigationAction

fun Modo.forward(screen: Screen, vararg screens: Screen) = dispatch(Forward(screen, *screens))

fun Modo.newStack(screen: Screen, vararg screens: Screen) = dispatch(NewStack(screen, *screens))

fun Modo.back() = dispatch(Back)

