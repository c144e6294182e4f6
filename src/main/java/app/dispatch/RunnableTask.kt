/*
 * Wraps a plain Runnable as a dispatch task, so the context's completion hook runs after the
 * block, even when the block throws.
 */
package app.dispatch

import app.debug.classSimpleName
import app.debug.hexAddress

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : DispatchTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    /**
     * Produces text such as "Task[Foo@1a2b, 0, ctx]" for debugging.
     */
    override fun toString(): String =
        "Task[" + block.classSimpleName + '@' + block.hexAddress + ", " +
            submissionTime + ", " + taskContext + ']'
}
