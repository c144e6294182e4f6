/*
 * Builds one ObjectAnimator from the effect holders collected so far. Effect calls only append to
 * the list, and start turns the whole list into an animator on the view, cancelling and replacing
 * any earlier one.
 */
package animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * A small fluent animator for one view: pick the effects and timing, then start; stop cancels and
 * returns the view to its resting state (full size, opaque).
 */
class ViewAnimations private constructor(private val view: View) {

    private var duration = DEFAULT_DURATION
    private var repeatCount = 0
    /**
     * Never cleared, so calling pulse twice, or start again, replays every effect added before.
     */
    private val holders = mutableListOf<PropertyValuesHolder>()
    /**
     * Once popIn sets it, it stays on for every later start.
     */
    private var overshoot = false
    private var animator: ObjectAnimator? = null

    fun duration(millis: Long) = apply { duration = millis }

    /** -1 repeats until stopped. */
    fun repeat(count: Int) = apply { repeatCount = if (count < 0) ValueAnimator.INFINITE else count }

    fun fadeIn() = apply { holders += PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f) }

    fun pulse() = apply {
        // Each axis goes from 1 to 1.05 and back to 1 within one duration, so a 300 ms pulse peaks
        // at 105% size.
        holders += PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, PULSE_SCALE, 1f)
        holders += PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, PULSE_SCALE, 1f)
    }

    fun popIn() = apply {
        overshoot = true
        holders += PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        holders += PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        holders += PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    }

    fun start(): ViewAnimations {
        animator?.cancel()
        animator = ObjectAnimator.ofPropertyValuesHolder(view, *holders.toTypedArray()).also {
            it.duration = duration
            it.repeatCount = repeatCount
            if (overshoot) it.interpolator = OvershootInterpolator()
            it.start()
        }
        return this
    }

    fun stop() {
        animator?.cancel()
        animator = null
        // cancel leaves the properties where they stopped, so they are reset by hand here.
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    companion object {
        private const val DEFAULT_DURATION = 300L
        private const val PULSE_SCALE = 1.05f

        fun animate(view: View) = ViewAnimations(view)
    }
}
