/*
 * Sealed state type with Idle as its one case.
 */
package app.arch

sealed class ViewStateBase<T, E> {
    class Idle<T, E> : ViewStateBase<T, E>()
}
