/*
 * View model that sends typed events through a buffered channel exposed as a flow.
 */
package app.arch

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class ViewModel<E : ViewModel.Event> : BaseViewModel() {
    interface Event
    private val eventChannel = Channel<E>(Channel.BUFFERED)
    /**
     * Each event reaches only one collector.
     */
    val events: Flow<E> = eventChannel.receiveAsFlow()

    protected fun dispatch(event: E) = launchViewModelScope { eventChannel.send(event) }
}
