package bindings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.arch.ViewState
import ui.resource.TextSource
import ui.bindings.applyPressEffect as applyPressEffectTo
import ui.bindings.bindFade as bindFadeTo
import ui.bindings.bindResult as bindResultTo
import ui.bindings.bindText as bindTextTo
import ui.bindings.disable as disableView
import ui.bindings.enable as enableView
import ui.bindings.fadeIn as fadeInView
import ui.bindings.fadeOut as fadeOutView
import ui.bindings.hide as hideView
import ui.bindings.makeInvisible
import ui.bindings.setPressEffect as setPressEffectOn
import ui.bindings.setTint as setTintOn
import ui.bindings.show as showView

// The ui.bindings helpers under the names and call forms their callers use here.

fun applyPressEffect(views: List<View>) = views.applyPressEffectTo()

/** Null values are skipped, as in ui.bindings.bindFade. */
@Suppress("UNCHECKED_CAST")
fun View.bindFade(lifecycleOwner: LifecycleOwner, ld: LiveData<out Boolean?>, duration: Long) =
  bindFadeTo(lifecycleOwner, ld as LiveData<Boolean>, duration)

fun <T : String?> EditText.bindText(lifecycleOwner: LifecycleOwner, ld: MutableLiveData<T>) =
  bindTextTo(lifecycleOwner, ld)

fun View.disable() = disableView()

fun View.enable() = enableView()

fun View.fadeIn(duration: Long = 200) = fadeInView(duration)

fun View.fadeOut(duration: Long) = fadeOutView(duration)

fun View.hide() = hideView()

fun View.gone() = hideView()

fun View.show() = showView()

fun View.visible() = showView()

fun View.invisible() = makeInvisible()

fun View.setPressEffect(pressScale: Float = .95f) = setPressEffectOn(pressScale)

fun ImageView.setTint(color: Int) = setTintOn(color)

fun bindResult(
  result: LiveData<ViewState<TextSource>>,
  lifecycleOwner: LifecycleOwner,
  dataBlock: View,
  emptyBlock: View,
  errorBlock: View,
  progressBlock: View,
  errorText: TextView,
  retryButton: Button,
  retry: () -> Unit
) = result.bindResultTo(lifecycleOwner, dataBlock, emptyBlock, errorBlock, progressBlock, errorText, retryButton, retry)
