/*
 * Receives events of one ViewModel event type, one call per event.
 */
package app.arch

interface EventListener<E : ViewModel.Event> {
    fun onEvent(event: E)
}
