package navigation.modo

import com.github.terrakok.modo.Screen

/**
 * One step of the change between two chains: pop screens off the back stack, or push new ones.
 */
sealed interface ScreenChange

class Pop(val count: Int) : ScreenChange

class Push(val screens: List<Screen>) : ScreenChange
