/*
 * Drives a screen's content, empty, error and loading panels from a LiveData of ViewState. Each
 * emission goes first through showResultStates, which shows each panel whose type check matches
 * the state and hides the rest. It then goes through showErrorState, which fills in the error text
 * and wires the retry button for an Error state.
 */
package ui.bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.arch.ViewState
import ui.livedata.observeNonNull
import ui.resource.TextSource

fun LiveData<ViewState<TextSource>>.bindResult(
  lifecycleOwner: LifecycleOwner,
  content: View,
  empty: View,
  error: View,
  loading: View,
  errorTextView: TextView,
  errorButton: Button,
  onRetry: () -> Unit
) {
  observeNonNull(lifecycleOwner) { state: ViewState<out TextSource> ->
    state.showResultStates(content, empty, error, loading)
    state.showErrorState(errorTextView, errorButton, onRetry)
  }
}

fun ViewState<out TextSource>.showErrorState(
  errorTextView: TextView,
  errorButton: Button,
  onRetry: () -> Unit
) {
  val context = errorTextView.context
  // Non-error states leave the text and click listener as they were last set, because
  // showResultStates hides the error panel instead.
  if (this is ViewState.Error) {
    val message = error.resolve(context)
    errorTextView.text = message
    errorButton.setOnClickListener { onRetry() }
  }
}

fun ViewState<out TextSource>.showResultStates(
  content: View,
  empty: View,
  error: View,
  loading: View
) {
  if (this is ViewState.Content) content.show() else content.hide()
  if (this is ViewState.Empty) empty.show() else empty.hide()
  if (this is ViewState.Error) error.show() else error.hide()
  if (this is ViewState.Loading) loading.show() else loading.hide()
}
