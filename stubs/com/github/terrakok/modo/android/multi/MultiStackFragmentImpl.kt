// Stand-in for Modo 0.6's Android renderer (com.github.terrakok:modo-render-android-fm), not
// served: a plain multi-stack host that shows the top screen of the selected stack.
package com.github.terrakok.modo.android.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.terrakok.modo.MultiScreen
import com.github.terrakok.modo.android.AppScreen
import com.github.terrakok.modo.android.MultiStackFragment

class MultiStackFragmentImpl : MultiStackFragment() {

    private val containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun applyMultiState(multiScreen: MultiScreen) {
        val top = multiScreen.stacks[multiScreen.selectedStack].chain.lastOrNull() as? AppScreen ?: return
        if (childFragmentManager.findFragmentByTag(top.id) != null) return
        childFragmentManager.beginTransaction()
            .replace(containerId, top.create(), top.id)
            .commit()
    }
}
