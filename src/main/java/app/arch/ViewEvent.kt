package app.arch

/**
 * Marker for the one-off events a StateViewModel emits to its subscribers.
 */
interface ViewEvent

typealias StateEvent = ViewEvent
