/*
 * The view model's scheduled-message actions for the chat tray, the editor and the scheduled page:
 * the live list, schedule, edit, reschedule, send now and cancel. Each arms or cancels the alarm
 * of ScheduledMessageSender and reports through the first commit's result helpers.
 */
package com.bravotro.messages

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.ScheduledEdit
import com.bravotro.messages.data.ScheduledEditResult
import com.bravotro.messages.data.ScheduledMessage
import com.bravotro.messages.data.deleteScheduledBlocking
import com.bravotro.messages.data.editScheduledMessage
import com.bravotro.messages.data.scheduleMessageBlocking
import com.bravotro.messages.data.scheduledMessagesBlocking
import com.bravotro.messages.data.scheduledThumbnailOnIo
import com.bravotro.messages.sms.ScheduledMessageSender
import com.bravotro.messages.sms.ScheduledSendResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val AppViewModel.dbDispatcher get() = repo.dbExecutor.asCoroutineDispatcher()

private fun AppViewModel.arm(message: ScheduledMessage) =
    ScheduledMessageSender.schedule(getApplication(), message.id, message.timestamp)

/** Every scheduled message, the earliest first, read again after each change. */
fun AppViewModel.scheduledMessages(): Flow<List<ScheduledMessage>> =
    repo.changes.map { repo.scheduledMessagesBlocking() }.flowOn(dbDispatcher)

/** Schedules [body] with [photos] for [timestamp]; [onResult] gets false when nothing was scheduled. */
fun AppViewModel.scheduleMessage(
    conversationId: Long,
    body: String,
    photos: List<Uri>,
    timestamp: Long,
    subId: Int = settings.simSubscriptionId,
    onResult: (Boolean) -> Unit,
) {
    viewModelScope.launch {
        val ok = (body.isNotBlank() || photos.isNotEmpty()) && timestamp > System.currentTimeMillis() && runCatching {
            withContext(dbDispatcher) { repo.scheduleMessageBlocking(conversationId, body, photos, timestamp, subId) { arm(it) } }
        }.isSuccess
        scheduleMessageResult(onResult, ok)
    }
}

/** Saves [edit] of [original] unless it was sent, deleted or changed meanwhile; moves its alarm. */
suspend fun AppViewModel.editScheduled(original: ScheduledMessage, edit: ScheduledEdit): ScheduledEditResult =
    runCatching { repo.editScheduledMessage(original, edit) { arm(it) } }.getOrDefault(ScheduledEditResult.FAILED)

/** Moves [message] to [timestamp], keeping its text and photos. */
fun AppViewModel.rescheduleMessage(message: ScheduledMessage, timestamp: Long, onResult: (Boolean) -> Unit) {
    viewModelScope.launch {
        val kept = List(message.photoCount) { it.toString() }
        val ok = editScheduled(message, ScheduledEdit(message.body, timestamp, kept)) == ScheduledEditResult.SAVED
        rescheduleMessageResult(onResult, ok)
    }
}

/** Sends [message] now instead of at its time. */
fun AppViewModel.sendScheduledNow(message: ScheduledMessage, onResult: (ScheduledSendResult) -> Unit) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            runCatching { ScheduledMessageSender.send(getApplication(), message.id, null) }
                .getOrDefault(ScheduledSendResult.CouldNotStart)
        }
        sendScheduledResult(onResult, result)
    }
}

/** Cancels [message]: its alarm first, then its row, so no alarm is left for a missing row. */
fun AppViewModel.cancelScheduled(message: ScheduledMessage) {
    ScheduledMessageSender.cancel(getApplication(), message.id)
    viewModelScope.launch { withContext(dbDispatcher) { repo.deleteScheduledBlocking(message.id) } }
}

suspend fun AppViewModel.scheduledThumbnail(row: ScheduledMessage, position: Int): Bitmap? =
    runCatching { repo.scheduledThumbnailOnIo(row, position) }.getOrNull()
