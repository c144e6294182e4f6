/*
 * Passes login, logout and bookmark-count events to subscribers through a StateFlow, launching
 * every emit and collector in the given scope.
 */
package sticker.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RepositoryMiddleware(
    private val externalScope: CoroutineScope,
) {
    sealed class MiddlewareEvent {
        object Login : MiddlewareEvent()
        object Logout : MiddlewareEvent()
        data class BookmarkCount(val count: Long) : MiddlewareEvent()
    }

    /**
     * Keeps only the latest event, so an event equal to the current one, such as Logout twice,
     * reaches no subscriber, and a new subscriber gets the current event first.
     */
    private val _event: MutableStateFlow<MiddlewareEvent?> = MutableStateFlow(null)

    fun emit(event: MiddlewareEvent) {
        externalScope.launch {
            _event.emit(event)
        }
    }

    fun subscribe(handler: suspend (MiddlewareEvent) -> Unit): Job = externalScope.launch {
        _event.collect {
            it?.let { event ->
                handler(event)
            }
        }
    }
}
