/*
 * Executor-side task for per-recipient SMS results. It passes an SmsResultsUpdater to
 * updateRecipientSends and resumes the coroutine with whatever effects the updater reported.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class RecordSmsResultRunnable(
    private val cont: CancellableContinuation<Repository.SmsResultEffects>,
    private val repository: Repository,
    private val id: Long,
    private val sentError: Int?,
    private val address: String,
    private val report: DeliveryReport?,
    private val attempt: Int,
    private val part: Int,
    private val count: Int,
    private val reason: String
): Runnable {
    override fun run() {
        if (!cont.isActive) return
        cont.resumeWith(runCatching {
            // Stays default when no recipient row matches the address, since the updater reports
            // effects only for matching rows.
            var fx = Repository.SmsResultEffects()
            repository.updateRecipientSends(
                id, null, sentError, SmsResultsUpdater(
                    address, report, attempt, part, count, sentError, reason
                ) { fx = it }
            )
            fx
        })
    }
}
