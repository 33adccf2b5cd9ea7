/*
 * Two suspending helpers for outgoing messages. resendMessages looks up stored messages by id and
 * sends them again to the thread's conversation. handleSmsStatus turns a broadcast result into a
 * status change for one message. It then releases the wake lock and finishes the pending result in
 * finally, whether the chosen branch returns or throws.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.Toast
import com.bravotro.messages.R
import com.bravotro.messages.sms.SmsStatusReceiver
import java.util.LinkedHashSet

private suspend fun resendMessages(
    messageIds: List<Long>,
    sender: MessageSender,
    threadId: Long
) {
    val repository = sender.repository
    // Duplicate ids are dropped, and ids with no stored message are skipped.
    val messages = messageIds.distinct().mapNotNull { sender.repository.getMessage(it) }
    if (messages.isEmpty()) return
    // A missing conversation or an invalid address ends the resend without sending anything.
    val conversation = repository.getConversation(threadId) ?: return
    val address = conversation.address
    if (!isValidAddress(address)) return
    if (repository.isBlocked(address)) {
        Toast.makeText(sender.context, R.string.chat_blocked_send, Toast.LENGTH_SHORT).show()
        return
    }
    val subscriptionId = sender.simManager.getSubscriptionId()
    // Insertion-ordered set of group ids already sent, where add returns false on a repeat. For
    // group ids 5, 5, 0, 0 the first 5 is sent and both 0 messages are sent, since ids at or below
    // zero are never treated as groups.
    val resentGroups = LinkedHashSet<Long>()
    for (message in messages) {
        val groupId = message.groupId
        // Messages that share a group are resent only once
        if (groupId > 0L && !resentGroups.add(groupId)) continue
        sender.sendMessage(message, conversation, threadId, subscriptionId)
    }
}

private suspend fun handleSmsStatus(
    receiver: SmsStatusReceiver,
    context: Context,
    intent: Intent,
    resultCode: Int,
    messageId: Long,
    messageRepo: MessageRepository,
    action: String,
    wakeLock: PowerManager.WakeLock,
    pendingResult: BroadcastReceiver.PendingResult
) {
    try {
        // Branch order matters. The MMS sent action is handled whatever the result code. Any other
        // non-OK result counts as a failure, even on a delivery report. Only OK results reach the
        // delivered or sent updates.
        when {
            action == "com.example.messages.mms.action.SEND_SENT" -> {
                receiver.handleMmsSent(
                    messageRepo,
                    context,
                    intent,
                    resultCode
                )
            }
            
            resultCode != Activity.RESULT_OK -> {
                receiver.handleSendFailure(
                    messageRepo,
                    context,
                    messageId)
            }
            
            action == "com.example.messages.SMS_DELIVERED" -> {
                messageRepo.updateStatus(
                    "delivered",
                    messageId
                )
            }
            
            else -> {
                receiver.markSent(
                    messageRepo,
                    messageId)
            }
            
        }
        
    } finally {
        MessageUtils.releaseWakeLock(wakeLock)
        pendingResult.finish()
    }
}
