/*
 * View model that publishes StateEvent values through a replaying shared flow; dispatch emits
 * them, and getEvents or subscribeToEvents reads them.
 */
package app.arch

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ui.resource.TextSource

open class StateViewModel : BaseViewModel() {

    // Replays the latest event to new collectors
    private val mutableEvents = MutableSharedFlow<StateEvent>(replay = 1)
    private val events: Flow<StateEvent> = mutableEvents

    private val viewState = MutableLiveData<ViewStateBase<Any, TextSource>>(ViewStateBase.Idle())

    /**
     * Collects in viewModelScope, so the listener keeps being called until the view model is
     * cleared, whatever screen is visible.
     */
    fun subscribeToEvents(listener: (StateEvent) -> Unit) {
        launchViewModelScope {
            getEvents().collect { listener(it) }
        }
    }

    fun getEvents(): Flow<StateEvent> {
        return events
    }

    protected fun dispatch(event: StateEvent) = launchViewModelScope { mutableEvents.emit(event) }
}
