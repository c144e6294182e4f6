/*
 * Adds a press-scale animation for views and binds a Button's enabled state to a LiveData.
 * enableEffect installs a touch listener that shrinks the view to pressScale on down and restores
 * it to scale 1 on up or cancel. applyPressEffect and setPressEffect both go through enableEffect.
 */
package ui.bindings

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import ui.livedata.observeNonNull

fun Button.bindEnabled(lifecycleOwner: LifecycleOwner, ld: LiveData<Boolean>) {
    ld.observeNonNull(lifecycleOwner) { isEnabled = it }
}

private const val defaultPressScale = .95f

fun View.enableEffect(pressScale: Float = defaultPressScale) {
    setOnTouchListener { view: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Both calls reach the same ViewPropertyAnimator, so X and Y scale animate together
            // over 100 ms.
            view.animate().setDuration(100).scaleX(pressScale)
            view.animate().setDuration(100).scaleY(pressScale)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            view.animate().setDuration(100).scaleX(1f)
            view.animate().setDuration(100).scaleY(1f)
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            view.animate().setDuration(100).scaleX(1f)
            view.animate().setDuration(100).scaleY(1f)
        }
        if (event.action == MotionEvent.ACTION_BUTTON_RELEASE) {
            this@enableEffect.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return@setOnTouchListener false
    }
}

fun List<View>.applyPressEffect() {
    forEach { it.enableEffect() }
}

fun View.setPressEffect(pressScale: Float = defaultPressScale) = enableEffect(pressScale)
