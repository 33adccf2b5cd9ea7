/*
 * Receives the radio's sent and delivered callbacks for the SMS parts SmsSender handed off
 * (actions com.bravotro.messages.SMS_SENT and SMS_DELIVERED). A sent callback records the part's
 * result for its recipient; a failure that turns a direct send failed is notified. A delivered
 * callback reads the status report and records it as a receipt. Callbacks without a recipient
 * come from sends made before per-recipient tracking and update the message row alone. The MMS
 * sent callback (SystemMmsTransport.ACTION_SENT) marks the row sent or failed, links it to its
 * provider row and releases the staged PDU.
 */
package com.bravotro.messages.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.SmsManager
import android.telephony.SmsMessage
import android.util.Log
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.DeliveryReport
import com.bravotro.messages.data.recordLegacySmsResultOnIo
import com.bravotro.messages.data.recordSmsResultOnIo
import com.bravotro.messages.mms.transport.SystemMmsTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmsStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != ACTION_SENT && action != ACTION_DELIVERED && action != SystemMmsTransport.ACTION_SENT) return
        val messageId = intent.getLongExtra("mid", -1L)
        if (messageId <= 0) return
        val code = resultCode
        val pending = goAsync()
        val wakeLock = ReceiverWakeLock.acquire(context, "sms-status")
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                handle(context.applicationContext, intent, action, messageId, code)
            } catch (e: Exception) {
                Log.e(TAG, "SMS status not recorded", e)
            } finally {
                wakeLock.safeRelease()
                pending.finish()
            }
        }
    }

    private suspend fun handle(context: Context, intent: Intent, action: String, messageId: Long, code: Int) {
        val repo = (context as MessagesApplication).repository
        if (action == SystemMmsTransport.ACTION_SENT) {
            intent.getStringExtra("mms_file")?.let { MmsStaging.release(context, it) }
            // On the database thread, so the provider sync sees the outbox row as known and adds no copy.
            Uri.parse(intent.getStringExtra("mms_uri") ?: "").lastPathSegment?.toLongOrNull()?.let { sysId ->
                withContext(repo.dbExecutor.asCoroutineDispatcher()) {
                    repo.db.writableDatabase.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id) VALUES(?,?,?)",
                        arrayOf<Any>(messageId, "mms", sysId))
                }
            }
            if (code == Activity.RESULT_OK) return repo.markMessageStatusSuspend(messageId, "sent")
            repo.markMessageStatusSuspend(messageId, "failed", code, intent.getIntExtra(SmsManager.EXTRA_MMS_HTTP_STATUS, 0))
            val convo = repo.messageByIdSuspend(messageId)?.let { repo.conversationByIdSuspend(it.conversationId) } ?: return
            return NotificationHelper.showSendFailed(context, convo.address, convo.id)
        }
        // A delivered callback carries the status report; one that cannot be read changes nothing.
        val report = if (action == ACTION_DELIVERED) deliveryReport(intent) ?: return else null
        val sentError = if (report == null) code.takeIf { it != Activity.RESULT_OK } else null
        val address = intent.getStringExtra("recipient")
        val effects = if (address == null) {
            repo.recordLegacySmsResultOnIo(report, sentError, messageId)
        } else {
            repo.recordSmsResultOnIo(
                messageId, sentError, address, report,
                intent.getIntExtra("attempt", 1), intent.getIntExtra("part", 0), intent.getIntExtra("count", 1),
                sentError?.let { "error $it" } ?: "",
            )
        }
        if (effects.notifyFailed) {
            val convo = repo.messageByIdSuspend(messageId)?.let { repo.conversationByIdSuspend(it.conversationId) } ?: return
            NotificationHelper.showSendFailed(context, address ?: convo.address, convo.id)
        }
    }

    private fun deliveryReport(intent: Intent): DeliveryReport? {
        val pdu = intent.getByteArrayExtra("pdu") ?: return null
        val format = intent.getStringExtra("format") ?: "3gpp"
        val status = runCatching { SmsMessage.createFromPdu(pdu, format)?.status }.getOrNull() ?: return null
        return DeliveryReport.fromStatus(format, status)
    }

    companion object {
        private const val TAG = "SmsStatusReceiver"
        const val ACTION_SENT = "com.bravotro.messages.SMS_SENT"
        const val ACTION_DELIVERED = "com.bravotro.messages.SMS_DELIVERED"
    }
}
