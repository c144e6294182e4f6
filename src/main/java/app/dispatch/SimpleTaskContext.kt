package app.dispatch

internal class SimpleTaskContext(
    override val taskMode: Int
) : TaskContext {
    /**
     * Nothing runs after a task here, so only taskMode distinguishes contexts.
     */
    override fun afterTask() {
        // is nop for this kind of context
    }
}
