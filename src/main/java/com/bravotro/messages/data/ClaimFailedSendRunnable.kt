/*
 * Runs on the database executor and resumes the caller with whether it reset one failed outgoing
 * message to sending on the given SIM, clearing its SMS and MMS error codes.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.CancellableContinuation

class ClaimFailedSendRunnable(
    private val cont: CancellableContinuation<Boolean>,
    private val repository: Repository,
    private val id: Long,
    private val simId: Int,
) : Runnable {
    override fun run() {
        if (!cont.isActive) return
        try {
            val result = runCatching {
                val db = repository.db.writableDatabase
                val cv = ContentValues().apply {
                    put("status", "sending"); put("sms_error", 0); put("mms_http_status", 0); put("sub_id", simId)
                }
                val n = db.update("messages", cv, "id=? AND is_me=1 AND status='failed' AND deleted_at=0", arrayOf(id.toString()))
                // Once a claim succeeds the status is no longer 'failed', so a repeat call updates
                // zero rows and returns false.
                val claimed = n == 1
                if (claimed) repository.notifyChanged()
                claimed
            }
            cont.resumeWith(result)
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }
}
