/*
 * Generic executor job that runs block on the dbExecutor thread only while the continuation is
 * active, resuming it with the block's value or thrown exception.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

class RunOnIoTask(
    private val cont: CancellableContinuation<Any?>,
    private val block: () -> Any?
) : Runnable {
    override fun run() {
        if (cont.isActive) {
            try {
                cont.resumeWith(runCatching { block() }) // runs on the dbExecutor thread
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(t))
            }
        }
    }
}
