/*
 * Writes and reads scheduled_messages for the tray, the scheduled page and the composer: every
 * scheduled message in send order, scheduling a new one (its photos staged and its alarm armed in
 * the same transaction) and deleting one.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import android.net.Uri

/** Every scheduled message, the earliest first. */
fun Repository.scheduledMessagesBlocking(): List<ScheduledMessage> = db.readableDatabase.rawQuery(
    "SELECT id,conversation_id,body,timestamp,sub_id,${ScheduledPhotos.COUNT},edit_revision FROM scheduled_messages ORDER BY timestamp,id",
    null,
).use { c ->
    buildList {
        while (c.moveToNext()) add(ScheduledMessage(c.getLong(0), c.getLong(1), c.getString(2), c.getLong(3), c.getInt(4), c.getInt(5), c.getLong(6)))
    }
}

/**
 * Stores [body] and [photos] to be sent to [conversationId] at [timestamp] and calls [armAlarm]
 * with the new row; a failing photo or alarm rolls the whole row back. Returns the row.
 */
fun Repository.scheduleMessageBlocking(
    conversationId: Long,
    body: String,
    photos: List<Uri>,
    timestamp: Long,
    subId: Int,
    armAlarm: (ScheduledMessage) -> Unit,
): ScheduledMessage {
    val w = db.writableDatabase
    w.beginTransaction()
    val row = try {
        val address = w.rawQuery("SELECT address FROM conversations WHERE id=?", arrayOf(conversationId.toString()))
            .use { if (it.moveToFirst()) it.getString(0) else "" }
        val id = w.insertOrThrow("scheduled_messages", null, ContentValues().apply {
            put("conversation_id", conversationId); put("address", address); put("body", body)
            put("timestamp", timestamp); put("sub_id", subId)
        })
        ScheduledPhotos.stage(context, w, id, photos)
        ScheduledMessage(id, conversationId, body, timestamp, subId, photos.size).also {
            armAlarm(it)
            w.setTransactionSuccessful()
        }
    } finally {
        w.endTransaction()
    }
    notifyChanged()
    return row
}

/** Removes scheduled message [id] (its photos go with it); false when it was already gone. */
fun Repository.deleteScheduledBlocking(id: Long): Boolean =
    (db.writableDatabase.delete("scheduled_messages", "id=?", arrayOf(id.toString())) == 1).also { if (it) notifyChanged() }
