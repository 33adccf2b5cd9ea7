/*
 * Sends a stored message to its conversation's recipients, either as a separate SMS to each
 * recipient or as one MMS, and marks the message failed when no send succeeds. It returns early,
 * leaving the status untouched, if the message, its conversation or a valid conversation address
 * is missing. Otherwise the status becomes sending before anything is sent.
 */
package unnamed

import android.net.Uri

internal suspend fun OutgoingAttachmentJob(repository: ChatRepository, messageId: Long, subscriptionId: Int) {
  val app = repository.application

  val store = repository.store
  val entity = store.getMessage(messageId) ?: return
  val draft = store.getConversation(entity.threadId) ?: return
  if (!SearchBarHelper.isValidAddress(draft.address)) return
  store.updateStatus("sending", messageId)
  val messagePart = store.getRecipients(entity.threadId)
  val attachments = messagePart.filter { SearchBarHelper.isValidAddress(it) }
  // Recipients without a valid address are dropped; if none remain, the conversation's own address
  // becomes the only recipient.
  val resolvedUris = attachments.ifEmpty { Objects2.listOf(draft.address) }

  val mime = entity.type
  val isMedia = Objects2.areEqual(mime, "image") || Objects2.areEqual(mime, "audio")
  val ok = if (!isMedia || StringChecks.isBlank(entity.uri)) {
    // Without a media attachment each recipient gets a plain text message
    val results = resolvedUris.map { address ->
      MessageSender.sendSms(
        app,
        messageId,
        address,
        entity.body,
        subscriptionId,
        repository.settings.isDeliveryReportEnabled()
      )
    }
    results.any { it }
  } else {
    val groupId = entity.groupId
    val resolved: List<MessageRecord> = if (groupId <= 0L) {
      emptyList()
    } else {
      withContext(store.ioDispatcher) { store.getMessagesInGroup(groupId) }
    }
    val withUri = resolved.filter { !StringChecks.isBlank(it.uri) }
    // Group members without a uri are skipped; if none are left, or if there is no group (id zero
    // or below), the message itself is the only part.
    val parts = withUri.ifEmpty { Objects2.listOf(entity) }
    val partIds = parts.map { it.id }
    val uris = parts.map { Uri.parse(it.uri) }

    val first = parts.firstOrNull { !StringChecks.isBlank(it.body) }
    val text = first?.body ?: ""

    val contentTypes = parts.map { if (Objects2.areEqual(it.type, "audio")) "audio/mp4" else null }

    MessageSender.sendMms(app, partIds, resolvedUris, uris, subscriptionId, text, contentTypes)
  }

  if (!ok) store.updateStatus("failed", messageId)
}
