package errors

/** Receives a failure that a view model caught. */
fun interface ErrorHandler {
    fun handle(error: Exception)
}
