/*
 * Suspends until the split task finishes on the database executor and returns the messages it
 * produced.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.splitOversizePhotosRunOnIoAsync(msg: Message) = suspendCancellableCoroutine { cont ->
    dbExecutor.execute(SplitOversizePhotosRunOnIoAsyncTask(cont, msg, this@splitOversizePhotosRunOnIoAsync))
}
