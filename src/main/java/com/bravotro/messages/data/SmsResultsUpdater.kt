/*
 * Transforms a message's recipient send rows, changing only the row whose address matches. A
 * delivery report goes through receipt; otherwise result records the attempt, with success when
 * sentError is null.
 */
package com.bravotro.messages.data

internal class SmsResultsUpdater(
    private val address: String,
    private val report: DeliveryReport?,
    private val attempt: Int,
    private val part: Int,
    private val count: Int,
    private val sentError: Int?,
    private val reason: String,
    private val onEffects: (Repository.SmsResultEffects) -> Unit,
): (List<RecipientSend>, String) -> List<RecipientSend> {
    override fun invoke(rows: List<RecipientSend>, unused: String): List<RecipientSend> =
        rows.map { s ->
            if (s.address != address) return@map s
            val updated = if (report != null) s.receipt(attempt, part, count, report) else s.result(
                attempt, part, count, false, sentError == null, reason
            )
            // The first flag marks the row becoming fully sent, for example sent size going from 1
            // to 2 of 2 parts without failure. The second marks a direct row turning failed.
            onEffects(Repository.SmsResultEffects(
                s.sent.size < s.parts && updated.sent.size == updated.parts && !updated.failed,
                s.direct && !s.failed && updated.failed
            ))
            updated
        }
}
