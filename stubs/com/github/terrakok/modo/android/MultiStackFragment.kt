// Stand-in for Modo 0.6's Android renderer (com.github.terrakok:modo-render-android-fm), not
// served: the Fragment that shows a MultiScreen.
package com.github.terrakok.modo.android

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.MultiScreen

abstract class MultiStackFragment : Fragment() {
    /** Shows the given state of the multi-screen. */
    abstract fun applyMultiState(multiScreen: MultiScreen)
}
