/*
 * Tracks each pending MMS notification from WAP push through the platform download into the
 * message provider, keeping one persisted attempt record per provider row. onWapPush stores a
 * parsed notification and then runs requestPending, which prunes records for rows that have
 * vanished and calls request for each pending row. request starts a platform download into a
 * token-named staging file, with a broadcast PendingIntent whose completion reaches onComplete,
 * and schedules a unique WorkManager job that calls resume when the lease or backoff runs out.
 * onComplete classifies the result, stores the body through retrieve, and then forgets the record,
 * clears the announcement, or books the failure through failed, which moves the record to Backoff
 * or Manual. The public entry points are synchronized on the object, so the read-modify-write
 * cycles on the records never interleave.
 */
package com.bravotro.messages.sms

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.telephony.SmsManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bravotro.messages.data.MmsProviderReader
import com.bravotro.messages.data.MmsRetry
import com.bravotro.messages.data.MmsSupport
import com.bravotro.messages.mms.WspMmsCodec
import com.bravotro.messages.mms.pdu.PduParser
import com.bravotro.messages.mms.store.MmsBox
import java.io.IOException
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Download orchestration for MMS notifications.
 *
 * Two entry points feed it: the incoming-WAP-push receiver, and the pending-MMS
 * sweep. Both check for the same notification, so one arriving over both paths
 * is stored only once.
 *
 * Downloads are driven by an attempt record keyed to one provider row, and the staging
 * file is named by both the row and the attempt token: a stale completion callback —
 * from an abandoned token or a deleted row — cannot affect a current attempt or name
 * another message's file.
 */
object MmsDownloader {

    /** Extra carrying the message's content URI. */
    private const val EXTRA_MMS_URI = "mms_uri"

    /** The attempt token a completion belongs to. */
    private const val EXTRA_TOKEN = "mms_attempt"

    private const val TAG = "MmsDownload"

    /**
     * How long a download may sit with no completion before it is treated as dead, so a
     * request the system silently dropped cannot wedge the message forever.
     */
    private const val LEASE_MS = 15 * 60 * 1_000L

    /**
     * Messages whose retries are exhausted and which need an explicit user retry,
     * observable so the conversation can offer one.
     */
    private val manual = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Read-only view of the in-memory set; only save, request and retryManually change it. The set
     * is not persisted, so after a process restart an id reappears only when request meets its
     * Manual record.
     */
    val manualDownloads: StateFlow<Set<Long>> = manual.asStateFlow()

    /**
     * Each entry's key is the provider row id in decimal and its value is the pipe-joined attempt;
     * requestPending skips keys that do not parse as a number.
     */
    private fun prefs(context: Context) =
        context.getSharedPreferences("mms_downloads", Context.MODE_PRIVATE)

    /**
     * One message's progress: how many attempts have been made and the token naming the
     * current one.
     */
    private data class Attempt(val count: Int, val token: String, val phase: Phase, val due: Long)

    /** Lifecycle of one attempt, persisted so a killed process resumes it correctly. */
    private enum class Phase {
        /** Requested; a completion is expected by [Attempt.due]. */
        InFlight,

        /** Failed; the next attempt waits for [Attempt.due]. */
        Backoff,

        /** Attempts exhausted; needs an explicit user retry. */
        Manual,

        /** The notification is already stored; only its provider announcement is pending. */
        Finished,
    }

    /**
     * Returns null when the row has no record, which request treats as a first attempt.
     */
    private fun attempt(context: Context, id: Long): Attempt? {
        val raw = prefs(context).getString(id.toString(), null) ?: return null
        val p = raw.split('|')
        // The value splits into count, token, phase and due, for example "2|<uuid>|Backoff|90000".
        // A UUID string contains no pipe, so the split always yields four parts for values written
        // by save.
        return Attempt(p[0].toInt(), p[1], Phase.valueOf(p[2]), p[3].toLong())
    }

    private fun save(context: Context, id: Long, state: Attempt?) {
        val editor = prefs(context).edit()
        if (state == null) editor.remove(id.toString())
        else editor.putString(id.toString(), "${state.count}|${state.token}|${state.phase}|${state.due}")
        // commit() rather than apply(): a failed write surfaces as an
        // IllegalStateException instead of silently stranding the message.
        check(editor.commit()) { "Could not save MMS download progress" }
        // Keeps the in-memory set in step with the persisted phase: saving Manual adds the id, and
        // any other phase or a removal drops it.
        manual.value = when (state?.phase) {
            Phase.Manual -> manual.value + id
            else -> manual.value - id
        }
    }

    /**
     * Staging file for this token. It is transport-only: the durable record is the
     * content provider, and the file is released once its completion is handled.
     */
    private fun name(id: Long, token: String?) =
        if (token == null) MmsStaging.nameFor(id) else "mms-recv-$id-$token.dat"

    // ---------------------------------------------------------------------------------
    // Notification intake
    // ---------------------------------------------------------------------------------

    /**
     * A WAP push arrived. When it carries the notification PDU it is stored immediately;
     * a missing or unreadable PDU is logged rather than guessed at. The sweep then
     * requests downloads for everything pending. Synchronized so two pushes for one
     * notification cannot both pass the duplicate check and both store it.
     */
    @Synchronized
    fun onWapPush(context: Context, data: ByteArray? = null, subscriptionId: Int = -1) {
        // Parsing, the duplicate check and storage are handled in announce, which returns without
        // throwing on an unreadable or duplicate notification.
        if (data != null) announce(context, data, subscriptionId)
        else MmsTrace.w(TAG, "WAP push without a PDU")
        // The sweep runs even when nothing was stored, so rows that were already pending still get
        // their downloads requested or rescheduled.
        requestPending(context)
    }

    /**
     * Parses the notification and stores it in the provider, unless the same
     * notification is already waiting there.
     */
    private fun announce(context: Context, data: ByteArray, subscriptionId: Int) {
        val notification = WspMmsCodec().parse(data)
        // parse may return null; comparing against true rejects both null and PDUs of any other
        // message type.
        if (notification?.isNotificationInd() != true) {
            MmsTrace.w(TAG, "WAP push is not a readable MMS notification (${data.size} bytes)")
            return
        }
        // Dedup only the same notification: same content location on the same subscription.
        // A failed provider query counts as no duplicate.
        val location = notification.contentLocation?.trim()
        // Compares trimmed locations, so two notifications that both lack a location match each
        // other on the same subscription.
        val duplicate = runCatching {
            MmsProviderReader(context.contentResolver).pendingDownloads().any {
                it.contentLocation?.trim() == location && it.subscriptionId == subscriptionId
            }
        }.getOrDefault(false)
        if (duplicate) {
            MmsTrace.i(TAG, "MMS notification already waiting, not stored again")
            return
        }
        // A null result is only logged: the notification is not retried here, and later sweeps can
        // only act on rows that exist.
        val uri = MmsFacade.store(context).persist(notification, MmsBox.INBOX, subscriptionId)
        if (uri == null) MmsTrace.w(TAG, "MMS notification could not be stored")
        else MmsTrace.i(TAG, "MMS notification stored as $uri")
    }

    /**
     * Reads one downloaded message from the staging file [fileName], parses it, and hands
     * the body to the provider. [rowId] is the message row Android reported complete.
     * Returns the retry outcome: 0 on success, 1 for a transient failure.
     */
    private fun retrieve(context: Context, rowId: Long, subscriptionId: Int, fileName: String): Int {
        val file = MmsStaging.file(context, fileName)
        // A missing staging file counts as transient (1), so failed schedules a backoff while
        // attempts remain.
        if (!file.isFile) return 1

        val parser = PduParser(file.readBytes())
        val pdu = parser.parse()
        val outcome = MmsRetry.retrieveOutcome(pdu)
        // Only a zero outcome with a parsed PDU is stored, and a store that reports false is
        // treated as transient.
        if (outcome == 0 && pdu != null) {
            val stored = MmsFacade.store(context).finishDownload(rowId, pdu, subscriptionId)
            return if (stored) 0 else 1
        }
        MmsTrace.w(TAG,
            "MMS $rowId download could not be stored: status=${pdu?.retrieveStatus}, " +
                parser.failureReason)
        // Any other outcome goes back to onComplete unchanged, where 3 may clear the announcement
        // and the rest go to failed.
        return outcome
    }

    // ---------------------------------------------------------------------------------
    // Start, resume and retry
    // ---------------------------------------------------------------------------------

    /**
     * Starts a download for every pending notification that has no live attempt of its
     * own. Safe to call repeatedly.
     */
    @Synchronized
    fun requestPending(context: Context) {
        // A query failure is NOT an empty inbox. If the error were treated as "no pending
        // rows", the sweep below would delete every saved attempt, so the message could
        // never be retried. Bail out with all state intact instead.
        val pending = try {
            MmsProviderReader(context.contentResolver).pendingDownloads()
        } catch (e: Exception) {
            MmsTrace.w(TAG, "pending MMS query failed", e)
            return
        }

        // Forget attempts whose message has gone away, so a deleted MMS does not strand
        // the cap or replay a retry against nothing.
        val live = pending.map { it.id }.toSet()
        // Every saved key is checked against the live ids, so a message deleted while it was in
        // backoff or Manual loses its record and staging file.
        for (key in prefs(context).all.keys) {
            val id = key.toLongOrNull() ?: continue
            if (id !in live) forget(context, id)
        }

        MmsFacade.diagnostics.pendingSwept(pending.size)
        MmsTrace.i(TAG, "pending MMS notifications: ${pending.size}")
        // Rows whose attempt is still within its window only get their worker re-enqueued, which
        // KEEP turns into nothing when it already exists.
        pending.forEach { request(context, it) }
    }

    /**
     * The explicit retry once attempts are exhausted: every message waiting for a manual
     * retry starts a fresh attempt.
     */
    @Synchronized
    fun retryManually(context: Context) {
        // Unlike requestPending, a failed provider query here propagates to the caller.
        val pending = MmsProviderReader(context.contentResolver).pendingDownloads()
        for (row in pending) {
            val state = attempt(context, row.id) ?: continue
            if (state.phase != Phase.Manual) continue
            // With the record removed, request finds no attempt and starts again at count 1,
            // giving a fresh budget of three attempts.
            save(context, row.id, null)
            request(context, row)
        }
        // Drops ids that are no longer pending, since those messages have no row left to retry.
        manual.value = manual.value.intersect(pending.map { it.id }.toSet())
    }

    /** Drops all record of one message's attempts and deletes its staging file. */
    private fun forget(context: Context, id: Long) {
        // The staging file of the recorded token is released before the record is dropped, because
        // the token is needed to build its name.
        attempt(context, id)?.let { MmsStaging.release(context, name(id, it.token)) }
        save(context, id, null)
    }

    private fun clearAnnouncement(context: Context, id: Long, state: Attempt) {
        // Persist intent before touching the provider: a storage failure must not let
        // a later sweep download an already-stored message again.
        save(context, id, state.copy(phase = Phase.Finished))
        // Only a successful delete removes the record; otherwise it stays Finished, and the next
        // request for the row tries the delete again.
        if (MmsFacade.store(context).delete(Uri.parse(MmsSupport.messageContentUri(id)))) {
            forget(context, id)
        }
    }

    private fun request(context: Context, row: MmsSupport.PendingDownload) {
        val now = System.currentTimeMillis()
        // The saved attempt decides whether a new download may start at all.
        val existing = attempt(context, row.id)

        when (existing?.phase) {
            Phase.Manual -> {
                manual.value = manual.value + row.id
                return
            }
            Phase.Finished -> {
                clearAnnouncement(context, row.id, existing)
                return
            }
            Phase.InFlight, Phase.Backoff -> {
                // Still within its window: make sure the retry is scheduled, then wait.
                if (existing.due > now) {
                    // Re-enqueuing is harmless: the work name includes token and phase, and the
                    // KEEP policy ignores a duplicate.
                    schedule(context, row.id, existing)
                    return
                }
                // InFlight past its window means no completion ever arrived. The lease
                // has lapsed, so the attempt is dead — count it as one and move on.
                if (existing.phase == Phase.InFlight) {
                    // A lapsed Backoff skips this branch and falls through to start the next
                    // attempt with a higher count.
                    MmsStaging.release(context, name(row.id, existing.token))
                    failed(context, row.id, existing, 1)
                    return
                }
            }
            null -> Unit
        }

        // When no location can be derived, the method returns without saving a record, so every
        // later sweep reaches this check again for the row.
        val location = MmsSupport.downloadLocation(row.contentLocation)
        if (location == null) {
            // Nothing to download from — this row was announced without a location.
            return
        }

        // A row in Backoff after its second attempt starts attempt 3 here; if that one also fails
        // transiently, failed sees count 3 and moves it to Manual.
        val count = (existing?.count ?: 0) + 1
        val token = UUID.randomUUID().toString()
        // The lease ends 900000 ms (15 minutes) from now, and the completion or the worker must
        // settle the attempt by then.
        val state = Attempt(count, token, Phase.InFlight, now + LEASE_MS)
        // Record the attempt before asking the system to do anything: if the process
        // dies between the two, the next sweep finds the lease and recovers rather than
        // starting a second download for the same message.
        save(context, row.id, state)
        // The worker fires when the lease ends; if no completion has arrived, resume leads request
        // to count the InFlight attempt as failed.
        schedule(context, row.id, state)

        val contentUri = MmsSupport.messageContentUri(row.id)
        // The name includes both row id and token, so files from different attempts or messages
        // never collide.
        val name = name(row.id, token)
        MmsFacade.diagnostics.downloadRequested(row.id, location, count)

        try {
            // A null destination is turned into an exception, so it is booked through the same
            // failure path as a rejected request.
            val file = MmsStaging.uriFor(context, name, true)
                ?: throw IOException("No writable MMS destination")

            val complete = Intent("com.bravotro.messages.MMS_DOWNLOAD_COMPLETE")
                // Explicit, so only our own receiver gets the completion.
                .setComponent(ComponentName(context, MmsDownloadReceiver::class.java))
                // One record per message AND attempt, so a stale completion can never
                // overwrite, or clear the token of, a newer attempt through Intent identity.
                .setData(Uri.parse("messages:download/${row.id}/$token"))
                .putExtra(EXTRA_MMS_URI, contentUri)
                .putExtra(EXTRA_TOKEN, state.token)
                .putExtra("mms_subscription_id", row.subscriptionId)

            // Every completion uses request code 0, so only the data URI keeps PendingIntents for
            // different attempts apart, since intent identity compares data but not extras.
            val callback = PendingIntent.getBroadcast(
                context, 0, complete,
                // Mutable so the platform can add its result to the completion.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            // The request goes through the SmsManager for the row's own subscription.
            SmsSender.manager(context, row.subscriptionId)
                .downloadMultimediaMessage(context, location, file, /* configOverrides = */ null, callback)
            MmsTrace.i(TAG, "MMS download requested for $contentUri from $location " +
                "(attempt $count) into $file")
        } catch (e: Exception) {
            // Any exception while building or sending the request counts as a transient failure of
            // this attempt, and its staging file is released.
            MmsTrace.w(TAG, "MMS download request failed for $contentUri", e)
            MmsStaging.release(context, name)
            failed(context, row.id, state, 1)
        }
    }

    /** Books a failed attempt: automatic backoff while budget remains, manual after. */
    private fun failed(context: Context, id: Long, state: Attempt, outcome: Int) {
        val contentUri = MmsSupport.messageContentUri(id)
        // A non-transient outcome goes straight to Manual. A transient one goes to Manual only
        // once three attempts are used: count 1 or 2 gets a backoff, count 3 does not.
        if (outcome != 1 || state.count >= 3) {
            // Manual carries no deadline, and request returns early for this phase before due is
            // ever read.
            save(context, id, state.copy(phase = Phase.Manual, due = 0L))
            MmsTrace.w(TAG, "MMS $contentUri needs manual retry (code $outcome)")
            return
        }
        // The delay grows with the attempt count through MmsRetry.delayFor.
        val delay = MmsRetry.delayFor(state.count)
        val waiting = state.copy(phase = Phase.Backoff, due = System.currentTimeMillis() + delay)
        save(context, id, waiting)
        // The work name now ends in Backoff, so it differs from the InFlight job enqueued earlier
        // for the same token.
        schedule(context, id, waiting)
        MmsTrace.w(TAG, "MMS $contentUri failed (code $outcome), retrying in ${delay}ms")
    }

    // ---------------------------------------------------------------------------------
    // Completion
    // ---------------------------------------------------------------------------------

    /**
     * The platform finished a download. Parses the PDU, hands the body to the provider,
     * and either clears the notification or books the failure — in every case releasing
     * the staging file, so nothing accumulates in app-private storage.
     */
    @Synchronized
    fun onComplete(
        context: Context,
        uri: String?,
        resultCode: Int,
        httpStatus: Int,
        subscriptionId: Int,
        token: String?,
    ) {
        // The id is the last path segment of the content URI, so a URI ending in "/42" yields 42;
        // a URI that is null, non-numeric, or gives zero or less is ignored.
        val id = uri?.substringAfterLast('/')?.toLongOrNull()?.takeIf { it > 0 } ?: return
        // Reading the record before the token check lets a stale completion return without
        // changing any recorded attempt.
        val existing = attempt(context, id)
        // A completion from an abandoned attempt must not disturb the current one.
        if (token != null && (token != existing?.token || existing?.phase != Phase.InFlight)) {
            MmsStaging.release(context, name(id, token))
            return
        }

        // A null token resolves to the name MmsStaging.nameFor gives for the row, not a
        // token-based one.
        val name = name(id, token)

        // A completion without a token belongs to no recorded attempt. If an attempt
        // already exists, the callback is a stale duplicate: discard it. Otherwise it is
        // adopted below under a fresh attempt.
        if (token == null && existing != null) {
            MmsStaging.release(context, name)
            return
        }

        // Only rows still pending are considered; a completion for a row that has left the pending
        // list is handled as a deletion.
        val row = MmsProviderReader(context.contentResolver).pendingDownloads()
            .firstOrNull { it.id == id }
        if (row == null) { // the message was already deleted
            MmsStaging.release(context, name)
            // Forgetting also removes any record and staging file left over from earlier attempts.
            forget(context, id)
            return
        }

        // A completion with no recorded attempt is adopted rather than dropped —
        // discarding it would strand the message.
        val state = existing ?: Attempt(1, UUID.randomUUID().toString(), Phase.InFlight, 0L)

        MmsFacade.diagnostics.downloadCompleted(id, resultCode, httpStatus)
        // Only a zero classification goes on to read the staging file; every other code is used
        // directly as the outcome.
        val classified = MmsRetry.classify(resultCode, httpStatus)
        val outcome = if (classified == 0) {
            // Parsing or storage exceptions count as transient (1) rather than escaping, so the
            // staging file is still released below.
            try {
                // Recipient recorded for the row; the broadcast extra is only a fallback.
                retrieve(context, id, row.subscriptionId.takeIf { it >= 0 } ?: subscriptionId, name)
            } catch (e: Exception) {
                MmsTrace.w(TAG, "MMS $id download could not be stored", e)
                1
            }
        } else classified

        // The staging file is released whatever the outcome.
        MmsStaging.release(context, name)

        // An adopted completion carries count 1, so a transient failure here books a backoff
        // instead of going to Manual.
        when {
            // After a successful store, the record and any staging file are dropped; the provider
            // row now holds the message.
            outcome == 0 ->
                forget(context, id) // the record is spent
            // A permanent failure of a downloaded body, or a 404/410 from the carrier,
            // cannot be fetched again: remove the stale announcement.
            outcome == 3 && (classified == 0 ||
                resultCode == SmsManager.MMS_ERROR_HTTP_FAILURE &&
                httpStatus in setOf(
                    HttpURLConnection.HTTP_NOT_FOUND,
                    HttpURLConnection.HTTP_GONE,
                )) ->
                clearAnnouncement(context, id, state)
            else -> failed(context, id, state, outcome)
        }
    }

    // ---------------------------------------------------------------------------------
    // Worker plumbing
    // ---------------------------------------------------------------------------------

    private fun schedule(context: Context, id: Long, state: Attempt) {
        // The initial delay is due minus now, floored at zero: a due time 90000 ms away waits 90
        // seconds, and one already past runs at once.
        val request = OneTimeWorkRequestBuilder<MmsDownloadRetryWorker>()
            .setInputData(workDataOf("row" to id))
            .setInitialDelay(
                (state.due - System.currentTimeMillis()).coerceAtLeast(0L),
                TimeUnit.MILLISECONDS,
            )
            .build()

        // KEEP means an enqueue whose name matches pending work is ignored, so repeated sweeps
        // never stack workers for the same attempt and phase.
        WorkManager.getInstance(context).enqueueUniqueWork(
            // The phase is part of the identity: a message can move from InFlight to
            // Backoff while the attempt count stays the same.
            "mms-download-$id-${state.token}-${state.phase}",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    /** Re-evaluates one message after a backoff elapses. Called by the retry worker. */
    @Synchronized
    fun resume(context: Context, id: Long) {
        // resume re-reads the provider instead of trusting the worker input: a row that is gone is
        // forgotten, and a live one is re-evaluated by request from its saved phase.
        val row = MmsProviderReader(context.contentResolver).pendingDownloads()
            .firstOrNull { it.id == id }
        if (row == null) forget(context, id) else request(context, row)
    }
}
