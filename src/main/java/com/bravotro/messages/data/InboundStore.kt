/*
 * The database side of a received SMS and of the notification actions: storing the message in the
 * system provider and in the app's database by its InboundKind, and marking a conversation read.
 * Both run on the calling thread; callers run them on dbExecutor.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import android.provider.Telephony

/**
 * Writes one received SMS to the system inbox (the default SMS app owns that write) and to the
 * conversation, and returns the new message id. A keyword or unknown-sender message is held apart
 * (deleted_at with its blocked_reason); a blocked number's message marks its conversation blocked;
 * only a normal message restores a trashed conversation (and an archived one, while "return archived on
 * reply" is on) and, when [unread], counts as unread.
 */
fun Repository.storeInboundBlocking(
    conversationId: Long,
    address: String,
    body: String,
    timestamp: Long,
    sentAt: Long,
    subId: Int,
    kind: InboundKind,
    unread: Boolean,
): Long {
    val counted = kind == InboundKind.NORMAL && unread
    val sysId = runCatching {
        context.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
            put("address", address); put("body", body); put("date", timestamp); put("date_sent", sentAt)
            put("read", if (counted) 0 else 1); put("seen", if (counted) 0 else 1); put("sub_id", subId)
        })?.lastPathSegment?.toLongOrNull()
    }.getOrNull() ?: 0L
    val now = System.currentTimeMillis()
    val w = db.writableDatabase
    w.beginTransaction()
    val id = try {
        val id = w.insertOrThrow("messages", null, ContentValues().apply {
            put("conversation_id", conversationId); put("body", body); put("timestamp", timestamp); put("is_me", 0)
            put("status", "received"); put("media_type", "text"); put("transport", "sms"); put("sub_id", subId)
            put("address", address); put("sys_id", sysId)
            kind.folderReason?.let { put("blocked_reason", it); put("deleted_at", now) }
        })
        if (sysId > 0) {
            w.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id) VALUES(?,?,?)", arrayOf<Any>(id, "sms", sysId))
        }
        if (InboundIngest.restoresTrashedConversation(kind)) {
            w.execSQL("UPDATE conversations SET deleted_at=0, deleted_reason=NULL WHERE id=? AND deleted_at>0", arrayOf(conversationId))
        }
        if (ReplyArchivePolicy.canReturn(settings.returnArchivedOnReply, incoming = true, kind)) unarchive(w, conversationId)
        if (counted) w.execSQL("UPDATE conversations SET unread_count=unread_count+1 WHERE id=?", arrayOf(conversationId))
        if (kind == InboundKind.BLOCKED_NUMBER) {
            w.execSQL("UPDATE conversations SET blocked=1, blocked_at=CASE WHEN blocked_at=0 THEN ? ELSE blocked_at END WHERE id=?", arrayOf(now, conversationId))
        }
        if (kind.folderReason == null) refreshConversationSnippetFor(conversationId)
        w.setTransactionSuccessful()
        id
    } finally {
        w.endTransaction()
    }
    notifyChanged()
    return id
}

/**
 * Clears the conversation's unread count and marks its received SMS read in the system provider.
 * False when nothing was unread.
 */
fun Repository.markConversationReadBlocking(conversationId: Long): Boolean {
    val changed = db.writableDatabase.update("conversations", ContentValues().apply { put("unread_count", 0) },
        "id=? AND unread_count>0", arrayOf(conversationId.toString())) > 0
    val sysIds = db.readableDatabase.rawQuery(
        "SELECT sys_id FROM messages WHERE conversation_id=? AND is_me=0 AND transport='sms' AND sys_id>0",
        arrayOf(conversationId.toString()),
    ).use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
    runCatching {
        for (sysId in sysIds) {
            context.contentResolver.update(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply { put("read", 1); put("seen", 1) },
                "_id=? AND read=0", arrayOf(sysId.toString()))
        }
    }
    if (changed) notifyChanged()
    return changed
}
