/*
 * Tracks one recipient's multipart send as an immutable value. Send and delivery callbacks go
 * through result or receipt. Each returns an updated copy, or the same instance when accepts
 * rejects the callback, so callers must keep the returned row. status is derived by comparing the
 * sent and delivered index sets with parts. The companion reduces many rows to one status and
 * persists them as a JSON array.
 */
package com.bravotro.messages.data

import org.json.JSONArray
import org.json.JSONObject

// Send progress for a single recipient. Callbacks are matched against `attempt` by their generation.
data class RecipientSend(
    val address: String,
    val attempt: Int = 1,
    val parts: Int = 1,
    val sent: Set<Int> = emptySet(),
    val delivered: Set<Int> = emptySet(),
    val failed: Boolean = false,
    val failureReason: String = "",
    val direct: Boolean = false,
    val reportsRequested: Boolean? = null,
    // Parts whose delivery report came back failed; a failed report is not a delivered receipt.
    val deliveryFailed: Set<Int> = emptySet(),
) {
    /**
     * Failure outranks everything. With parts=3, sent={0,1,2} and delivered={0,1}, the status is
     * sent. Parts in deliveryFailed never count as delivered, so such a row stays at sent.
     */
    val status: String get() = when {
        failed -> STATUS_FAILED
        delivered.size == parts -> STATUS_DELIVERED
        sent.size == parts -> STATUS_SENT_ONLY
        else -> STATUS_SENDING
    }
    /**
     * A receipt with ok false changes nothing, and an ok receipt is treated as Delivered, so
     * deliveryFailed is only filled by calling receipt directly.
     */
    fun result(generation: Int, part: Int, count: Int, receipt: Boolean, ok: Boolean, reason: String = ""): RecipientSend = if (receipt) {
        if (ok) this.receipt(generation, part, count, DeliveryReport.Delivered) else this
    } else if (!accepts(generation, part, count)) {
        this
    } else if (!ok) {
        // A failure for a part that was already sent is ignored.
        if (part in sent) this else copy(parts = count, failed = true, failureReason = reason)
    } else copy(parts = count, sent = sent + part)

    fun receipt(generation: Int, part: Int, count: Int, report: DeliveryReport): RecipientSend {
        // Each part's report is recorded once, and all reports are dropped when reportsRequested
        // is false. Any accepted report also adds the part to sent, and one that is neither
        // Delivered nor Failed only does that.
        return if (!accepts(generation, part, count) || reportsRequested == false || part in delivered || part in deliveryFailed) {
            this
        } else copy(
            parts = count,
            sent = sent + part,
            delivered = if (report == DeliveryReport.Delivered) delivered + part else delivered,
            deliveryFailed = if (report == DeliveryReport.Failed) deliveryFailed + part else deliveryFailed,
        )
    }

    // Callbacks from another attempt, for out-of-range parts, after failure, or with a changed part
    // count (unless nothing has been sent yet and reports are undecided) are ignored.
    private fun accepts(generation: Int, part: Int, count: Int): Boolean =
        attempt == generation && part in 0 until count && !failed && (parts == count || (reportsRequested == null && sent.isEmpty()))

    companion object {
        const val STATUS_SENDING = "sending"
        const val STATUS_SENT_ONLY = "sent"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_FAILED = "failed"
        // status never returns this; only aggregate produces it.
        const val STATUS_PARTIAL = "partial"

        // Failed recipients first.
        fun displayOrder(rows: List<RecipientSend>): List<RecipientSend> =
            rows.sortedByDescending { it.status == STATUS_FAILED }

        // All delivered is delivered, all failed is failed, some failed is partial; otherwise
        // sending while any recipient is still sending, else sent.
        fun aggregate(rows: List<RecipientSend>): String = when {
            // all is true on an empty list, so no rows aggregate to delivered.
            rows.all { it.status == STATUS_DELIVERED } -> STATUS_DELIVERED
            rows.all { it.status == STATUS_FAILED } -> STATUS_FAILED
            rows.any { it.status == STATUS_FAILED } -> STATUS_PARTIAL
            rows.any { it.status == STATUS_SENDING } -> STATUS_SENDING
            else -> STATUS_SENT_ONLY
        }
        // Optional keys are written only when non-default, and decode mirrors this with opt reads.
        fun encode(rows: List<RecipientSend>): String = JSONArray().apply {
            rows.forEach { row -> put(JSONObject().apply { if (row.failureReason.isNotEmpty()) put("reason", row.failureReason); if (row.direct) put("direct", true); if (row.reportsRequested != null) put("reportsRequested", row.reportsRequested); if (row.deliveryFailed.isNotEmpty()) put("deliveryFailed", JSONArray(row.deliveryFailed)); put("address", row.address); put("attempt", row.attempt); put("parts", row.parts); put("sent", JSONArray(row.sent)); put("delivered", JSONArray(row.delivered)); put("failed", row.failed) }) }
        }.toString()
        fun decode(raw: String): List<RecipientSend> {
            // Any non-empty text must parse as a JSON array, or the constructor throws.
            if (raw.isEmpty()) return emptyList(); val a = JSONArray(raw)
            // A missing required key throws. An absent reason, direct, reportsRequested or
            // deliveryFailed falls back to empty, false, null or an empty set.
            return List(a.length()) { i -> a.getJSONObject(i).let { RecipientSend(it.getString("address"), it.getInt("attempt"), it.getInt("parts"), decodeIndices(it.getJSONArray("sent")), decodeIndices(it.getJSONArray("delivered")), it.getBoolean("failed"), it.optString("reason"), it.optBoolean("direct"), if (it.has("reportsRequested")) it.getBoolean("reportsRequested") else null, it.optJSONArray("deliveryFailed")?.let(::decodeIndices).orEmpty()) } }
        }

        // Duplicate indices collapse into one set entry.
        private fun decodeIndices(a: JSONArray): Set<Int> = (0 until a.length()).map(a::getInt).toSet()
    }
}
