/*
 * The work behind the notification actions and the boot re-post, for the Java receivers: each
 * launches on an IO scope of its own and finishes the broadcast it was handed, whatever happens.
 */
package com.bravotro.messages.sms

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.os.PowerManager
import android.provider.Telephony
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.latestReceivedMessageIdInline
import com.bravotro.messages.data.markConversationReadBlocking
import com.bravotro.messages.data.restoreScheduledAlarmsOnIo
import com.bravotro.messages.data.runTrashNotifiedOnIo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NotificationJobs {
    private fun launch(pending: BroadcastReceiver.PendingResult?, block: suspend () -> Unit): Job =
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                block()
            } catch (_: Exception) {
                // Failures are dropped; the broadcast is still finished below.
            } finally {
                pending?.finish()
            }
        }

    private fun repository(context: Context): Repository = (context.applicationContext as MessagesApplication).repository

    private fun cancel(context: Context, notifId: Int) {
        try {
            context.getSystemService(NotificationManager::class.java)?.cancel(notifId)
        } catch (_: SecurityException) {
            // Missing notification permission is ignored.
        }
    }

    /** After boot: re-arms the scheduled messages' alarms, re-posts the unread conversations' notifications, then lets the lock go. */
    @JvmStatic
    fun repostAfterBoot(context: Context, wakeLock: PowerManager.WakeLock?, pending: BroadcastReceiver.PendingResult): Job =
        launch(pending) {
            try {
                runCatching { repository(context).restoreScheduledAlarmsOnIo { id, at -> ScheduledMessageSender.schedule(context, id, at) } }
                NotificationHelper.showPendingNotifications(context)
            } finally {
                wakeLock.safeRelease()
            }
        }

    /** Marks the sender's conversation read and clears its notification (kept for a conversation on screen). */
    @JvmStatic
    fun markRead(context: Context, address: String, notifId: Int, pending: BroadcastReceiver.PendingResult?): Job =
        launch(pending) {
            val repo = repository(context)
            val conversationId = repo.conversationIdForAddress(address) ?: return@launch
            withContext(repo.dbExecutor.asCoroutineDispatcher()) { repo.markConversationReadBlocking(conversationId) }
            if (conversationId !in NotificationHelper.openConversations) {
                NotificationHelper.cancelConversationNotification(context, conversationId, null)
            }
            cancel(context, notifId)
        }

    /** Moves the notified message (else the newest received one) to the trash and clears the notification. */
    @JvmStatic
    fun deleteNotified(context: Context, address: String, notifId: Int, messageId: Long, pending: BroadcastReceiver.PendingResult?): Job =
        launch(pending) {
            val repo = repository(context)
            val conversationId = repo.conversationIdForAddress(address) ?: return@launch
            val id = messageId.takeIf { it > 0 } ?: repo.latestReceivedMessageIdInline(conversationId) ?: return@launch
            runTrashNotifiedOnIo(repo, repo, id, conversationId)
            cancel(context, notifId)
        }

    /**
     * Stores [reply] in the sender's conversation and sends it on the chosen SIM; the default SMS
     * app also records it in the system's sent box. The notification is cleared.
     */
    @JvmStatic
    fun quickReply(context: Context, address: String, reply: String, notifId: Int, pending: BroadcastReceiver.PendingResult?): Job =
        launch(pending) {
            val repo = repository(context)
            val conversationId = repo.getOrCreateConversation(address)
            val subId = repo.settings.simSubscriptionId
            val msg = withContext(repo.dbExecutor.asCoroutineDispatcher()) { repo.sendText(conversationId, reply, subId) } ?: return@launch
            // Sent and tracked as the composer's sends are; a failure is recorded and notified there.
            val sent = SmsSender.sendDirect(context, repo, msg, address)
            if (sent && Telephony.Sms.getDefaultSmsPackage(context) == context.packageName) {
                // On the database thread, so the provider sync sees the row as known and adds no copy.
                withContext(repo.dbExecutor.asCoroutineDispatcher()) {
                    runCatching {
                        val sysId = context.contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, ContentValues().apply {
                            put("address", address); put("body", reply); put("date", System.currentTimeMillis()); put("read", 1); put("sub_id", subId)
                        })?.lastPathSegment?.toLongOrNull() ?: return@runCatching
                        repo.db.writableDatabase.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id) VALUES(?,?,?)",
                            arrayOf<Any>(msg.id, "sms", sysId))
                    }
                }
            }
            cancel(context, notifId)
        }
}
