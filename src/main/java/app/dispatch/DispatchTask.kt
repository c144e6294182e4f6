/*
 * Runnable base holding a submission time and task context; the no-argument form uses zero and the
 * default context.
 */
package app.dispatch

internal abstract class DispatchTask(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext
) : Runnable {
    constructor() : this(0, SchedulerDefaults.defaultTaskContext)
}
