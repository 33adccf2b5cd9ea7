/*
 * Runs on the database executor to claim the SMS recipients for the given id and sim, then resumes
 * the coroutine with the claimed list. ClaimSmsRecipientsChanged fills claimed while
 * updateRecipientSends applies it, and a false result from the update discards those entries.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ClaimSmsRecipientsRunnable(
    private val cont: CancellableContinuation<List<RecipientSend>>,
    private val repository: Repository,
    private val id: Long,
    private val sim: Int,
    private val retry: Boolean,
    private val addresses: List<String>,
    private val parts: Int,
    private val direct: Boolean,
    private val reportsRequested: Boolean,
) : Runnable {
    override fun run() {
        // A continuation cancelled while queued gets no work and no resume.
        if (!cont.isActive) return
        try {
            cont.resumeWith(runCatching {
                val claimed = mutableListOf<RecipientSend>()
                val ok = repository.updateRecipientSends(
                    id,
                    sim,
                    0,
                    ClaimSmsRecipientsChanged(
                        retry = retry,
                        addresses = addresses,
                        parts = parts,
                        direct = direct,
                        reportsRequested = reportsRequested,
                        claimed = claimed,
                    ),
                )
                // When the update is not applied, entries added to claimed during it are dropped
                // and an empty list is returned.
                if (!ok) emptyList() else claimed
            })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }
}
