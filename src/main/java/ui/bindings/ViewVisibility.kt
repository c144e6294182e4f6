/*
 * Small View helpers for enabled state, visibility, margins and click flags, plus fade animations
 * and LiveData bindings. bindVisibility switches between VISIBLE and GONE at once. bindFade goes
 * through fadeIn and fadeOut instead, and these two share the view's animator.
 */
package ui.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ui.livedata.observeNonNull

fun View.disable() {
  isEnabled = false
}

fun View.enable() {
  isEnabled = true
}

fun View.hide() {
  visibility = View.GONE
}

fun View.fadeOut(duration: Long) {
  // GONE is set only when the alpha animation ends, so the view keeps its layout space while it
  // fades.
  if (visibility == View.GONE) return
  animate().alpha(0f).setDuration(duration).setListener(
    object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        this@fadeOut.visibility = View.GONE
      }
    }
  )
}

fun View.makeInvisible() {
  visibility = View.INVISIBLE
}

fun View.setLongClickCondition(condition: (View) -> Boolean) {
  setOnLongClickListener { condition(it) }
}

fun View.setClickableAndFocusable(value: Boolean) {
  isClickable = value
  isFocusable = value
}

/**
 * Nothing happens when the layout params are not MarginLayoutParams.
 */
fun View.setLeftMargin(value: Int) {
  (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = value
}

fun View.setRightMargin(value: Int) {
  (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = value
}

fun View.show() {
  visibility = View.VISIBLE
}

fun View.fadeIn(duration: Long = 200) {
  // Cancelling a running fadeOut ends it (the view goes GONE) and a cancelled fadeIn leaves alpha
  // below 1; either way the view is faded in again below.
  animate().cancel()
  if (visibility == View.VISIBLE && alpha == 1f) return
  alpha = 0f
  visibility = View.VISIBLE
  // Clearing the listener drops fadeOut's end callback, which would otherwise set the view GONE
  // after this fade-in.
  animate().alpha(1f).setDuration(duration).setListener(null)
}

fun View.bindVisibility(lifecycleOwner: LifecycleOwner, ld: LiveData<Boolean>) {
  ld.observeNonNull(lifecycleOwner) {
    if (it) show() else hide()
  }
}

fun View.bindFade(
  lifecycleOwner: LifecycleOwner,
  ld: LiveData<Boolean>,
  duration: Long
) {
  ld.observeNonNull(lifecycleOwner) {
    if (it) fadeIn(duration) else fadeOut(duration)
  }
}

fun View.longClick(condition: (View) -> Boolean) = setLongClickCondition(condition)
