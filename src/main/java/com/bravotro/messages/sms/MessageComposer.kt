/*
 * Keeps one composer record per conversation id in an observable map mirrored to the repository,
 * and runs a cancellable delayed send for queued records. submitMessage stores a QUEUED record
 * with a wall-clock deadline, arms an alarm through DelayedMessageSender and starts a coroutine
 * countdown. Whichever of the timer or onAlarm reaches the deadline first calls dispatch, which
 * claims rows from the repository and hands them to SmsSender. startCountdowns rebuilds timers
 * from stored records, and stopCountdowns tears them down.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.mutableStateMapOf
import com.bravotro.messages.crash.CrashReporter
import com.bravotro.messages.data.ComposerRecord
import com.bravotro.messages.data.ComposerState
import com.bravotro.messages.data.Repository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Owns composer send state and the cancellable send countdown. */
class MessageComposer(private val context: Context, private val repo: Repository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error ->
        CrashReporter.record(context, error)
    })
    /**
     * Seeded from the repository at construction; startCountdowns clears and reloads it.
     */
    val compositions = mutableStateMapOf<Long, ComposerRecord>().apply { putAll(repo.composerRecords()) }
    /**
     * Whole seconds left per queued id, rounded up.
     */
    val sendCountdowns = mutableStateMapOf<Long, Int>()
    /**
     * At most one countdown job per id, because startTimer cancels any earlier one first.
     */
    private val timers = mutableMapOf<Long, Job>()

    fun startCountdowns() {
        compositions.clear()
        repo.composerRecords().forEach { (id, stored) ->
            val now = System.currentTimeMillis()
            // The alarm is checked only for QUEUED records, and an already armed alarm is not
            // scheduled a second time.
            val alarmArmed = stored.state == ComposerState.QUEUED && DelayedMessageSender.isArmed(context, id, stored.deadline)
            val restored = stored.restored(now, alarmArmed)
            // Writes back only when restoring changed the record.
            if (restored != stored) repo.saveComposer(id, restored)
            compositions[id] = restored
            if (restored.state == ComposerState.QUEUED) {
                if (!alarmArmed) DelayedMessageSender.schedule(context, id, restored.deadline)
                startTimer(id, restored)
            }
        }
    }
    fun stopCountdowns() { timers.values.forEach { it.cancel() }; timers.clear(); sendCountdowns.clear() }

    /**
     * Any state other than DRAFT counts as pending, which blocks draft saves and new submissions.
     */
    fun pendingSend(id: Long): ComposerRecord? = compositions[id]?.takeIf { it.state != ComposerState.DRAFT }

    private fun persist(id: Long, record: ComposerRecord?) {
        repo.saveComposer(id, record)
        if (record == null) compositions.remove(id) else compositions[id] = record
    }

    fun saveDraft(id: Long, text: String, media: List<Uri>, simId: Int) {
        if (pendingSend(id) != null) return
        val updated = ComposerRecord(text, media.map(Uri::toString), simId)
        if (updated == compositions[id]) return
        // Empty text with no media deletes the stored record instead of keeping an empty draft.
        if (updated.media.isEmpty() && updated.draft.isEmpty()) persist(id, null) else persist(id, updated)
    }

    fun cancelSend(id: Long): ComposerRecord? {
        val stored = pendingSend(id) ?: return null
        // Text and media survive as a DRAFT, and the old deadline is still read from stored so the
        // matching alarm can be cancelled.
        persist(id, stored.copy(state = ComposerState.DRAFT, deadline = 0))
        timers.remove(id)?.cancel(); sendCountdowns.remove(id); DelayedMessageSender.cancel(context, id, stored.deadline)
        return stored
    }

    /**
     * Cancelling first strips a pending record of its timer and alarm before whatever record
     * remains is removed.
     */
    fun clear(id: Long) { cancelSend(id); if (id in compositions) persist(id, null) }

    fun submitMessage(id: Long, draft: String, media: List<Uri>, simId: Int) {
        if (pendingSend(id) != null || (draft.isBlank() && media.isEmpty())) return
        val seconds = repo.settings.sendDelay
        val queued = ComposerRecord(
            draft = draft,
            media = media.map(Uri::toString),
            simId = simId,
            state = ComposerState.QUEUED,
            deadline = System.currentTimeMillis() + seconds * 1000L,
        )
        // A delay of zero or less skips the alarm and the timer and dispatches at once.
        persist(id, queued); if (seconds <= 0) dispatch(id, queued) else { DelayedMessageSender.schedule(context, id, queued.deadline); startTimer(id, queued) }
    }

    private fun startTimer(id: Long, requested: ComposerRecord) {
        timers.remove(id)?.cancel()
        // Converts the wall-clock deadline to elapsedRealtime, so later clock changes do not shift
        // the countdown.
        val deadline = SystemClock.elapsedRealtime() + requested.remainingMillis(System.currentTimeMillis())
        timers[id] = scope.launch {
            // Stops once the record is replaced, cancelled or removed, since it no longer equals
            // requested.
            while (compositions[id] == requested) {
                val remainingMillis = deadline - SystemClock.elapsedRealtime()
                if (remainingMillis <= 0) { dispatch(id, requested); break }
                sendCountdowns[id] = ((remainingMillis + 999) / 1000).toInt()
                // Sleeps to the next whole-second boundary: with 2500 ms left it shows 3 and
                // sleeps 500 ms, and with 2000 ms left it shows 2 and sleeps 1000 ms.
                delay(((remainingMillis - 1) % 1000) + 1)
            }
        }
    }

    suspend fun onAlarm(id: Long, deadline: Long) {
        val stored = compositions[id] ?: run {
            DelayedMessageSender.cancel(context, id, deadline)
            return
        }
        // An alarm for a missing record, or one whose deadline no longer matches, is cancelled and
        // ignored.
        if (!stored.matchesAlarm(deadline)) {
            DelayedMessageSender.cancel(context, id, deadline)
            return
        }
        val now = System.currentTimeMillis()
        // Fired before the deadline, so the alarm is armed again for the same time.
        if (stored.remainingMillis(now) > 0) {
            DelayedMessageSender.schedule(context, id, deadline)
            return
        }
        dispatch(id, stored)?.join()
    }

    fun editReview(id: Long, previous: ComposerRecord, next: ComposerRecord) {
        // Only replaces a REVIEW record that still equals the one the caller saw.
        if (previous.state == ComposerState.REVIEW && compositions[id] == previous) persist(id, next)
    }

    fun confirmReviewedSend(id: Long, reviewed: ComposerRecord) {
        if (reviewed.state == ComposerState.REVIEW && compositions[id] == reviewed) dispatch(id, reviewed)
    }

    private fun dispatch(id: Long, requested: ComposerRecord): Job? {
        val claimed = repo.claimComposer(id, requested)
        sendCountdowns.remove(id); timers.remove(id)?.cancel(); DelayedMessageSender.cancel(context, id, requested.deadline)
        if (claimed.isEmpty()) {
            val stored = repo.composerRecords()[id]
            // An unchanged but unclaimed record moves to REVIEW so it needs confirmation;
            // otherwise memory is resynced with storage.
            if (stored == requested) persist(id, requested.copy(state = ComposerState.REVIEW))
            else if (stored == null) compositions.remove(id) else compositions[id] = stored
            return null
        }
        compositions.remove(id)
        // Released in finally, even when the conversation is missing or a hand-off throws.
        val wakeLock = ReceiverWakeLock.acquire(context, "composer-dispatch")
        return scope.launch {
            try {
                val convo = repo.conversationByIdSuspend(id) ?: return@launch
                // Rows with an empty mediaUri go out as text, the others as media.
                claimed.forEach { row ->
                    if (row.mediaUri.isEmpty()) SmsSender.handOffText(context, repo, convo, row)
                    else SmsSender.handOffMedia(context, repo, convo, row)
                }
            } finally { safeRelease(wakeLock) }
        }
    }
}
