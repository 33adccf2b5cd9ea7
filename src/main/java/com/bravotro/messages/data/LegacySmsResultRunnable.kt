/*
 * Applies a legacy SMS send result or delivery report to one outgoing text message. The work runs
 * on the database executor and resumes a waiting coroutine with the resulting effects.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.CancellableContinuation

internal class LegacySmsResultRunnable(
    private val cont: CancellableContinuation<Repository.SmsResultEffects>,
    private val report: DeliveryReport?,
    private val repository: Repository,
    private val sentError: Int?,
    private val id: Long,
): Runnable {
    override fun run() {
        // Skips the work if the caller was cancelled before the executor ran it. Any thrown
        // exception resumes the coroutine as a failure through runCatching.
        if (!cont.isActive) return
        cont.resumeWith(runCatching {
            // Reports other than Delivered change nothing and yield default effects.
            if (report != null && report != DeliveryReport.Delivered) {
                return@runCatching Repository.SmsResultEffects()
            }
            val db = repository.db.writableDatabase
            db.beginTransaction()
            var changed = false
            try {
                // A delivery report wins over sentError: Delivered with sentError 5 still targets
                // delivered.
                val to = when {
                    report == DeliveryReport.Delivered -> "delivered"
                    sentError != null -> "failed"
                    else -> "sent"
                }
                val current: String = db.rawQuery(
                    "SELECT status FROM messages WHERE id=? AND is_me=1 AND deleted_at=0" +
                        " AND transport='sms' AND media_type='text'" +
                        " AND recipient_sends=''", arrayOf(id.toString())
                ).use { c -> if (c.moveToFirst()) c.getString(0) else return@runCatching Repository.SmsResultEffects() }
                // Only a sending row may move forward, and a sent row may only become delivered,
                // so late or repeated callbacks can't undo a delivered or failed status.
                if (!(current == "sending" ||
                        (current == "sent" && to == "delivered"))) {
                    return@runCatching Repository.SmsResultEffects()
                }
                val cv = ContentValues().apply {
                    put("status", to)
                    put("sms_error", sentError ?: 0)
                    if (to == "delivered") put("delivered_at", System.currentTimeMillis())
                }
                db.update("messages", cv, "id=?", arrayOf(id.toString()))
                db.setTransactionSuccessful()
                changed = true
                // The first flag is true when a sending row became sent or delivered; the second
                // is true when the row failed.
                Repository.SmsResultEffects(current == "sending" && to != "failed", to == "failed")
            } finally {
                // Ending the transaction without setTransactionSuccessful rolls it back, and
                // listeners are notified only after it ends and only when changed is set.
                db.endTransaction()
            }.also { if (changed) repository.notifyChanged() }
        })
    }
}
