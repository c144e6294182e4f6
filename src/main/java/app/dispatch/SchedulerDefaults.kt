package app.dispatch

internal object SchedulerDefaults {
    const val TASK_NON_BLOCKING = 0

    @JvmField
    val nonBlockingContext: TaskContext = SimpleTaskContext(TASK_NON_BLOCKING)

    @JvmField
    val defaultTaskContext: TaskContext = nonBlockingContext

    /**
     * The most threads a scheduler may start.
     */
    const val maxPoolSize = (1 shl 21) - 2
}
