/*
 * The receiver the scheduled-message alarms fire. One alarm per scheduled message, identified by
 * its id (the request code is the id's low 32 bits, as in the decompiled version). When it fires
 * the due message is claimed (stored as an outgoing message and removed from the schedule in one
 * transaction) and handed to the send path; send is also what "send now" calls.
 */
package com.bravotro.messages.sms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.claimScheduledMessageOnIo
import com.bravotro.messages.data.scheduledMessageByIdOnIo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduledMessageSender : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_SEND) return
        val id = intent.getLongExtra(EXTRA_ID, -1L)
        if (id <= 0) return
        // The alarm was armed for the message's time; a message moved later since then is not due.
        val dueAt = maxOf(System.currentTimeMillis(), intent.getLongExtra(EXTRA_DUE, 0L))
        val result = goAsync()
        val wakeLock = ReceiverWakeLock.acquire(context, "scheduled-send")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val outcome = send(context, id, dueAt)
                Log.i("ScheduledMessageSender", "Scheduled message $id: $outcome")
            } catch (error: Exception) {
                Log.e("ScheduledMessageSender", "Scheduled message $id failed", error)
            } finally {
                wakeLock.safeRelease()
                result.finish()
            }
        }
    }

    companion object {
        private const val ACTION_SEND = "com.bravotro.messages.SCHEDULED_SEND"
        private const val EXTRA_ID = "scheduled_id"
        private const val EXTRA_DUE = "scheduled_due"

        private fun intent(context: Context, id: Long) = Intent(context, ScheduledMessageSender::class.java)
            .setPackage(context.packageName)
            .setAction(ACTION_SEND)
            .putExtra(EXTRA_ID, id)

        /** Arms (or moves) the alarm of scheduled message [id] to [triggerAt]. */
        fun schedule(context: Context, id: Long, triggerAt: Long) {
            val manager = context.getSystemService(AlarmManager::class.java) ?: return
            val operation = PendingIntent.getBroadcast(
                context, id.toInt(), intent(context, id).putExtra(EXTRA_DUE, triggerAt),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            // The alarm clock's show intent opens the app.
            val show = PendingIntent.getActivity(
                context, id.toInt(), Intent(context, MainActivity::class.java).setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE,
            )
            val exactAllowed = Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()
            armScheduledAlarm(
                exactAllowed,
                { manager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, show), operation) },
                { manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation) },
            )
        }

        /** Cancels the alarm of scheduled message [id]; the extras play no part in matching. */
        fun cancel(context: Context, id: Long) {
            val operation = PendingIntent.getBroadcast(
                context, id.toInt(), intent(context, id), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE,
            ) ?: return
            context.getSystemService(AlarmManager::class.java)?.cancel(operation)
            operation.cancel()
        }

        /**
         * Claims scheduled message [id] when it is due by [dueAt] (any time when null) and hands
         * it to the send path. A blocked recipient leaves it scheduled.
         */
        suspend fun send(context: Context, id: Long, dueAt: Long?): ScheduledSendResult {
            val repo = (context.applicationContext as MessagesApplication).repository
            val pending = repo.scheduledMessageByIdOnIo(id) ?: return ScheduledSendResult.NoLongerScheduled
            val convo = repo.conversationByIdSuspend(pending.conversationId) ?: return ScheduledSendResult.CouldNotStart
            if (convo.blocked || repo.isAddressBlocked(convo.address)) return ScheduledSendResult.Blocked
            val claimed = try {
                claimScheduledMessageOnIo(repo, id, dueAt)
            } catch (error: Exception) {
                Log.e("ScheduledMessageSender", "Could not claim scheduled message $id", error)
                return ScheduledSendResult.CouldNotStart
            } ?: return ScheduledSendResult.NoLongerScheduled
            cancel(context, id)
            val message = claimed.second
            return try {
                handOff(context, repo, convo, message)
                ScheduledSendResult.Submitted
            } catch (error: Exception) {
                Log.e("ScheduledMessageSender", "Scheduled message $id not sent", error)
                repo.markMessageStatusSuspend(message.id, "failed")
                NotificationHelper.showSendFailed(context, convo.address, convo.id)
                ScheduledSendResult.FailedInChat
            }
        }

        // Sent as the composer sends: text rows as SMS (or MMS when stored so), others with their media.
        private suspend fun handOff(context: Context, repo: Repository, convo: Conversation, message: Message) {
            if (message.mediaUri.isEmpty()) SmsSender.handOffText(context, repo, convo, message)
            else SmsSender.handOffMedia(context, repo, convo, message)
        }
    }
}
