package app.dispatch

/**
 * What a task runs under: its mode, and what runs after it.
 */
internal interface TaskContext {
    val taskMode: Int
    fun afterTask()
}
