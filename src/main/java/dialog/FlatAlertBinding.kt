/*
 * Renames the two binding steps of BindingDialogFragment, which calls createBinding and then
 * bindBinding in onCreateView. The final overrides route those steps to inflateBinding and
 * onBindingCreated.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BindingDialogFragment

/**
 * A BindingDialogFragment whose subclass inflates its binding and then sets it up.
 */
abstract class FlatAlertBinding<VB : ViewBinding> : BindingDialogFragment<VB>() {

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun onBindingCreated(binding: VB)

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)

    final override fun bindBinding(binding: VB) = onBindingCreated(binding)

    /**
     * Returns the same binding property, so it throws outside the view's lifetime.
     */
    protected fun requireBinding() = binding
}
