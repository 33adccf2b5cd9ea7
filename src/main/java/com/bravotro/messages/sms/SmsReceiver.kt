/*
 * The default SMS app's receiver of incoming SMS (SMS_DELIVER). The parts of a message are joined
 * per sender; each message is classified (blocked number, blocked keyword, unknown sender), stored
 * in the system inbox and the app's database, and a normal one is notified unless its conversation
 * is on screen. The work runs off the main thread under goAsync and a bounded wake lock.
 */
package com.bravotro.messages.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.util.Log
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.InboundIngest
import com.bravotro.messages.data.InboundKind
import com.bravotro.messages.data.SenderContacts
import com.bravotro.messages.data.conversationForInbound
import com.bravotro.messages.data.storeInboundBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_DELIVER_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull().orEmpty()
        if (parts.isEmpty()) return
        val subId = receivedSubscription(context, intent)
        val app = context.applicationContext
        val pending = goAsync()
        val wakeLock = ReceiverWakeLock.acquire(context, "sms-receive")
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                parts.groupBy { it.originatingAddress.orEmpty() }.forEach { (address, group) ->
                    if (address.isBlank()) return@forEach
                    runCatching { receive(app, address, group.joinToString("") { it.messageBody.orEmpty() }, group.first().timestampMillis, subId) }
                        .onFailure { Log.w(TAG, "incoming SMS not stored", it) }
                }
            } finally {
                wakeLock.safeRelease()
                pending.finish()
            }
        }
    }

    companion object {
        private const val TAG = "SmsReceiver"

        /** Classifies, stores and notifies one received message; returns how it was routed. */
        suspend fun receive(context: Context, address: String, body: String, sentAt: Long, subId: Int): InboundKind {
            val repo = (context.applicationContext as MessagesApplication).repository
            val settings = repo.settings
            val kind = InboundIngest.classify(repo.isAddressBlocked(address), body, settings.blockedKeywords) {
                settings.screenUnknownSenders && SenderContacts.isAbsent(context, address)
            }
            val conversationId = repo.conversationForInbound(address)
            val foreground = ForegroundTracker.isAppInForeground
            val open = conversationId in NotificationHelper.openConversations
            withContext(repo.dbExecutor.asCoroutineDispatcher()) {
                repo.storeInboundBlocking(conversationId, address, body, System.currentTimeMillis(), sentAt, subId, kind,
                    NotificationPolicy.countsAsUnread(foreground, open))
            }
            if (kind == InboundKind.NORMAL && !NotificationPolicy.skipForOpenThread(foreground, open)) {
                NotificationHelper.notifyConversation(context, conversationId)
            }
            return kind
        }
    }
}
