/*
 * Two-way binds an EditText to a MutableLiveData. Emitted values are written into the field, and
 * every edit the user makes is written back into the LiveData.
 */
package ui.bindings

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ui.resource.TextSource
import ui.livedata.observeNonNull

@Suppress("UNCHECKED_CAST")
fun <T : String?> EditText.bindText(
  lifecycleOwner: LifecycleOwner,
  ld: MutableLiveData<T>,
  resource: TextSource? = null
) {
  ld.observeNonNull(lifecycleOwner) {
    // The field is set only when the text differs, so the write-back in afterTextChanged does not
    // start an endless update cycle.
    if (it != text.toString()) setText(it)
  }
  addTextChangedListener(
    object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // The unchecked cast relies on T being String or String?.
        if (ld.value != s.toString()) ld.value = s.toString() as T
      }
    }
  )
}
