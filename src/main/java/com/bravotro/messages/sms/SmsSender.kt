package com.bravotro.messages.sms

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.RecipientSend
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.conversationRecipients
import com.bravotro.messages.mms.SendOutcome
import com.bravotro.messages.mms.SendRejection
import com.bravotro.messages.ui.isPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends SMS and MMS messages on the message's SIM and records per-recipient
 * results through [Repository]. Sent and delivered callbacks are routed to
 * [SmsStatusReceiver].
 */
object SmsSender {
    /** Sends a stored text row, over MMS when the row is marked as MMS. */
    internal suspend fun handOffText(
        context: Context,
        repo: Repository,
        convo: Conversation,
        stored: Message,
    ) {
        // The sent sound plays before any send is attempted, so it plays even when the send later
        // fails.
        if (repo.settings.soundsEnabled) NotificationHelper.playSentSound(context)
        // Rows stored as MMS go out over MMS.
        if (stored.transport == "mms") { sendGroupMms(context, repo, stored); return }
        // Only recipients that pass isPhoneNumber are kept; if none pass, the conversation's own
        // address becomes the single recipient, so the list is never empty when the size check
        // below runs.
        val recipients = repo.conversationRecipients(convo.id)
            .filter(::isPhoneNumber)
            .ifEmpty { listOf(convo.address) }
        // Two or more recipients go through sendGroup as separate SMS to each address; exactly one
        // goes through sendDirect, which marks the claim as direct.
        if (recipients.size > 1) sendGroup(context, repo, stored, recipients)
        else sendDirect(context, repo, stored, recipients.single())
    }

    /** Sends a stored row together with its outgoing media over MMS. */
    internal suspend fun handOffMedia(
        context: Context,
        repo: Repository,
        convo: Conversation,
        stored: Message,
        smallerPhotos: Boolean = false,
    ) {
        // Each stored media URI string is parsed as it stands; the conversation address is passed
        // on only to label a failure notification.
        val mediaUris = stored.outgoingMediaUris.map(Uri::parse)
        sendStoredMms(context, repo, stored, mediaUris, convo.address, smallerPhotos)
    }

    /**
     * An invalid subscription id, which is also sendRaw's default of -1, yields the default
     * SmsManager; any other id gets a manager bound to that SIM.
     */
    internal fun manager(context: Context, subscriptionId: Int): SmsManager {
        @Suppress("DEPRECATION")
        val base = context.getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) return base
        return if (Build.VERSION.SDK_INT >= 31) {
            base.createForSubscriptionId(subscriptionId)
        } else {
            legacyManagerForSubscription(subscriptionId)
        }
    }

    @Suppress("DEPRECATION")
    private fun legacyManagerForSubscription(subscriptionId: Int): SmsManager {
        // On older platforms the per-subscription factory is looked up reflectively and invoked
        // with a null receiver because it is a static method.
        val method = SmsManager::class.java.getMethod(
            "getSmsManagerForSubscriptionId",
            Int::class.javaPrimitiveType,
        )
        return method.invoke(null, subscriptionId) as SmsManager
    }

    /**
     * Hands all parts for one recipient to the radio in a single call, with one
     * sent callback per part and, when reports are requested, one delivered
     * callback per part. Returns false if the platform refuses the send.
     */
    private fun submit(
        context: Context,
        sm: SmsManager,
        messageId: Long,
        target: RecipientSend,
        parts: ArrayList<String>,
    ): Boolean = try {
        // Every part gets its own sent PendingIntent, indexed from 0, so the receiver can account
        // for each part separately.
        val sentIntents = ArrayList<PendingIntent>(parts.indices.map { index ->
            submitCallback(context, messageId, target, parts, "com.bravotro.messages.SMS_SENT", index)
        })
        // Delivered intents exist only when the claim asked for reports; otherwise null is passed
        // and the radio sends no delivery callbacks.
        val deliveredIntents = if (target.reportsRequested == true) ArrayList(
            parts.indices.map { index ->
                submitCallback(
                    context,
                    messageId,
                    target,
                    parts,
                    "com.bravotro.messages.SMS_DELIVERED",
                    index,
                )
            },
        ) else null
        val address = normalizeAddress(target.address)
        // A one-part body uses the single-part call with the first sent and delivered intents; two
        // or more parts use the multipart call with the full lists.
        if (parts.size == 1) {
            sm.sendTextMessage(
                address,
                null,
                parts.first(),
                sentIntents.first(),
                deliveredIntents?.first(),
            )
        } else {
            sm.sendMultipartTextMessage(address, null, parts, sentIntents, deliveredIntents)
        }
        true
    } catch (_: Exception) {
        // Any exception from building intents or from the platform call counts as not submitted,
        // and sendTracked records that recipient as a generic failure.
        false
    }

    private fun submitCallback(
        context: Context,
        messageId: Long,
        target: RecipientSend,
        parts: ArrayList<String>,
        action: String,
        part: Int,
    ): PendingIntent {
        val sent = action == "com.bravotro.messages.SMS_SENT"
        val intent = Intent(action)
            .setPackage(context.packageName)
            .setComponent(ComponentName(context, SmsStatusReceiver::class.java))
            .setData(
                Uri.Builder()
                    .scheme("messages-status")
                    .authority("sms")
                    .appendPath(messageId.toString())
                    .appendPath(target.address)
                    .appendPath(target.attempt.toString())
                    .appendPath(part.toString())
                    .build(),
            )
            .putExtra("mid", messageId)
            .putExtra("recipient", target.address)
            .putExtra("attempt", target.attempt)
            .putExtra("part", part)
            .putExtra("count", parts.size)
        // Delivered callbacks are created mutable on API 31 and later and with no mutability flag
        // before that; sent callbacks are always immutable.
        val flags = if (!sent) {
            if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /** Sends to a single recipient with its own accounting. */
    suspend fun sendDirect(
        context: Context, repo: Repository,
        msg: Message, address: String, retry: Boolean = false,
    ): Boolean = sendTracked(context, repo, msg, listOf(address), direct = true, retry = retry)

    /** Sends a stored group MMS row without extra media. */
    suspend fun sendGroupMms(context: Context, repo: Repository, msg: Message): Boolean =
        sendStoredMms(context, repo, msg, emptyList())

    /**
     * Sends one stored MMS row to the recipients the repository resolves for it.
     * On failure the row is marked failed and a failure notification is shown.
     */
    suspend fun sendStoredMms(
        context: Context,
        repo: Repository,
        msg: Message,
        media: List<Uri>,
        failureAddress: String? = null,
        smallerPhotos: Boolean = false,
    ): Boolean {
        // A null result and an empty list are both rejected for having no recipients, but they
        // report different result codes further down.
        val recipients = repo.mmsRecipientsForSend(msg)
        val outcome = if (recipients.isNullOrEmpty()) {
            SendOutcome.Rejected(SendRejection.NO_RECIPIENTS)
        } else {
            // The MMS hand-off runs on the IO dispatcher, so the caller's coroutine is not blocked
            // while MmsSender works.
            withContext(Dispatchers.IO) {
                MmsSender.send(
                    context,
                    msg.id,
                    recipients,
                    media,
                    msg.body,
                    msg.subId,
                    smallerPhotos,
                )
            }
        }
        // Queued and Sent both count as success; the status update and notification below happen
        // only on Failed or Rejected.
        val accepted = outcome is SendOutcome.Queued || outcome is SendOutcome.Sent
        if (accepted) return true

        // Failed keeps the platform result code; a rejection with a null recipient list reports
        // -7; any other rejection is mapped by MmsSendFailure.
        val resultCode = when (outcome) {
            is SendOutcome.Failed -> outcome.resultCode
            is SendOutcome.Rejected -> if (recipients == null) {
                -7
            } else {
                // Media count is passed only when the row has no rich parts: two photos and no
                // rich parts give 2, while any rich parts give 0.
                MmsSendFailure.localCode(
                    outcome.reason,
                    attachmentCount = if (msg.richParts.isEmpty()) media.size else 0,
                )
            }
            is SendOutcome.Queued, is SendOutcome.Sent -> error("accepted outcome")
        }
        // The HTTP status is taken only from a Failed outcome and is 0 for rejections.
        repo.markMessageStatusSuspend(
            msg.id,
            "failed",
            resultCode = resultCode,
            httpStatus = (outcome as? SendOutcome.Failed)?.httpStatus ?: 0,
        )
        // The notification uses the caller's address first, then the conversation's stored
        // address; if neither exists the row is still marked failed but no notification is shown.
        val displayAddress =
            failureAddress ?: repo.conversationByIdSuspend(msg.conversationId)?.address
        if (displayAddress != null) {
            NotificationHelper.showSendFailed(context, displayAddress, msg.conversationId)
        }
        return false
    }

    /**
     * Sends an ordinary SMS to each recipient. A retry goes only to recipients
     * whose earlier send failed and whose address isn't blocked.
     */
    suspend fun sendGroup(
        context: Context, repo: Repository,
        msg: Message, recipients: List<String>, retry: Boolean = false,
    ): Boolean {
        // A retry ignores the passed list and takes addresses from this message's earlier
        // per-recipient results that failed and are not now blocked.
        val eligible = if (retry) {
            msg.recipientSends
                .filter { it.failed && !repo.isAddressBlocked(it.address) }
                .map { it.address }
        } else {
            recipients
        }
        return sendTracked(context, repo, msg, eligible, direct = false, retry = retry)
    }

    private suspend fun sendTracked(
        context: Context, repo: Repository, msg: Message,
        recipients: List<String>, direct: Boolean, retry: Boolean,
    ): Boolean {
        // Preparation yields the manager with the divided parts, or null when getting the manager
        // throws or division returns no parts.
        val prepared = try {
            manager(context, msg.subId).let { sm ->
                val parts = sm.divideMessage(msg.body)
                if (parts.isNotEmpty()) sm to parts else null
            }
        } catch (_: Exception) { null }
        // The repository decides which recipients are actually sent in this pass and hands back
        // each one's attempt number and part count; when preparation failed, a part count of 1 is
        // claimed.
        val targets = repo.claimSmsRecipients(
            messageId = msg.id,
            recipients = recipients,
            retry = retry,
            subscriptionId = msg.subId,
            direct = direct,
            partCount = prepared?.second?.size ?: 1,
            trackDelivery = repo.settings.deliveryReportsEnabled,
        )
        var anySubmitted = false
        for (target in targets) {
            // A recipient that is blocked, or any recipient when preparation failed, is not handed
            // to the radio and is handled as a failure.
            val submitted = if (prepared != null && !repo.isAddressBlocked(target.address)) {
                submit(context, prepared.first, msg.id, target, prepared.second)
            } else {
                false
            }
            if (submitted) {
                anySubmitted = true
            } else {
                // A local failure is recorded as a generic failure on part 0 using the claim's
                // part count; a failure notification is shown only when the repository reports
                // that one is due.
                val effects = repo.recordSmsResult(
                    messageId = msg.id,
                    address = target.address,
                    attempt = target.attempt,
                    part = 0,
                    partCount = target.parts,
                    resultCode = SmsManager.RESULT_ERROR_GENERIC_FAILURE,
                )
                if (effects.notifyFailed) {
                    NotificationHelper.showSendFailed(context, target.address, msg.conversationId)
                }
            }
        }
        // True when at least one recipient reached the radio, even if others failed.
        return anySubmitted
    }

    /** Sends a text without tracking or status callbacks. */
    fun sendRaw(
        context: Context,
        address: String,
        body: String,
        subscriptionId: Int = -1,
    ): Boolean = try {
        val sm = manager(context, subscriptionId)
        val dest = normalizeAddress(address)
        val parts = sm.divideMessage(body)
        // With zero or one part the raw body goes out in one single-part call; no callbacks are
        // attached, so the result is never tracked.
        if (parts.size <= 1) sm.sendTextMessage(dest, null, body, null, null)
        else sm.sendMultipartTextMessage(dest, null, parts, null, null)
        true
    } catch (e: Exception) { false }

    /**
     * Addresses without letters are reduced to digits, with a leading plus kept: " +1 (555)
     * 010-2000" becomes "+15550102000". Addresses containing letters, or with no digits, are only
     * trimmed.
     */
    private fun normalizeAddress(address: String): String {
        val digits = address.filter { it.isDigit() }
        return if (digits.isNotEmpty() && address.none { it.isLetter() }) {
            if (address.trimStart().startsWith("+")) "+$digits" else digits
        } else address.trim()
    }
}
