/*
 * Screen state: content, loading, empty, or an error that carries a value.
 */
package app.arch

sealed class ViewState<E> {
    class Content<E> : ViewState<E>()
    class Loading<E> : ViewState<E>()
    class Empty<E> : ViewState<E>()
    data class Error<E>(val error: E) : ViewState<E>()
}
