package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Records an SMS send result (or delivery report) for one recipient.
// Runs on dbExecutor and updates the recipient's entry through updateRecipientSends.
internal suspend fun Repository.recordSmsResultOnIo(
    id: Long,
    sentError: Int?,
    address: String,
    report: DeliveryReport?,
    attempt: Int,
    part: Int,
    count: Int,
    reason: String,
): Repository.SmsResultEffects = suspendCancellableCoroutine { cont: CancellableContinuation<Repository.SmsResultEffects> ->
    dbExecutor.execute(RecordSmsResultRunnable(cont, this, id, sentError, address, report, attempt, part, count, reason))
}
