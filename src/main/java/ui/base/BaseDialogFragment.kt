package ui.base

import androidx.viewbinding.ViewBinding
import base.BindingDialogFragment

/**
 * A BindingDialogFragment whose subclass sets up the bound views in bindButton.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : BindingDialogFragment<VB>() {

    protected abstract fun bindButton(binding: VB)

    final override fun bindBinding(binding: VB) = bindButton(binding)
}
