package ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ui.bindings.bindVisibility as bindVisibilityTo
import ui.bindings.hide as hideView
import ui.bindings.setLeftMargin as setLeftMarginOf
import ui.bindings.setRightMargin as setRightMarginOf
import ui.bindings.show as showView

// The ui.bindings helpers, as the callers import them from ui.

fun View.bindVisibility(lifecycleOwner: LifecycleOwner, ld: LiveData<Boolean>) =
  bindVisibilityTo(lifecycleOwner, ld)

fun View.hide() = hideView()

fun View.show() = showView()

fun View.setLeftMargin(value: Int) = setLeftMarginOf(value)

fun View.setRightMargin(value: Int) = setRightMarginOf(value)
