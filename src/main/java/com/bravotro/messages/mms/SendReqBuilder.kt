/*
 * Builds the m-send.req PDU of one MMS: the recipients, the header policy, a SMIL presentation,
 * the caption as a text part and every fitted attachment as a part of a multipart/related body.
 */
package com.bravotro.messages.mms

import android.webkit.MimeTypeMap
import com.bravotro.messages.mms.pdu.EncodedStringValue
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.mms.pdu.PduPart
import com.bravotro.messages.mms.smil.SmilClock
import com.bravotro.messages.mms.smil.SmilItem
import java.util.UUID

/**
 * Builds the request in one pass and hands it back wrapped in a SendReqOutcome, so a caller
 * matches on the outcome instead of catching errors.
 */
object SendReqBuilder {
    /** How long each slide of the presentation shows. */
    private const val SLIDE_MS = 5_000L

    /** Parts of the body: the presentation, the caption when it has text, and each attachment. */
    fun partCount(caption: String, parts: Int): Int = 1 + (if (caption.isBlank()) 0 else 1) + parts

    fun build(request: SendReqRequest): SendReqOutcome {
        // Trimming, dropping blanks and removing duplicates come before the checks below, so ["
        // 5550100 ", "5550100", ""] becomes ["5550100"] and counts as one recipient, not a group.
        val addresses = request.addresses.map(String::trim).filter(String::isNotEmpty).distinct()
        if (addresses.isEmpty()) return SendReqOutcome.NoRecipients
        // A second distinct address makes this a group MMS, refused when the carrier profile turns
        // group MMS off.
        if (addresses.size > 1 && !request.profile.groupMmsEnabled()) return SendReqOutcome.GroupMmsUnsupported
        val attachments = request.attachment.parts
        // A caption alone or attachments alone is enough; only when both are missing is there
        // nothing to present.
        if (attachments.isEmpty() && request.caption.isBlank()) return SendReqOutcome.NoPresentation

        val pdu = Pdu(Pdu.M_SEND_REQ).apply {
            // The id is "T" followed by the first 24 hex digits of a random UUID with its dashes
            // removed, 25 characters in all.
            transactionId = "T" + UUID.randomUUID().toString().replace("-", "").take(24)
            // Pdu.date is kept in seconds, so the milliseconds are divided down.
            date = System.currentTimeMillis() / 1000
            // An address containing '@' is sent as it is; any other gets the PLMN type suffix, so
            // "5550100" is sent as "5550100/TYPE=PLMN".
            addresses.forEach { to += EncodedStringValue(if ('@' in it) it else "$it/TYPE=PLMN") }
            messageClass = request.headers.messageClass
            expiry = request.headers.expirySeconds
            priority = request.headers.priority
            deliveryReport = request.headers.deliveryReport
            readReport = request.headers.readReport
            contentType = Pdu.MULTIPART_RELATED
            // "smil" must equal the content id of the SMIL part added below, because the start
            // parameter points the recipient at that part.
            start = "smil"
            startType = Pdu.SMIL
        }
        val media = mutableListOf<PduPart>()
        val slides = StringBuilder()
        // Every slide, the caption's and each attachment's, shows for the same formatted duration.
        val dur = SmilClock.INSTANCE.format(SLIDE_MS)
        if (request.caption.isNotBlank()) {
            media += PduPart("text/plain", request.caption.toByteArray(Charsets.UTF_8), "text_0.txt", "text_0", EncodedStringValue.UTF_8)
            slides.append("<par dur=\"$dur\"><text src=\"text_0.txt\" region=\"Text\"/></par>")
        }
        attachments.forEachIndexed { i, attachment ->
            val element = elementFor(attachment.mimeType)
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(attachment.mimeType) ?: "dat"
            // With a caption the caption takes index 0, so attachment numbers shift up by one: the
            // first image/jpeg becomes "img_1.jpg" rather than colliding with "text_0".
            val n = if (request.caption.isBlank()) i else i + 1
            val name = "${element}_$n.$ext"
            media += PduPart(attachment.mimeType, attachment.bytes, name, "${element}_$n", name = name)
            // When no SMIL item exists for the element, the part stays in the body, but no slide
            // refers to it.
            val item = SmilItem.COMPANION.forElementName(element, name) ?: return@forEachIndexed
            // Only items whose element name is "text" use the Text region; images, video, audio,
            // vcards and refs all use the Image region.
            val region = if (item.elementName == "text") "Text" else "Image"
            slides.append("<par dur=\"$dur\"><${item.elementName} src=\"${item.src}\" region=\"$region\"/></par>")
        }
        // The layout stacks an Image region over the top 80% and a Text region over the bottom
        // 20%, and each slide is one par element.
        val smil = "<smil><head><layout><root-layout/>" +
            "<region id=\"Image\" top=\"0\" left=\"0\" height=\"80%\" width=\"100%\" fit=\"meet\"/>" +
            "<region id=\"Text\" top=\"80%\" left=\"0\" height=\"20%\" width=\"100%\" fit=\"scroll\"/>" +
            "</layout></head><body>$slides</body></smil>"
        // The SMIL part goes in ahead of the caption and attachments, which matches the count in
        // partCount: 1 + caption + attachments.
        pdu.parts += PduPart(Pdu.SMIL, smil.toByteArray(Charsets.UTF_8), "smil.xml", "smil", EncodedStringValue.UTF_8)
        pdu.parts += media
        return SendReqOutcome.Built(pdu)
    }

    /** The SMIL element that presents a part of [mimeType]. */
    private fun elementFor(mimeType: String): String = when {
        mimeType.startsWith("image/") -> "img"
        mimeType.startsWith("video/") -> "video"
        mimeType.startsWith("audio/") -> "audio"
        // This check has to come before the generic text/ check below, or a vcard would be shown
        // as a text element.
        mimeType.equals("text/x-vcard", ignoreCase = true) || mimeType == "text/vcard" -> "vcard"
        mimeType.startsWith("text/") -> "text"
        else -> "ref"
    }
}
