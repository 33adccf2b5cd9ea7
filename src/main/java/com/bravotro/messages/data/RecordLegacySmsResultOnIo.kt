/*
 * Suspends the caller until LegacySmsResultRunnable has run on dbExecutor, keeping database work
 * off the calling thread.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Repository.recordLegacySmsResultOnIo(
    report: DeliveryReport?,
    sentError: Int?,
    id: Long,
): Repository.SmsResultEffects = suspendCancellableCoroutine { cont: CancellableContinuation<Repository.SmsResultEffects> ->
    dbExecutor.execute(LegacySmsResultRunnable(cont, report, this, sentError, id))
}
