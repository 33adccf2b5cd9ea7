/*
 * Writes MMS PDUs into the system Telephony MMS provider: the pdu row with its headers, the
 * addresses (FROM 137, TO 151, CC 130) and the parts, text inline and other data through the
 * part's own stream.
 */
package com.bravotro.messages.mms.store

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.sms.MmsTrace

/**
 * Every call goes through the context's ContentResolver. A message is written as its pdu row
 * first, then its addr and part rows under that row's URI, so the row must exist before any body
 * is written.
 */
class TelephonyMmsStore(private val context: Context) {
    private val resolver = context.contentResolver

    /** Stores [pdu] as a new message in [box]; its URI, or null when the provider refused it. */
    fun persist(pdu: Pdu, box: MmsBox, subscriptionId: Int): Uri? = try {
        // The box values are added on top of the shared header values. Inbox rows start unread and
        // unseen (0), and outbox rows start read and seen (1).
        val values = headerValues(pdu, subscriptionId).apply {
            put("msg_box", box.value)
            put("read", if (box == MmsBox.INBOX) 0 else 1)
            put("seen", if (box == MmsBox.INBOX) 0 else 1)
        }
        // The body is written only when the provider returns a row URI. An exception from the
        // insert or from writing the body is logged and turns into a null result.
        val uri = resolver.insert(Telephony.Mms.CONTENT_URI, values)
        if (uri != null) writeBody(uri, pdu, box)
        uri
    } catch (e: Exception) {
        MmsTrace.w(TAG, "MMS could not be stored", e)
        null
    }

    /**
     * Turns the notification row [rowId] into the retrieved message [pdu]: its headers, addresses
     * and parts replace the notification's. False when the row is gone or the provider refused.
     */
    fun finishDownload(rowId: Long, pdu: Pdu, subscriptionId: Int): Boolean {
        val uri = Uri.parse("content://mms/$rowId")
        val values = headerValues(pdu, subscriptionId).apply {
            put("msg_box", MmsBox.INBOX.value); put("read", 0); put("seen", 0)
        }
        // An update count of zero or less means no notification row matched, so nothing else is
        // touched. Otherwise the old addr and part rows are deleted before writeBody, so the
        // retrieved message's entries replace the notification's instead of being added to them.
        if (resolver.update(uri, values, null, null) <= 0) return false
        resolver.delete(Uri.withAppendedPath(uri, "addr"), null, null)
        resolver.delete(Uri.withAppendedPath(uri, "part"), null, null)
        writeBody(uri, pdu, MmsBox.INBOX)
        return true
    }

    fun delete(uri: Uri): Boolean = resolver.delete(uri, null, null) > 0

    private fun headerValues(pdu: Pdu, subscriptionId: Int) = ContentValues().apply {
        put("m_type", pdu.messageType)
        // When the PDU carries no date, the current time in whole seconds is stored.
        put("date", pdu.date ?: (System.currentTimeMillis() / 1000))
        put("sub_id", subscriptionId)
        put("v", pdu.mmsVersion)
        pdu.transactionId?.let { put("tr_id", it) }
        pdu.messageId?.let { put("m_id", it) }
        pdu.contentLocation?.let { put("ct_l", it) }
        pdu.contentType?.let { put("ct_t", it) }
        pdu.subject?.let { put("sub", it.string); put("sub_cs", it.charset) }
        pdu.messageSize?.let { put("m_size", it) }
        pdu.expiry?.let { put("exp", it) }
        pdu.priority?.let { put("pri", it) }
        pdu.deliveryReport?.let { put("d_rpt", it) }
        pdu.readReport?.let { put("rr", it) }
        pdu.retrieveStatus?.let { put("retr_st", it) }
        // The thread is keyed by the sender when there is one, else by all To addresses, each
        // stripped by bare. For example, an incoming "+15551234567/TYPE=PLMN" gives the thread of
        // {"+15551234567"}. If the thread lookup throws, thread_id is left unset and the row is
        // still written.
        val participants = listOfNotNull(pdu.from?.string).ifEmpty { pdu.to.map { it.string } }.map(::bare)
        runCatching { Telephony.Threads.getOrCreateThreadId(context, participants.toSet()) }
            .onSuccess { put("thread_id", it) }
    }

    private fun writeBody(uri: Uri, pdu: Pdu, box: MmsBox) {
        // Inbox rows take the sender's bare address and get no FROM row when the PDU has no
        // sender. Other boxes always get the insert-address token.
        val from = if (box == MmsBox.INBOX) pdu.from?.string?.let(::bare) else INSERT_ADDRESS
        from?.let { address(uri, FROM, it) }
        pdu.to.forEach { address(uri, TO, bare(it.string)) }
        pdu.cc.forEach { address(uri, CC, bare(it.string)) }
        // seq follows the part's position in the list, but a SMIL part gets -1. SMIL and
        // text/plain parts are stored inline in the text column, decoded with their charset. Every
        // other part is inserted first and then written through its own output stream.
        pdu.parts.forEachIndexed { seq, part ->
            val smil = part.contentType == Pdu.SMIL
            val text = smil || part.contentType.startsWith("text/plain")
            val values = ContentValues().apply {
                put("ct", part.contentType)
                put("seq", if (smil) -1 else seq)
                part.contentId?.let { put("cid", "<$it>") }
                part.contentLocation?.let { put("cl", it) }
                part.name?.let { put("name", it) }
                if (part.charset != 0) put("chset", part.charset)
                if (text) put("text", part.text)
            }
            // A refused part insert skips only that part; the remaining parts are still written.
            val partUri = resolver.insert(Uri.withAppendedPath(uri, "part"), values) ?: return@forEachIndexed
            if (!text) resolver.openOutputStream(partUri)?.use { it.write(part.data) }
        }
    }

    private fun address(uri: Uri, type: Int, address: String) {
        resolver.insert(Uri.withAppendedPath(uri, "addr"), ContentValues().apply {
            put("type", type); put("address", address); put("charset", 106)
        })
    }

    /** "+15551234567/TYPE=PLMN" is stored as "+15551234567". */
    private fun bare(address: String) = address.substringBefore("/TYPE=")

    companion object {
        private const val TAG = "MmsStore"
        private const val FROM = 137
        private const val TO = 151
        private const val CC = 130
        private const val INSERT_ADDRESS = "insert-address-token"
    }
}
