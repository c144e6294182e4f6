/*
 * Base fragment that builds its view from a subclass-supplied view binding and ties event
 * collection to the view lifecycle. onCreateView creates the binding, lets bindView wire it and
 * returns its root, and onDestroyView drops it.
 */
package app.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding>() : Fragment() {

    private var _binding: VB? = null

    /**
     * Valid only between onCreateView and onDestroyView, and any other read throws.
     */
    protected val binding get() = _binding!!

    protected abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): VB
    protected abstract fun bindView(binding: VB)

    protected fun launchViewLifecycleScope(block: suspend CoroutineScope.() -> Unit) = viewLifecycleOwner.lifecycleScope.launch{ block() }

    /**
     * Call this after onCreateView, since it needs viewLifecycleOwner; collection pauses below
     * STARTED and stops when the view is destroyed.
     */
    fun <E : ViewModel.Event> subscribeToEvents(vm: ViewModel<E>, listener: EventListener<E>) =
        vm.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { listener.onEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        bindView(binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no view reference outlives the view.
        _binding = null
        super.onDestroyView()
    }
}
