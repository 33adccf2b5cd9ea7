/*
 * Sends one MMS: reads the attachments within the carrier's limits, fits photos to its image size
 * and the message budget, builds the m-send.req, stores it in the provider's outbox and hands it
 * to the SIM's transport.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bravotro.messages.data.MmsSupport
import com.bravotro.messages.mms.FittedAttachment
import com.bravotro.messages.mms.OutgoingAttachment
import com.bravotro.messages.mms.OutgoingMessage
import com.bravotro.messages.mms.SendHeaderPolicy
import com.bravotro.messages.mms.SendOutcome
import com.bravotro.messages.mms.SendRejection
import com.bravotro.messages.mms.SendReqBuilder
import com.bravotro.messages.mms.SendReqOutcome
import com.bravotro.messages.mms.SendReqRequest
import com.bravotro.messages.mms.TransferResult
import com.bravotro.messages.mms.WspMmsCodec
import com.bravotro.messages.mms.fit.AttachmentReader
import com.bravotro.messages.mms.net.CarrierProfile
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.mms.spi.BudgetPolicy
import com.bravotro.messages.mms.store.MmsBox
import java.io.ByteArrayOutputStream

object MmsSender {
    private const val TAG = "MmsSender"

    /** Photos are read up to this size, since fitting can shrink them; other media must fit the cap. */
    private const val MAX_PHOTO_READ = 32L * 1024 * 1024

    /**
     * Every check that can reject runs before anything is stored. The send is persisted to the
     * outbox only after a transport has been found, so a rejected send leaves no provider row.
     */
    fun send(
        context: Context,
        messageId: Long,
        recipients: List<String>,
        media: List<Uri>,
        body: String,
        subscriptionId: Int,
        smallerPhotos: Boolean,
    ): SendOutcome {
        // A list made only of blank entries counts as having no recipients.
        if (recipients.none { it.isNotBlank() }) return SendOutcome.Rejected(SendRejection.NO_RECIPIENTS)
        val profile = MmsFacade.profiles(context).of(subscriptionId)
        // The carrier cap bounds how much of each non-photo attachment is read, and it is also
        // checked against the final encoded size.
        val cap = profile.maxMessageSize()
        val read = media.map { uri ->
            val mime = MmsSupport.defaultAttachmentMime(
                runCatching { context.contentResolver.getType(uri) }.getOrNull(), uri.toString(),
            )
            // A thrown exception returns from send itself, rejecting the whole message as
            // UNREADABLE. A null result, from a missing stream or from readBounded, rejects images
            // as UNREADABLE and other media as TOO_LARGE.
            val bytes = try {
                context.contentResolver.openInputStream(uri)?.use {
                    AttachmentReader.readBounded(it, if (MmsSupport.isImage(mime)) MAX_PHOTO_READ else cap.toLong())
                }
            } catch (e: Exception) {
                MmsTrace.w(TAG, "could not read attachment $uri", e)
                return SendOutcome.Rejected(SendRejection.UNREADABLE)
            } ?: return SendOutcome.Rejected(
                if (MmsSupport.isImage(mime)) SendRejection.UNREADABLE else SendRejection.TOO_LARGE,
            )
            OutgoingAttachment(mime, bytes)
        }
        val message = OutgoingMessage(recipients, body, read, subscriptionId)
        // Attachments that cannot be fitted reject the message as TOO_LARGE.
        val fitted = fit(message, profile, smallerPhotos)
            ?: return SendOutcome.Rejected(SendRejection.TOO_LARGE)
        // The default send headers are adjusted with the carrier's config values.
        val headers = SendHeaderPolicy.withCarrierConfig(SendHeaderPolicy.DEFAULT, profile.values)
        val pdu = when (val built = SendReqBuilder.build(
            SendReqRequest(message.addresses, message.caption, fitted, profile, message.subscriptionId, headers),
        )) {
            is SendReqOutcome.Built -> built.pdu
            SendReqOutcome.NoRecipients -> return SendOutcome.Rejected(SendRejection.NO_RECIPIENTS)
            SendReqOutcome.GroupMmsUnsupported -> return SendOutcome.Rejected(SendRejection.GROUP_UNSUPPORTED)
            SendReqOutcome.NoPresentation -> return SendOutcome.Rejected(SendRejection.NO_PRESENTATION)
        }
        val encoded = WspMmsCodec().encode(pdu)
        // The budget only estimates header and presentation overhead. For that reason the encoded
        // PDU is checked against the cap again.
        if (encoded.size > cap) return SendOutcome.Rejected(SendRejection.TOO_LARGE)

        val transport = MmsFacade.transports(context).assign(subscriptionId)?.transport
            ?: return SendOutcome.Rejected(SendRejection.NOT_CONFIGURED)
        // A provider that refuses the outbox row is also reported as NOT_CONFIGURED.
        val messageUri = MmsFacade.store(context).persist(pdu, MmsBox.OUTBOX, subscriptionId)
            ?: return SendOutcome.Rejected(SendRejection.NOT_CONFIGURED)
        MmsTrace.i(TAG, "MMS $messageId: ${encoded.size} bytes, ${fitted.parts.size} attachment(s) to " +
            "${recipients.size} recipient(s) as $messageUri")
        // A null result means the transport handed the send off, and its outcome arrives later. An
        // answer with no status is treated as OK. A Retrieved result is not a send answer, so it
        // is recorded as a failure with code 0.
        return when (val result = transport.send(context, messageId, messageUri, encoded, subscriptionId, profile)) {
            null -> SendOutcome.Queued(messageUri)
            is TransferResult.Answered ->
                if (result.responseStatus == null || result.responseStatus == Pdu.RESPONSE_STATUS_OK) {
                    SendOutcome.Sent(messageUri, result.responseStatus ?: Pdu.RESPONSE_STATUS_OK)
                } else SendOutcome.Failed(messageUri, result.responseStatus, result.httpStatus)
            is TransferResult.Failed -> SendOutcome.Failed(messageUri, result.resultCode, result.httpStatus)
            is TransferResult.Retrieved -> SendOutcome.Failed(messageUri, 0, result.httpStatus)
        }
    }

    /**
     * Fits the message's attachments into its budget: other media must fit as they are, and the
     * rest is shared among the photos, each scaled to the carrier's image size (half of it for
     * [smallerPhotos]) and recompressed until it fits its share. Null when they cannot fit.
     */
    private fun fit(message: OutgoingMessage, profile: CarrierProfile, smallerPhotos: Boolean): FittedAttachment? {
        val attachments = message.attachments
        val caption = message.caption
        // For example, a cap of 300000 with a 20-byte caption and 3 parts gives 300000 − 1024 − 20
        // − 384 = 298572.
        val budget = BudgetPolicy.attachmentBudget(
            profile.maxMessageSize(), caption.toByteArray(Charsets.UTF_8).size,
            SendReqBuilder.partCount(caption, attachments.size),
        )
        val photos = attachments.count { MmsSupport.isImage(it.mimeType) }
        val others = attachments.filterNot { MmsSupport.isImage(it.mimeType) }.sumOf { it.bytes.size.toLong() }
        if (others > budget) return null
        // Photos share equally what other media leave over. Continuing the example, 100000 bytes
        // of other media and 2 photos give each photo (298572 − 100000) / 2 = 99286 bytes.
        val share = if (photos == 0) 0L else (budget - others) / photos
        val scale = if (smallerPhotos) 2 else 1
        // A photo that cannot be fitted makes fit return null at once, through the non-local
        // return; the remaining photos are not tried.
        return FittedAttachment(attachments.map { attachment ->
            if (!MmsSupport.isImage(attachment.mimeType)) attachment
            else fitPhoto(attachment, share, profile.maxImageWidth() / scale, profile.maxImageHeight() / scale,
                smallerPhotos) ?: return null
        })
    }

    private fun fitPhoto(photo: OutgoingAttachment, share: Long, maxWidth: Int, maxHeight: Int, force: Boolean): OutgoingAttachment? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(photo.bytes, 0, photo.bytes.size, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        // The maximums are raised to at least 1 so that a zero limit still leaves a 1-pixel range.
        val fitsSize = width in 1..maxWidth.coerceAtLeast(1) && height in 1..maxHeight.coerceAtLeast(1)
        // A photo is kept untouched only when it fits its share, is within the size limits or has
        // unreadable bounds, and re-encoding is not forced. Smaller photos are always re-encoded.
        if (photo.bytes.size <= share && (fitsSize || width <= 0) && !force) {
            return photo.copy(sourceWidth = width.coerceAtLeast(0), sourceHeight = height.coerceAtLeast(0))
        }
        // From here on the photo must be decoded, so unreadable bounds mean it cannot be fitted.
        if (width <= 0 || height <= 0) return null
        val source = BitmapFactory.decodeByteArray(photo.bytes, 0, photo.bytes.size) ?: return null
        // The starting factor never enlarges the image. For example, 4000×3000 with limits of
        // 1600×1200 gives 0.4, which is 1600×1200.
        var factor = minOf(1.0, maxWidth.toDouble() / width, maxHeight.toDouble() / height)
        // There are six rounds, each trying four JPEG qualities from highest to lowest. The first
        // encoding within the share wins. The factor shrinks by 0.75 after each round, so the last
        // round is about 0.24 of the first. The result is always JPEG and records the source's
        // original width and height, not the scaled size.
        repeat(6) {
            val scaled = Bitmap.createScaledBitmap(
                source, (width * factor).toInt().coerceAtLeast(1), (height * factor).toInt().coerceAtLeast(1), true,
            )
            for (quality in intArrayOf(85, 70, 55, 40)) {
                val out = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
                if (out.size() <= share) return OutgoingAttachment("image/jpeg", out.toByteArray(), width, height)
            }
            factor *= 0.75
        }
        // Null when no size and quality combination fits the share.
        return null
    }
}
