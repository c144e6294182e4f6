package app.adapter

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

/**
 * Holds the binding made once per row view, so binds only set values.
 */
class BindingViewHolder<VB : ViewBinding>(val binding: VB) : GroupieViewHolder(binding.root)
