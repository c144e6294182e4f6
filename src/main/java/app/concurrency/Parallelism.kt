/*
 * Rejects levels below 1 with IllegalArgumentException; 0 fails, 1 passes.
 */
package app.concurrency

internal fun Int.checkParallelism() = require(this >= 1) { "Expected positive parallelism level, but got $this" }
