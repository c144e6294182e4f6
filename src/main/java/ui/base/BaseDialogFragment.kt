package ui.base

import androidx.viewbinding.ViewBinding
import base.BindingDialogFragment

/**
 * BindingDialogFragment with its set-up hook named bindButton.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : BindingDialogFragment<VB>() {

    protected abstract fun bindButton(binding: VB)

    final override fun bindBinding(binding: VB) = bindButton(binding)
}
