package app.dispatch

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Runs each block as a RunnableTask on the coroutines IO threads, so its context's afterTask runs
 * after it; a tail dispatch yields to the tasks already queued.
 */
@OptIn(InternalCoroutinesApi::class)
internal object TaskScheduler {
    fun dispatch(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) {
        val task = RunnableTask(block, System.nanoTime(), taskContext)
        if (tailDispatch) Dispatchers.IO.dispatchYield(EmptyCoroutineContext, task)
        else Dispatchers.IO.dispatch(EmptyCoroutineContext, task)
    }
}
