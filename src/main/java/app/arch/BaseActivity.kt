/*
 * Base activity that inflates a view binding and offers coroutine helpers tied to its lifecycle.
 * onCreate asks the subclass for the binding, hands it to bindView, then shows its root.
 * subscribeToEvents feeds a view model's event flow to a listener while the activity is at least
 * started.
 */
package app.arch

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null
    /**
     * Non-null accessor that throws if read before onCreate has assigned the binding.
     */
    protected val binding get() = _binding!!

    protected abstract fun bindView(binding: VB)
    protected abstract fun createBinding(): VB

    protected fun launchLifecycleScope(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch{ block() }

    /**
     * Collection pauses below STARTED and resumes on restart, and the job ends with the activity's
     * lifecycleScope.
     */
    fun <E : ViewModel.Event> subscribeToEvents(vm: ViewModel<E>, listener: EventListener<E>) =
        vm.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { listener.onEvent(it) }
            .launchIn(lifecycleScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Black status bar below API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        // Binding must exist before bindView and setContentView, which both read binding.
        _binding = createBinding()
        bindView(binding)
        setContentView(binding.root)
    }
}
