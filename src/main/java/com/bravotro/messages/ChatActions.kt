/*
 * The chat screen's view-model actions: the conversation and its messages as flows that are read
 * again after every repository change, marking read, reactions, deleting, the draft, storing a
 * text to send, retrying a failed message, and saving an image to the gallery. Database work runs
 * on the repository's executor.
 */
package com.bravotro.messages

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.DownloadsStore
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.MessageBody
import com.bravotro.messages.data.deleteMessageBlocking
import com.bravotro.messages.data.markConversationReadBlocking
import com.bravotro.messages.data.messagesBlocking
import com.bravotro.messages.data.saveDraftBlocking
import com.bravotro.messages.data.setReactionsBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val AppViewModel.dbDispatcher get() = repo.dbExecutor.asCoroutineDispatcher()

private fun AppViewModel.onDb(block: () -> Unit) {
    viewModelScope.launch(dbDispatcher + CrashReportHandler(this)) { block() }
}

fun AppViewModel.conversationFlow(conversationId: Long): Flow<Conversation?> =
    repo.changes.map { repo.conversationByIdBlocking(conversationId) }.flowOn(dbDispatcher)

fun AppViewModel.messagesFlow(conversationId: Long): Flow<List<Message>> =
    repo.changes.map { repo.messagesBlocking(conversationId) }.flowOn(dbDispatcher)

fun AppViewModel.markConversationRead(conversationId: Long) = onDb { repo.markConversationReadBlocking(conversationId) }

fun AppViewModel.setReactions(messageId: Long, reactions: Map<String, Int>) =
    onDb { repo.setReactionsBlocking(messageId, reactions) }

fun AppViewModel.deleteMessage(messageId: Long) = onDb { repo.deleteMessageBlocking(messageId) }

fun AppViewModel.saveDraft(conversationId: Long, draft: String) = onDb { repo.saveDraftBlocking(conversationId, draft) }

/**
 * Stores [text] as an outgoing message on the chosen SIM, with status "sending". The radio
 * hand-off (sms/SmsSender.kt, MessageComposer with the send delay) is not in the build yet.
 */
fun AppViewModel.sendText(conversationId: Long, text: String) {
    val body = MessageBody.normalize(text)
    if (body.isBlank()) return
    onDb {
        repo.sendText(conversationId, body, settings.simSubscriptionId)
        repo.saveDraftBlocking(conversationId, "")
    }
}

/**
 * Puts a failed outgoing message back to "sending" for another attempt, on [sim] when one was
 * picked. [includeSubject] keeps an MMS subject with the retry; text rows have none.
 */
fun AppViewModel.retryMessage(messageId: Long, includeSubject: Boolean = false, sim: Int? = null) = onDb {
    repo.db.writableDatabase.update("messages", ContentValues().apply {
        put("status", "sending"); put("sms_error", 0); put("mms_http_status", 0)
        if (sim != null) put("sub_id", sim)
    }, "id=? AND is_me=1 AND status='failed'", arrayOf(messageId.toString()))
        .let { if (it > 0) repo.notifyChanged() }
}

/** Copies the image at [uri] into Pictures/Messages and tells the user how it went. */
fun AppViewModel.saveMessageImage(messageId: Long, uri: String) {
    val app = getApplication<Application>()
    viewModelScope.launch {
        val ok = withContext(Dispatchers.IO) {
            runCatching {
                val source = Uri.parse(uri)
                val mime = app.contentResolver.getType(source)?.substringBefore(';')?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
                val bytes = app.contentResolver.openInputStream(source)?.use { it.readBytes() } ?: return@runCatching false
                DownloadsStore.writeImage(app, "IMG-$messageId-${source.lastPathSegment}.$ext", mime, bytes)
            }.getOrDefault(false)
        }
        saveMessageImageToast(app, ok)
    }
}
