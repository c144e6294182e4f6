/*
 * Mirrors a nullable LiveData of TextSource onto a TextInputLayout's error text.
 */
package ui.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import ui.livedata.observeNullable
import ui.resource.TextSource

fun TextInputLayout.bindError(
  lifecycleOwner: LifecycleOwner,
  ld: LiveData<TextSource?>
) {
  ld.observeNullable(lifecycleOwner) { resource ->
    error = resource?.resolve(context)
    // Error display is enabled only for non-empty resolved text, so null or an empty string turns
    // it off.
    isErrorEnabled = resource?.resolve(context)?.isNotEmpty() ?: false
  }
}
