/*
 * Sends media to a conversation. It checks the thread, recipient and block status, stores the
 * messages with resolved types, reports the stored count through onResult, then sends and marks
 * every stored item failed if sending does not succeed. Each early exit reports 0 to onResult.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import com.bravotro.messages.R

class SendMediaJob(
    val sender: ChatRepository,
    val threadId: Long,
    val onResult: Function1<Int, Unit>,
    val URIs: List<Uri>,
    val body: String,
    val types: List<String>
) {

    suspend fun run() {
        val application = sender.context
        val repository = sender.repository

        val conversation = repository.getConversation(threadId) ?: run {
            onResult.invoke(0)
            return
        }

        if (!SearchBarHelper.isValidRecipient(conversation.address)) {
            onResult.invoke(0)
            return
        }

        if (repository.isBlocked(conversation.address)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                application,
                R.string.chat_blocked_send,
                0
            ).show()

            onResult.invoke(0)
            return
        }

        // A non-blank entry in types at the same index wins. A missing or blank one falls back to
        // the content resolver, and a failed or null lookup becomes an empty string, which is
        // classed as "file".
        val mimeList = URIs.mapIndexed { index, uri ->
            types.getOrNull(index)?.takeIf {
                !it.isBlank()
            } ?: run {
                val mimeType = runCatching {
                    application.contentResolver.getType(uri)
                }.getOrNull() ?: ""

                if (MimeTypes.isImageType(mimeType)) "image" else "file"
            }
        }

        val sentItems = repository.insertMediaMessages(
            threadId,
            mimeList,
            URIs.map { it.toString() },
            body
        )

        if (sentItems.isEmpty()) {
            onResult.invoke(0)
            return
        }

        // The count is reported before sending, so it reflects stored items, not delivery.
        onResult.invoke(sentItems.size)

        // Falls back to the conversation address when no stored recipient is valid.
        val participants = repository.getRecipients(threadId)
            .filter { SearchBarHelper.isValidRecipient(it) }
            .ifEmpty { listOf(conversation.address) }

        // Only an entry of "audio", which can come only from the caller's types, gets an explicit
        // MIME type; all others pass null.
        val sent = MessagingUtilKt.sendMedia(
            application,
            sentItems.map { it.id },
            participants,
            URIs,
            sender.simSettings.getSubscriptionId(),
            sentItems.first().groupKey,
            mimeList.map { type ->
                if (type == "audio") {
                    "audio/mp4"
                } else {
                    null
                }
            }
        )

        if (!sent) {
            sentItems.forEach { item ->
                repository.updateStatus("failed", item.id)
            }

            NotificationHelper.notifySendFailed(
                application,
                conversation.address
            )
        }
    }
}
