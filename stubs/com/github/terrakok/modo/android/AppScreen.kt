// Stand-in for Modo 0.6's Android screens (com.github.terrakok:modo-render-android-fm), not served:
// a screen shown as a Fragment; it is Parcelable so the chain can be saved with the activity.
package com.github.terrakok.modo.android

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen

abstract class AppScreen(
    override val id: String,
    /** Whether the Fragment replaces the previous one (true) or is added over it. */
    val replacePreviousScreen: Boolean = true
) : Screen, Parcelable {

    abstract fun create(): Fragment
}
