/*
 * Schedules, probes and cancels one wake-up alarm per delayed send, and when an alarm fires it
 * hands the conversation id and deadline to the application's composer. Each alarm is identified
 * by a PendingIntent built from that conversation id and deadline. schedule, isArmed and cancel
 * must therefore receive the same pair to refer to the same alarm. onReceive keeps the broadcast
 * alive with goAsync and a wake lock until the composer call finishes.
 */
package com.bravotro.messages.sms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.bravotro.messages.MessagesApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One alarm per delayed send; the composer handles it when the alarm fires. */
class DelayedMessageSender : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_SEND) return
        val conversationId = intent.getLongExtra(EXTRA_ID, -1L)
        val deadline = intent.getLongExtra(EXTRA_DEADLINE, -1L)
        // Missing extras default to -1, so a malformed broadcast is dropped here before goAsync is
        // called, and there is nothing to finish.
        if (conversationId <= 0 || deadline <= 0) return
        val result = goAsync()
        val wakeLock = ReceiverWakeLock.acquire(context, "delayed-send")
        // The finally block releases the lock and finishes the pending result even when onAlarm
        // throws. Otherwise the broadcast would stay open.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                (context.applicationContext as MessagesApplication).composer
                    .onAlarm(conversationId, deadline)
            } catch (error: Exception) {
                Log.e("DelayedMessageSender", "Delayed message processing failed", error)
            } finally {
                wakeLock.safeRelease()
                result.finish()
            }
        }
    }

    companion object {
        private const val ACTION_SEND = "com.bravotro.messages.DELAYED_SEND"
        private const val EXTRA_ID = "conversation_id"
        private const val EXTRA_DEADLINE = "deadline"

        internal fun schedule(
            context: Context,
            conversationId: Long,
            deadline: Long,
        ) {
            val manager = context.getSystemService(AlarmManager::class.java)
            // Without FLAG_NO_CREATE, getBroadcast creates or reuses the PendingIntent, so the
            // result is non-null here.
            val operation = requireNotNull(pendingIntent(context, conversationId, deadline, 0))
            // Below API 31 the exact path is always taken. From API 31 on, the choice follows
            // canScheduleExactAlarms.
            val exactAllowed = Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()
            armScheduledAlarm(
                exactAllowed,
                { manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, deadline, operation) },
                { manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, deadline, operation) },
            )
        }

        /**
         * FLAG_NO_CREATE returns null instead of creating the PendingIntent, so this only probes
         * and never arms anything.
         */
        internal fun isArmed(context: Context, conversationId: Long, deadline: Long): Boolean =
            pendingIntent(
                context,
                conversationId,
                deadline,
                PendingIntent.FLAG_NO_CREATE,
            ) != null

        internal fun cancel(
            context: Context,
            conversationId: Long,
            deadline: Long,
        ) {
            val operation = pendingIntent(
                context,
                conversationId,
                deadline,
                PendingIntent.FLAG_NO_CREATE,
            ) ?: return
            context.getSystemService(AlarmManager::class.java).cancel(operation)
            // Cancelling the PendingIntent as well means a later isArmed call for the same pair
            // returns false.
            operation.cancel()
        }

        private fun pendingIntent(
            context: Context,
            conversationId: Long,
            deadline: Long,
            extraFlags: Int,
        ): PendingIntent? {
            val intent = Intent(context, DelayedMessageSender::class.java)
                .setPackage(context.packageName)
                .setAction(ACTION_SEND)
                .setData(Uri.parse("messages-delayed://send/$conversationId/$deadline"))
                .putExtra(EXTRA_ID, conversationId)
                .putExtra(EXTRA_DEADLINE, deadline)
            return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or extraFlags,
            )
        }
    }
}
