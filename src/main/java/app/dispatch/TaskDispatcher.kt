/*
 * Singleton coroutine dispatcher that sends every coroutine block to TaskScheduler with the
 * non-blocking default context. Ordinary dispatches pass false as the last argument and yields
 * pass true. Requests for limited parallelism at or above the pool maximum return this dispatcher
 * itself.
 */
package app.dispatch

import app.concurrency.checkParallelism
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal object TaskDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        TaskScheduler.dispatch(
            block,
            SchedulerDefaults.nonBlockingContext,
            false
        )
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Same as dispatch except the final flag is true, which is how the scheduler can tell a
        // yield from a normal dispatch.
        TaskScheduler.dispatch(
            block,
            SchedulerDefaults.nonBlockingContext,
            true
        )
    }

    override fun limitedParallelism(
        parallelism: Int
    ): CoroutineDispatcher {
        // Validated before the comparison, so out-of-range values are handled by checkParallelism
        // rather than silently returning this.
        parallelism.checkParallelism()
        // For example, asking for exactly maxPoolSize returns this object, while one fewer is
        // wrapped by the base CoroutineDispatcher implementation.
        return if (parallelism >= SchedulerDefaults.maxPoolSize) this
        else super.limitedParallelism(parallelism)
    }
}
