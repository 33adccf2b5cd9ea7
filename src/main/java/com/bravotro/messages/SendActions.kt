/*
 * The view model's sending actions: the composer's send (held for the send delay by the
 * application's MessageComposer), review and confirm, retry of a failed message, photos sent one
 * by one, the hand-offs forwarding uses, and the group changes of the add-people page. The radio
 * work runs in SmsSender; failures that escape are saved as crash reports.
 */
package com.bravotro.messages

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.ComposerRecord
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.addParticipants
import com.bravotro.messages.data.claimFailedSend
import com.bravotro.messages.data.removeParticipantOnIo
import com.bravotro.messages.data.setGroupTitleRunOnIoAsync
import com.bravotro.messages.data.splitOversizePhotosRunOnIoAsync
import com.bravotro.messages.sms.MessageComposer
import com.bravotro.messages.sms.SmsSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val AppViewModel.composer: MessageComposer get() = getApplication<MessagesApplication>().composer

private fun AppViewModel.launchSend(block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(CrashReportHandler(this), block = block)

/**
 * The composer's Send: [draft] and [media] are queued for [conversationId] on [simId] and go out
 * after the send delay, or at once when there is none. Nothing happens while a send is pending.
 */
fun AppViewModel.submitMessage(
    conversationId: Long,
    draft: String,
    media: List<Uri> = emptyList(),
    simId: Int = settings.simSubscriptionId,
) = composer.submitMessage(conversationId, draft, media, simId)

/** The conversation's queued or in-review send, if any. */
fun AppViewModel.pendingSend(conversationId: Long): ComposerRecord? = composer.pendingSend(conversationId)

fun AppViewModel.confirmReviewedSend(conversationId: Long, reviewed: ComposerRecord) =
    composer.confirmReviewedSend(conversationId, reviewed)

suspend fun AppViewModel.handOffText(convo: Conversation, stored: Message) =
    SmsSender.handOffText(getApplication<Application>(), repo, convo, stored)

suspend fun AppViewModel.handOffMedia(convo: Conversation, stored: Message) =
    SmsSender.handOffMedia(getApplication<Application>(), repo, convo, stored)

/**
 * Sends a failed outgoing message again, on [sim] when one was picked. A text SMS goes again to
 * the recipients whose send failed; an MMS, or a text sent before per-recipient results were
 * kept, is claimed back to sending and handed off whole. [includeSubject] is accepted for the
 * callers; no stored message has a subject.
 */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.retryMessage(messageId: Long, includeSubject: Boolean = false, sim: Int? = null) = launchSend {
    val app = getApplication<Application>()
    val msg = repo.messageByIdSuspend(messageId)?.takeIf { it.isMe && it.status == "failed" }?.forRetry(sim) ?: return@launchSend
    val convo = repo.conversationByIdSuspend(msg.conversationId) ?: return@launchSend
    when {
        msg.transport == "mms" || msg.mediaType != "text" ->
            if (repo.claimFailedSend(msg.id, msg.subId)) SmsSender.handOffMedia(app, repo, convo, msg)
        msg.recipientSends.isEmpty() ->
            if (repo.claimFailedSend(msg.id, msg.subId)) SmsSender.handOffText(app, repo, convo, msg)
        msg.hasGroupSendResults -> SmsSender.sendGroup(app, repo, msg, emptyList(), retry = true)
        else -> msg.recipientSends.filter { it.failed }.forEach {
            SmsSender.sendDirect(app, repo, msg, it.address, retry = true)
        }
    }
}

/** Splits a failed multi-photo MMS into one message per photo and sends each. */
fun AppViewModel.sendPhotosSeparately(messageId: Long) = launchSend {
    val msg = repo.messageByIdSuspend(messageId) ?: return@launchSend
    val convo = repo.conversationByIdSuspend(msg.conversationId) ?: return@launchSend
    repo.splitOversizePhotosRunOnIoAsync(msg).forEach { handOffMedia(convo, it) }
}

/** Adds [addresses] to the conversation, which makes it a group; returns those newly added. */
suspend fun AppViewModel.addParticipants(conversationId: Long, addresses: List<String>): List<String> =
    repo.addParticipants(conversationId, addresses)

/** Removes one member of a group; the last member is never removed. */
fun AppViewModel.removeParticipant(conversationId: Long, address: String) =
    launchSend { repo.removeParticipantOnIo(conversationId, address) }

/** A blank title goes back to the members' names. */
fun AppViewModel.setGroupTitle(conversationId: Long, title: String) =
    launchSend { repo.setGroupTitleRunOnIoAsync(title, conversationId) }
