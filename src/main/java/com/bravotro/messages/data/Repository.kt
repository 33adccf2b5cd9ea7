/*
 * Reads conversation recipients, notification settings and stored messages from a SQLite database.
 * The blocking methods run their queries on the calling thread. Each suspend wrapper hands the
 * same work to dbExecutor and resumes the coroutine with the result or the thrown error. It skips
 * the work if the coroutine is no longer active when the task runs. mmsRecipientsForSendBlocking
 * builds on recipientsBlocking to choose the addresses for a group send.
 */
package com.bravotro.messages.data

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Log
import com.bravotro.messages.sms.MmsFacade
import com.bravotro.messages.sms.SmsSender
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class Repository(app: Application) {
    val context: Context = app.applicationContext
    val db: SQLiteOpenHelper = MessagesDb(context)
    /** The one thread that runs database work for the suspend members. */
    val dbExecutor: Executor = Executors.newSingleThreadExecutor { Thread(it, "messages-db") }
    val settings = SettingsStore(context)

    private val changeCount = MutableStateFlow(0L)
    /** Rises with every write; whatever shows database rows re-reads them when it changes. */
    val changes: StateFlow<Long> = changeCount.asStateFlow()

    fun notifyChanged() = changeCount.update { it + 1 }

    /**
     * Returns the conversation's addresses sorted by address, or an empty list when it has no
     * recipient rows.
     */
    fun recipientsBlocking(convId: Long): List<String> {
        db.readableDatabase.rawQuery(
            "SELECT address FROM conversation_recipients WHERE conversation_id=? ORDER BY address",
            arrayOf(convId.toString())
        ).use { c -> val list = mutableListOf<String>(); while (c.moveToNext()) list.add(c.getString(0)); return list }
    }

    // Without a stored row, notifications count as enabled.
    suspend fun getConversationNotificationsEnabled(cid: Long): Boolean = suspendCancellableCoroutine { k ->
        dbExecutor.execute { if (k.isActive) { try { k.resumeWith(runCatching { db.readableDatabase.rawQuery(
            "SELECT notifications_enabled FROM conversation_notifications WHERE conversation_id=?", arrayOf(cid.toString())).use { c -> if (c.moveToFirst()) c.getInt(0) == 1 else true } }) } catch (t: Throwable) { k.resumeWith(Result.failure(t)) } } }
    }

    /**
     * A conversation counts as a group only with more than one recipient row: two addresses give
     * true, while one or none give false.
     */
    suspend fun isGroup(cid: Long): Boolean = suspendCancellableCoroutine { k ->
        dbExecutor.execute { if (k.isActive) { try { k.resumeWith(runCatching { recipientsBlocking(cid).size > 1 }) } catch (t: Throwable) { k.resumeWith(Result.failure(t)) } } }
    }

    /**
     * Chooses addresses from the first of these that has any: the message's own recipientSends,
     * then the newest matching outgoing row's stored recipient_sends, then all recipients minus
     * the host address.
     */
    fun mmsRecipientsForSendBlocking(msg: Message): List<String> {
        val all = recipientsBlocking(msg.conversationId)
        // With one or zero recipients the conversation is not a group: its one address is the list.
        if (all.size <= 1) return all
        msg.recipientSends.takeIf { it.isNotEmpty() }?.map { it.address }?.let { return it }
        // Matches an outgoing row with the same conversation and timestamp, and the highest id
        // wins when several match.
        db.readableDatabase.rawQuery(
            "SELECT recipient_sends FROM messages WHERE conversation_id=? AND is_me=1 AND timestamp=? ORDER BY id DESC LIMIT 1",
            arrayOf(msg.conversationId.toString(), msg.timestamp.toString())
        ).use { c ->
            if (c.moveToFirst()) {
                val fromDb = RecipientSend.decode(c.getString(0))
                if (fromDb.isNotEmpty()) return fromDb.map { it.address }
            }
        }
        // The host address comes from the message, or else from the conversation row, and is null
        // when neither has it.
        val me = msg.hostAddress ?: db.readableDatabase.rawQuery(
            "SELECT host_address FROM conversations WHERE id=?", arrayOf(msg.conversationId.toString())
        ).use { c -> if (c.moveToFirst()) c.getString(0) else null }
        // A blank or missing host keeps every recipient; otherwise [a, b, me] becomes [a, b].
        return if (me.isNullOrBlank()) all else all.filterNot { it == me }
    }

    suspend fun mmsRecipientsForSend(msg: Message): List<String> =
        suspendCancellableCoroutine { k ->
            dbExecutor.execute { if (k.isActive) { try { k.resumeWith(runCatching { mmsRecipientsForSendBlocking(msg) }) } catch (t: Throwable) { k.resumeWith(Result.failure(t)) } } }
        }

    /**
     * Reads columns by position, except rich_parts and mms_http_status, which are looked up by
     * name. Photo and audio part ids use the same decoder, and the result is null when no row has
     * the id.
     */
    suspend fun messageByIdSuspend(id: Long): Message? = suspendCancellableCoroutine { k ->
        dbExecutor.execute { if (k.isActive) { try { k.resumeWith(runCatching { db.readableDatabase.rawQuery(
            "SELECT conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions,sub_id,recipient_sends,sms_error,photo_part_ids,transport,photo_uris,audio_part_ids,mms_http_status,rich_parts\n               FROM messages WHERE id=?", arrayOf(id.toString())).use { c -> if (c.moveToFirst()) Message(id, c.getLong(0), c.getString(1), c.getLong(2), c.getInt(3)==1, c.getString(4), c.getString(5), c.getString(6), parseReactions(c.getString(7)), subId = c.getInt(8), transport = c.getString(12), recipientSends = RecipientSend.decode(c.getString(9)), smsError = c.getInt(10), imagePartIds = decodePhotoPartIds(c.getString(11)), storedPhotoUris = PhotoUris.decode(c.getString(13)), richParts = RichPart.decode(c.getString(c.getColumnIndexOrThrow("rich_parts"))), audioPartIds = decodePhotoPartIds(c.getString(14)),
                mmsHttpStatus = c.getInt(c.getColumnIndexOrThrow("mms_http_status")))
            else null } }) } catch (t: Throwable) { k.resumeWith(Result.failure(t)) } } }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> runOnIo(block: () -> T): T =
        suspendCancellableCoroutine<Any?> { cont -> dbExecutor.execute(RunOnIoTask(cont, block)) } as T

    // ---- conversations ----

    private fun longOrNull(sql: String, vararg args: String): Long? =
        db.readableDatabase.rawQuery(sql, args).use { c -> if (c.moveToFirst()) c.getLong(0) else null }

    // A live conversation for the address; with singleOnly only one with exactly one recipient.
    private fun liveConversation(normalized: String, singleOnly: Boolean): Long? = longOrNull(
        "SELECT c.id FROM conversations c\n               WHERE c.address=? AND c.deleted_at=0\n                 " +
            (if (singleOnly) "AND (SELECT count(*) FROM conversation_recipients r WHERE r.conversation_id=c.id)=1 " else "") +
            "\n               ORDER BY (SELECT count(*) FROM conversation_recipients r WHERE r.conversation_id=c.id)=1 DESC, c.id ASC\n               LIMIT 1",
        normalized,
    )

    fun conversationIdForAddressBlocking(address: String): Long? =
        liveConversation(normalizeAddress(address).ifEmpty { address }, singleOnly = false)

    suspend fun conversationIdForAddress(address: String): Long? = runOnIo { conversationIdForAddressBlocking(address) }

    /**
     * The one-to-one conversation for the address, also a trashed one, or a new one named after
     * the contact. A user-started lookup ([restore]) brings a trashed conversation back.
     */
    private fun lookupOrCreate(address: String, name: String?, restore: Boolean): Long {
        val normalized = normalizeAddress(address).ifEmpty { address }
        val id = liveConversation(normalized, singleOnly = true)
            ?: longOrNull("SELECT id FROM conversations WHERE address=?", normalized)?.takeIf {
                (longOrNull("SELECT count(*) FROM conversation_recipients WHERE conversation_id=?", it.toString()) ?: 0L) <= 1L
            }
        if (id == null) {
            val w = db.writableDatabase
            val cv = ContentValues().apply {
                put("address", normalized)
                put("name", name ?: resolveName(normalized) ?: normalized)
            }
            val created = w.insert("conversations", null, cv)
            if (created > 0) {
                w.execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)", arrayOf(created, normalized))
                upsertParticipant(w, address)
            }
            notifyChanged()
            return created
        }
        if (restore) {
            val cv = ContentValues().apply { put("deleted_at", 0); put("archived", 0) }
            if (db.writableDatabase.update("conversations", cv, "id=? AND deleted_at>0", arrayOf(id.toString())) > 0) notifyChanged()
        }
        return id
    }

    fun getOrCreateConversationBlocking(address: String, name: String? = null): Long = lookupOrCreate(address, name, restore = true)

    suspend fun getOrCreateConversation(address: String, name: String? = null): Long =
        runOnIo { getOrCreateConversationBlocking(address, name) }

    /** The conversation an incoming message from [address] goes to; a trashed one stays trashed. */
    fun conversationForInboundBlocking(address: String): Long = lookupOrCreate(address, null, restore = false)

    fun conversationByIdBlocking(id: Long): Conversation? = db.readableDatabase.rawQuery(
        CONVERSATION_COLUMNS + "WHERE c.id=? AND c.deleted_at=0", arrayOf(id.toString()),
    ).use { c -> if (c.moveToFirst()) conversationAt(c) else null }

    suspend fun conversationByIdSuspend(id: Long): Conversation? = conversationByIdOnIo(this, id)

    fun scheduledMessageByIdBlocking(id: Long): ScheduledMessage? = db.readableDatabase.rawQuery(
        "SELECT id,conversation_id,body,timestamp,sub_id,${ScheduledPhotos.COUNT},edit_revision FROM scheduled_messages WHERE id=?",
        arrayOf(id.toString()),
    ).use { c ->
        if (!c.moveToFirst()) null
        else ScheduledMessage(c.getLong(0), c.getLong(1), c.getString(2), c.getLong(3), c.getInt(4), c.getInt(5), c.getLong(6))
    }

    fun upsertParticipant(db: SQLiteDatabase, address: String) {
        db.execSQL(
            "INSERT OR IGNORE INTO participants(normalized_destination, display_destination) VALUES(?,?)",
            arrayOf(normalizeAddress(address).ifEmpty { address }, address.trim()),
        )
    }

    /** Names a group after its members unless the user gave it a title. */
    fun ensureGroupTitle(conversationId: Long) {
        val members = recipientsBlocking(conversationId)
        if (members.size < 2) return
        db.writableDatabase.execSQL(
            "UPDATE conversations SET group_title=? WHERE id=? AND group_title_custom=0",
            arrayOf(members.joinToString(", ") { resolveName(it) ?: it }, conversationId),
        )
    }

    fun refreshConversationSnippetFor(conversationId: Long) {
        db.writableDatabase.execSQL(
            "UPDATE conversations SET\n                 snippet=COALESCE((SELECT CASE WHEN locked=1 THEN '@Lock' WHEN media_type='image' THEN 'Photo' ELSE body END FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC, id DESC LIMIT 1),''),\n                 timestamp=COALESCE((SELECT MAX(timestamp) FROM messages WHERE conversation_id=conversations.id AND deleted_at=0),0),\n                 last_is_me=COALESCE((SELECT is_me FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC LIMIT 1),0)\n               WHERE id=?",
            arrayOf(conversationId),
        )
    }

    // ---- sending ----

    /**
     * Rewrites one outgoing message's per-recipient sends through [change], which gets the stored
     * rows and the message status. The status becomes the rows' aggregate, a partial failure
     * counting as failed so the failed recipients can be retried. [sim] replaces the SIM and
     * [sentError] the error code when given. False when the message is gone.
     */
    fun updateRecipientSends(
        id: Long,
        sim: Int?,
        sentError: Int?,
        change: (List<RecipientSend>, String) -> List<RecipientSend>,
    ): Boolean {
        val w = db.writableDatabase
        w.beginTransaction()
        val updated = try {
            val (old, status) = w.rawQuery(
                "SELECT recipient_sends,status FROM messages WHERE id=? AND is_me=1 AND deleted_at=0", arrayOf(id.toString()),
            ).use { c -> if (c.moveToFirst()) RecipientSend.decode(c.getString(0)) to c.getString(1) else return false }
            val rows = change(old, status)
            val aggregate = RecipientSend.aggregate(rows)
                .let { if (it == RecipientSend.STATUS_PARTIAL) RecipientSend.STATUS_FAILED else it }
            val cv = ContentValues().apply {
                put("recipient_sends", RecipientSend.encode(rows))
                if (rows.isNotEmpty()) put("status", aggregate)
                if (sim != null) put("sub_id", sim)
                if (sentError != null && (sentError == 0 || aggregate == RecipientSend.STATUS_FAILED)) put("sms_error", sentError)
                if (rows.isNotEmpty() && aggregate == RecipientSend.STATUS_DELIVERED) put("delivered_at", System.currentTimeMillis())
            }
            val n = w.update("messages", cv, "id=?", arrayOf(id.toString()))
            w.setTransactionSuccessful()
            n == 1 && (rows != old || status != cv.getAsString("status"))
        } finally {
            w.endTransaction()
        }
        if (updated) notifyChanged()
        return true
    }

    fun isAddressBlocked(address: String): Boolean =
        longOrNull("SELECT 1 FROM blocked_numbers WHERE number IN (?,?)", address, normalizeAddress(address)) != null

    /** The recipients an MMS can go to: the blocked ones are left out. */
    fun filterMmsRecipients(addresses: List<String>): List<String> = addresses.filterNot(::isAddressBlocked)

    private fun insertOutgoing(conversationId: Long, values: ContentValues): Long {
        val now = System.currentTimeMillis()
        values.apply {
            put("conversation_id", conversationId); put("timestamp", now); put("is_me", 1); put("status", "sending")
        }
        val id = db.writableDatabase.insert("messages", null, values)
        if (id > 0) {
            if (settings.returnArchivedOnReply) unarchive(db.writableDatabase, conversationId)
            refreshConversationSnippetFor(conversationId)
            notifyChanged()
        }
        return id
    }

    /**
     * Stores an outgoing text as sending; null when the row could not be written. With "send long
     * texts as MMS" on, a text of more SMS parts than the carrier's SMS-to-MMS threshold (one part
     * when the carrier sets none) is stored as MMS, and goes out as one.
     */
    fun sendText(conversationId: Long, body: String, subId: Int): Message? {
        val mms = settings.longTextMms && SmsSender.manager(context, subId).divideMessage(body).size >
            MmsFacade.profiles(context).of(subId).smsToMmsTextThreshold().coerceAtLeast(1)
        val id = insertOutgoing(conversationId, ContentValues().apply {
            put("body", body); put("media_type", "text"); put("transport", if (mms) "mms" else "sms"); put("sub_id", subId)
        })
        return if (id <= 0) null else messageByIdBlocking(id)
    }

    /** Stores an outgoing MMS with [uris]; those named by [richParts] go as rich parts, the rest as photos. */
    fun sendPhotos(
        conversationId: Long,
        uris: List<String>,
        body: String,
        subId: Int,
        richParts: List<RichPart> = emptyList(),
    ): Message {
        val photos = uris.filterNot { uri -> richParts.any { it.uri == uri } }
        val id = insertOutgoing(conversationId, ContentValues().apply {
            put("body", body); put("transport", "mms"); put("sub_id", subId)
            put("media_type", if (photos.isNotEmpty()) "image" else richParts.firstOrNull()?.kind ?: "image")
            put("media_uri", uris.firstOrNull() ?: "")
            put("photo_uris", PhotoUris.encode(photos))
            put("rich_parts", RichPart.encode(richParts))
        })
        check(id > 0) { "Could not store outgoing MMS" }
        return checkNotNull(messageByIdBlocking(id))
    }

    private fun messageByIdBlocking(id: Long): Message? = db.readableDatabase.rawQuery(
        "SELECT conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions,sub_id,recipient_sends,sms_error,photo_part_ids,transport,photo_uris,audio_part_ids,mms_http_status,rich_parts,host_address FROM messages WHERE id=?",
        arrayOf(id.toString()),
    ).use { c ->
        if (!c.moveToFirst()) null else Message(
            id, c.getLong(0), c.getString(1), c.getLong(2), c.getInt(3) == 1, c.getString(4), c.getString(5), c.getString(6),
            parseReactions(c.getString(7)), subId = c.getInt(8), transport = c.getString(12),
            recipientSends = RecipientSend.decode(c.getString(9)), smsError = c.getInt(10),
            imagePartIds = decodePhotoPartIds(c.getString(11)), storedPhotoUris = PhotoUris.decode(c.getString(13)),
            richParts = RichPart.decode(c.getString(16)), audioPartIds = decodePhotoPartIds(c.getString(14)),
            mmsHttpStatus = c.getInt(15), hostAddress = c.getString(17),
        )
    }

    suspend fun claimSmsRecipients(
        messageId: Long,
        recipients: List<String>,
        retry: Boolean,
        subscriptionId: Int,
        direct: Boolean,
        partCount: Int,
        trackDelivery: Boolean,
    ): List<RecipientSend> =
        claimSmsRecipientsOnIo(this, messageId, subscriptionId, retry, recipients, partCount, direct, trackDelivery)

    /** Records the radio's result for one part sent to one recipient. */
    suspend fun recordSmsResult(
        messageId: Long,
        address: String,
        attempt: Int,
        part: Int,
        partCount: Int,
        resultCode: Int,
    ): SmsResultEffects {
        val error = resultCode.takeIf { it != android.app.Activity.RESULT_OK }
        return recordSmsResultOnIo(messageId, error, address, null, attempt, part, partCount, error?.let { "error $it" } ?: "")
    }

    suspend fun markMessageStatusSuspend(id: Long, status: String, resultCode: Int = 0, httpStatus: Int = 0) = runOnIo {
        val cv = ContentValues().apply { put("status", status); put("sms_error", resultCode); put("mms_http_status", httpStatus) }
        if (db.writableDatabase.update("messages", cv, "id=?", arrayOf(id.toString())) > 0) notifyChanged()
    }

    // ---- composer records ----

    fun composerRecords(): Map<Long, ComposerRecord> =
        db.readableDatabase.rawQuery("SELECT conversation_id,record FROM composer_records", null).use { c ->
            buildMap { while (c.moveToNext()) runCatching { ComposerRecord.decode(c.getString(1)) }.onSuccess { put(c.getLong(0), it) } }
        }

    /** Stores the record for a conversation, or removes it when [record] is null. */
    fun saveComposer(conversationId: Long, record: ComposerRecord?) {
        val w = db.writableDatabase
        if (record == null) w.delete("composer_records", "conversation_id=?", arrayOf(conversationId.toString()))
        else w.insertWithOnConflict("composer_records", null, ContentValues().apply {
            put("conversation_id", conversationId); put("record", record.encode())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Turns a pending record into outgoing messages, once: only while the stored record still equals
     * [requested], and removing it in the same transaction. Empty when it was changed or is a draft.
     */
    fun claimComposer(conversationId: Long, requested: ComposerRecord): List<Message> {
        val w = db.writableDatabase
        w.beginTransaction()
        val claimed = try {
            if (requested.state == ComposerState.DRAFT || composerRecords()[conversationId] != requested) return emptyList()
            w.delete("composer_records", "conversation_id=?", arrayOf(conversationId.toString()))
            val message = if (requested.media.isEmpty()) sendText(conversationId, requested.draft, requested.simId)
            else sendPhotos(conversationId, requested.media, requested.draft, requested.simId, requested.media.mapNotNull {
                when {
                    RichPart.isCardFile(it) -> RichPart(RichPart.CARD, it)
                    OutgoingVideo.isComposerVideo(it) -> RichPart(RichPart.VIDEO, it)
                    else -> null
                }
            })
            w.setTransactionSuccessful()
            listOfNotNull(message)
        } finally {
            w.endTransaction()
        }
        notifyChanged()
        return claimed
    }

    // ---- start-up maintenance ----

    /** Puts back the database an import left behind when it was cut off before finishing. */
    fun recoverInterruptedImport() {
        val live = context.getDatabasePath(DB_NAME)
        val preImport = File(live.parent, PRE_IMPORT_BACKUP_NAME)
        val temp = File(live.parent, IMPORT_TEMP_NAME)
        val liveExists = live.isFile && live.length() > 0L
        val source = when (ImportRecovery.decide(liveExists, preImport.isFile, temp.isFile && isValidDatabase(temp))) {
            ImportRecovery.Action.NONE -> null
            ImportRecovery.Action.RESTORE_PRE_IMPORT -> preImport
            ImportRecovery.Action.PROMOTE_TEMP -> temp
        }
        if (source != null && runCatching { source.copyTo(live, overwrite = true) }.isSuccess) {
            Log.w(TAG_IMPORT, "recovered an interrupted restore from ${source.name}")
        }
        // Leftovers go only once a database is in place; else the snapshot waits for the next start.
        if (live.isFile && live.length() > 0L) {
            temp.delete(); preImport.delete()
        } else if (temp.isFile && !isValidDatabase(temp)) {
            temp.delete()
        }
    }

    internal fun isValidDatabase(file: File): Boolean = runCatching {
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { d ->
            d.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name='messages'", null).use { it.moveToFirst() }
        }
    }.getOrDefault(false)

    /**
     * Gives every conversation its recipient and participant rows, then merges live one-to-one
     * conversations whose addresses normalise alike into the oldest of them.
     */
    suspend fun migrateParticipants() = runOnIo {
        val w = db.writableDatabase
        w.beginTransaction()
        var merged = false
        try {
            w.execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) SELECT id, address FROM conversations WHERE id NOT IN (SELECT conversation_id FROM conversation_recipients)")
            w.rawQuery("SELECT DISTINCT address FROM conversation_recipients", null).use { c ->
                while (c.moveToNext()) upsertParticipant(w, c.getString(0))
            }
            val groups = HashSet<Long>()
            w.rawQuery("SELECT conversation_id FROM conversation_recipients GROUP BY conversation_id HAVING count(*)>1", null).use { c ->
                while (c.moveToNext()) groups.add(c.getLong(0))
            }
            val targets = HashMap<String, Long>()
            w.rawQuery("SELECT id, address, deleted_at FROM conversations ORDER BY id", null).use { c ->
                while (c.moveToNext()) {
                    val id = c.getLong(0)
                    if (c.getLong(2) != 0L || id in groups) continue
                    val key = normalizeAddress(c.getString(1))
                    val target = targets[key]
                    if (key.isEmpty() || target == null) { targets[key] = id; continue }
                    mergeConversation(w, id, target)
                    merged = true
                }
            }
            w.setTransactionSuccessful()
        } finally {
            w.endTransaction()
        }
        if (merged) {
            w.execSQL("UPDATE conversations SET\n                 snippet=COALESCE((SELECT CASE WHEN locked=1 THEN '@Lock' WHEN media_type='image' THEN 'Photo' ELSE body END FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC, id DESC LIMIT 1),''),\n                 timestamp=COALESCE((SELECT MAX(timestamp) FROM messages WHERE conversation_id=conversations.id AND deleted_at=0),0),\n                 last_is_me=COALESCE((SELECT is_me FROM messages WHERE conversation_id=conversations.id AND deleted_at=0 ORDER BY timestamp DESC LIMIT 1),0)\n               WHERE id IN (SELECT DISTINCT conversation_id FROM messages WHERE deleted_at=0)")
            notifyChanged()
        }
    }

    // The target keeps its draft when it has one, and is archived if either was.
    private fun mergeConversation(w: SQLiteDatabase, sourceId: Long, targetId: Long) {
        fun draftAndArchived(id: Long) = w.rawQuery("SELECT draft, archived FROM conversations WHERE id=?", arrayOf(id.toString()))
            .use { c -> if (c.moveToFirst()) (c.getString(0) ?: "") to c.getInt(1) else null }
        val (targetDraft, targetArchived) = draftAndArchived(targetId) ?: return
        val (sourceDraft, sourceArchived) = draftAndArchived(sourceId) ?: return
        w.execSQL("UPDATE conversations SET draft=?, archived=?, unread_count=unread_count+COALESCE((SELECT unread_count FROM conversations WHERE id=?),0) WHERE id=?",
            arrayOf(targetDraft.ifEmpty { sourceDraft }, if (targetArchived == 1 || sourceArchived == 1) 1 else 0, sourceId, targetId))
        val ids = arrayOf(targetId.toString(), sourceId.toString())
        w.execSQL("UPDATE messages SET conversation_id=? WHERE conversation_id=?", ids)
        w.execSQL("UPDATE conversation_notifications SET conversation_id=?\n                       WHERE conversation_id=? AND NOT EXISTS(\n                         SELECT 1 FROM conversation_notifications WHERE conversation_id=?)", ids + targetId.toString())
        w.execSQL("DELETE FROM conversations WHERE id=?", arrayOf(sourceId.toString()))
    }

    /**
     * Deletes what has been kept longer than its bucket allows: trashed and blocked conversations
     * with their messages, and keyword-blocked messages.
     */
    suspend fun purgeRetainedSuspend(buckets: Set<RetentionBucket>, trashDays: Int, spamDays: Int) = runOnIo {
        if (buckets.isEmpty()) return@runOnIo
        val now = System.currentTimeMillis()
        val w = db.writableDatabase
        w.beginTransaction()
        try {
            for (bucket in listOf(RetentionBucket.TRASH, RetentionBucket.BLOCKED_SENDERS, RetentionBucket.KEYWORD_MESSAGES)) {
                if (bucket !in buckets) continue
                val where = RetentionPolicy.sql(bucket)
                val args = arrayOf(RetentionPolicy.cutoffFor(bucket, now, trashDays, spamDays).toString())
                if (bucket == RetentionBucket.KEYWORD_MESSAGES) {
                    w.execSQL("DELETE FROM messages WHERE $where", args)
                } else {
                    w.execSQL("DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE $where)", args)
                    w.execSQL("DELETE FROM conversations WHERE $where", args)
                }
            }
            w.setTransactionSuccessful()
        } finally {
            w.endTransaction()
        }
        notifyChanged()
    }

    suspend fun totalConversationCount(): Int = runOnIo {
        longOrNull("SELECT COUNT(*) FROM conversations WHERE deleted_at=0")?.toInt() ?: 0
    }

    suspend fun totalMessageCount(): Int = runOnIo {
        longOrNull("SELECT COUNT(*) FROM messages WHERE deleted_at=0")?.toInt() ?: 0
    }

    // ---- the system provider and contacts ----

    /** Copies the phone's SMS and MMS messages that this database does not hold yet. */
    suspend fun syncFromSystem() = runOnIo { syncFromSystemBlocking() }

    private fun syncFromSystemBlocking() {
        val known = HashSet<Long>()
        db.readableDatabase.rawQuery("SELECT transport, sys_id FROM message_provider_ids", null).use { c ->
            while (c.moveToNext()) known.add(ProviderPresence.key(c.getString(0), c.getLong(1)))
        }
        val touched = LinkedHashSet<Long>()
        val w = db.writableDatabase
        w.beginTransaction()
        try {
            syncSms(known, touched)
            syncMms(known, touched)
            for (id in touched) refreshConversationSnippetFor(id)
            w.setTransactionSuccessful()
        } finally {
            w.endTransaction()
        }
        if (touched.isNotEmpty()) notifyChanged()
    }

    // Adds one provider message; an incoming unread one raises its conversation's unread count.
    private fun adoptProviderMessage(transport: String, sysId: Long, address: String, values: ContentValues, read: Boolean): Long {
        val conversationId = conversationForInboundBlocking(address)
        val isMe = values.getAsInteger("is_me") == 1
        values.apply {
            put("conversation_id", conversationId); put("transport", transport); put("sys_id", sysId)
            put("status", if (isMe) "sent" else "received"); put("address", if (isMe) "" else address)
        }
        val w = db.writableDatabase
        val id = w.insertOrThrow("messages", null, values)
        w.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id) VALUES(?,?,?)", arrayOf(id, transport, sysId))
        if (!isMe && !read) w.execSQL("UPDATE conversations SET unread_count=unread_count+1 WHERE id=?", arrayOf(conversationId))
        if (ReplyArchivePolicy.canReturn(settings.returnArchivedOnReply, !isMe, InboundKind.NORMAL)) unarchive(w, conversationId)
        return conversationId
    }

    /** Brings an archived conversation back to the inbox. */
    internal fun unarchive(w: SQLiteDatabase, conversationId: Long) =
        w.execSQL("UPDATE conversations SET archived=0 WHERE id=? AND archived=1", arrayOf(conversationId))

    private fun syncSms(known: Set<Long>, touched: MutableSet<Long>) {
        val resolver = context.contentResolver
        resolver.query(
            Telephony.Sms.CONTENT_URI, arrayOf("_id", "address", "body", "date", "type", "read", "sub_id"),
            "type IN (1,2)", null, "date ASC, _id ASC",
        )?.use { c ->
            while (c.moveToNext()) {
                val sms = SysSms(c.getLong(0), c.getString(2) ?: "", c.getLong(3), c.getInt(4), if (c.isNull(6)) -1 else c.getInt(6))
                val address = c.getString(1)
                if (address.isNullOrBlank() || ProviderPresence.key("sms", sms.sysId) in known) continue
                val values = ContentValues().apply {
                    put("body", sms.body); put("timestamp", sms.date); put("is_me", if (sms.type == 2) 1 else 0)
                    put("media_type", "text"); put("sub_id", sms.subId)
                }
                touched.add(adoptProviderMessage("sms", sms.sysId, address, values, c.getInt(5) != 0))
            }
        }
    }

    // Received retrieve-confs and sent send-reqs of one-to-one threads: their text, photo and audio parts.
    private fun syncMms(known: Set<Long>, touched: MutableSet<Long>) {
        val resolver = context.contentResolver
        val recipientCounts = HashMap<Long, Int>()
        resolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), arrayOf("_id", "recipient_ids"), null, null, null)?.use { c ->
            while (c.moveToNext()) {
                recipientCounts[c.getLong(0)] = (c.getString(1) ?: "").trim().split(Regex("\\s+")).filter(String::isNotBlank).toSet().size
            }
        }
        resolver.query(
            Telephony.Mms.CONTENT_URI, arrayOf("_id", "thread_id", "date", "msg_box", "m_type", "read", "sub_id"),
            "(msg_box=1 AND m_type=132) OR (msg_box=2 AND m_type=128)", null, "date ASC, _id ASC",
        )?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                if (id <= 0 || ProviderPresence.key("mms", id) in known) continue
                val outgoing = c.getInt(3) == 2
                if ((recipientCounts[c.getLong(1)] ?: 1) > 1) continue
                // FROM (137) is the sender of a received message, TO (151) the recipient of a sent one.
                val address = resolver.query(Uri.parse("content://mms/$id/addr"), arrayOf("type", "address"), null, null, null)?.use { a ->
                    var found: String? = null
                    while (a.moveToNext()) if (a.getInt(0) == (if (outgoing) 151 else 137)) found = a.getString(1)
                    found
                } ?: continue
                val text = StringBuilder()
                val photos = mutableListOf<Long>()
                val audio = mutableListOf<Long>()
                resolver.query(Uri.parse("content://mms/$id/part"), arrayOf("_id", "ct", "text"), null, null, "seq ASC, _id ASC")?.use { p ->
                    while (p.moveToNext()) {
                        val type = p.getString(1) ?: ""
                        if (type == "text/plain") text.append(p.getString(2) ?: "")
                        else if (type.startsWith("image/")) photos.add(p.getLong(0))
                        else if (type.startsWith("audio/")) audio.add(p.getLong(0))
                    }
                }
                if (photos.isEmpty() && audio.isEmpty() && text.isBlank()) continue
                val date = c.getLong(2).let { if (it < 100_000_000_000L) it * 1000L else it }
                val values = ContentValues().apply {
                    put("body", text.toString()); put("timestamp", date); put("is_me", if (outgoing) 1 else 0)
                    put("sub_id", if (c.isNull(6)) -1 else c.getInt(6))
                    put("media_type", if (photos.isEmpty()) "text" else "image")
                    if (photos.isNotEmpty()) {
                        put("media_uri", "content://mms/part/${photos.first()}")
                        put("photo_part_ids", photos.joinToString(","))
                    }
                    if (audio.isNotEmpty()) put("audio_part_ids", audio.joinToString(","))
                }
                touched.add(adoptProviderMessage("mms", id, address, values, c.getInt(5) != 0))
            }
        }
    }

    private var providerObserver: ContentObserver? = null
    private var contactObserver: ContentObserver? = null

    /** Syncs again whenever the system SMS/MMS provider reports a change. */
    fun observeProviderChanges() {
        if (providerObserver != null) return
        providerObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                dbExecutor.execute { runCatching { syncFromSystemBlocking() }.onFailure { Log.w(TAG_SYNC, "sync failed", it) } }
            }
        }.also { context.contentResolver.registerContentObserver(Uri.parse("content://mms-sms/"), true, it) }
    }

    /** Renames conversations after their contacts whenever the contacts change. */
    fun observeContactChanges() {
        if (contactObserver != null) return
        contactObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                dbExecutor.execute { runCatching { refreshNames() }.onFailure { Log.w(TAG_SYNC, "names failed", it) } }
            }
        }.also { context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, it) }
    }

    private fun refreshNames() {
        var changed = false
        val rows = db.readableDatabase.rawQuery("SELECT id,address,name FROM conversations", null).use { c ->
            buildList { while (c.moveToNext()) add(Triple(c.getLong(0), c.getString(1), c.getString(2))) }
        }
        for ((id, address, name) in rows) {
            val resolved = resolveName(address) ?: continue
            if (resolved == name) continue
            db.writableDatabase.execSQL("UPDATE conversations SET name=? WHERE id=?", arrayOf(resolved, id))
            ensureGroupTitle(id)
            changed = true
        }
        if (changed) notifyChanged()
    }

    // The contact's display name for a number; null without a match or without contacts access.
    internal fun resolveName(address: String): String? = runCatching {
        context.contentResolver.query(
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address)),
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null,
        )?.use { c -> if (c.moveToFirst()) c.getString(0)?.takeIf(String::isNotBlank) else null }
    }.getOrNull()

    // ---- backup and restore (the work is in RepositoryBackup.kt) ----

    /** Saves an encrypted backup protected by [pin] into the backup folder. */
    suspend fun backupDatabase(context: Context, pin: String): ExportResult = runOnIo { RepositoryBackup.export(this, context, pin) }

    /** Saves a backup without encryption into the backup folder. */
    suspend fun backupDatabaseUnencrypted(context: Context): ExportResult = runOnIo { RepositoryBackup.export(this, context, null) }

    /** Imports a backup of this app, replacing or merging; [progress] gets message counts. */
    suspend fun importDatabase(context: Context, uri: Uri, pin: String, mode: ImportMode, progress: (Int) -> Unit): ImportResult =
        runOnIo { RepositoryBackup.importBackup(this, context, uri, pin, mode, progress) }

    /** Imports the messages of an SMS Import / Export archive. */
    suspend fun importSmsIeFrom(context: Context, uri: Uri, mode: ImportMode): ImportResult =
        runOnIo { RepositoryBackup.importSmsIe(this, context, uri, mode) }

    /** The format of the backup file at [uri], read from its first bytes. */
    fun peekBackupFormat(context: Context, uri: Uri): BackupFormat = RepositoryBackup.detectFormat(context, uri)

    sealed interface ExportResult {
        data class Success(val fileName: String, val uri: Uri, val messageCount: Int) : ExportResult
        data class Error(val message: String) : ExportResult
    }

    sealed interface ImportResult {
        /** [imported] counts the added messages; null for a replace, which brings back the whole backup. */
        data class Success(val imported: Int?) : ImportResult
        data class Error(val message: String) : ImportResult
    }

    /** What one SMS result changed: whether the recipient got the whole message, and whether a failure notice is due. */
    data class SmsResultEffects(val sent: Boolean = false, val notifyFailed: Boolean = false)

    companion object {
        private const val TAG_SYNC = "RepoSync"

        /** Reactions are stored as a JSON object of emoji to count; blank means none. */
        fun parseReactions(raw: String?): Map<String, Int> {
            if (raw.isNullOrBlank()) return emptyMap()
            val json = runCatching { JSONObject(raw) }.getOrNull() ?: return emptyMap()
            return json.keys().asSequence().associateWith { json.optInt(it) }.filterValues { it > 0 }
        }

        fun serializeReactions(reactions: Map<String, Int>): String =
            if (reactions.isEmpty()) "" else JSONObject(reactions as Map<*, *>).toString()

        /** Starts attempt [attempt] for [address] and records it in [claimed]. */
        fun claimRecipient(
            parts: Int,
            direct: Boolean,
            reportsRequested: Boolean,
            claimed: MutableList<RecipientSend>,
            address: String,
            attempt: Int,
        ): RecipientSend = RecipientSend(address, attempt, parts, direct = direct, reportsRequested = reportsRequested)
            .also { claimed.add(it) }

        /** Part ids are stored comma-separated; anything else in the list is skipped. */
        fun decodePhotoPartIds(raw: String?): List<Long> = (raw ?: "").split(',').mapNotNull { it.trim().toLongOrNull() }

        /**
         * Numbers lose their formatting, keeping a leading plus; anything with a letter is only
         * trimmed: "+1 (234) 567-8900" becomes "+12345678900", "Info 42" stays "Info 42".
         */
        internal fun normalizeAddress(address: String): String {
            val digits = address.filter { it.isDigit() }
            if (digits.isNotEmpty() && address.none { it.isLetter() }) {
                return if (address.trimStart().startsWith("+")) "+$digits" else digits
            }
            return address.trim()
        }
    }
}
