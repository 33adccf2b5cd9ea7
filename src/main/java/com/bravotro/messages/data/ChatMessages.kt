/*
 * The chat screen's reads and writes: a conversation's messages oldest first (newest at the
 * bottom), marking a conversation read here and in the system provider, a message's reactions,
 * deleting one message, and the conversation's draft. All run on the calling thread.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import android.net.Uri

/** The live messages of [conversationId], oldest first. */
fun Repository.messagesBlocking(conversationId: Long): List<Message> = db.readableDatabase.rawQuery(
    "SELECT id,body,timestamp,is_me,status,media_type,media_uri,reactions,locked,sub_id,transport,delivered_at,address," +
        "recipient_sends,sms_error,mms_http_status,photo_part_ids,photo_uris,rich_parts,audio_part_ids,host_address " +
        "FROM messages WHERE conversation_id=? AND deleted_at=0 ORDER BY timestamp ASC, id ASC",
    arrayOf(conversationId.toString()),
).use { c ->
    val out = ArrayList<Message>()
    while (c.moveToNext()) out.add(Message(
        id = c.getLong(0), conversationId = conversationId, body = c.getString(1), timestamp = c.getLong(2),
        isMe = c.getInt(3) == 1, status = c.getString(4), mediaType = c.getString(5), mediaUri = c.getString(6),
        reactions = Repository.parseReactions(c.getString(7)), locked = c.getInt(8) == 1, subId = c.getInt(9),
        transport = c.getString(10), deliveredAt = c.getLong(11), address = c.getString(12) ?: "",
        recipientSends = RecipientSend.decode(c.getString(13) ?: ""), smsError = c.getInt(14), mmsHttpStatus = c.getInt(15),
        imagePartIds = Repository.decodePhotoPartIds(c.getString(16)), storedPhotoUris = PhotoUris.decode(c.getString(17)),
        richParts = RichPart.decode(c.getString(18)), audioPartIds = Repository.decodePhotoPartIds(c.getString(19)),
        hostAddress = c.getString(20),
    ))
    out
}

fun Repository.setReactionsBlocking(messageId: Long, reactions: Map<String, Int>) {
    db.writableDatabase.execSQL("UPDATE messages SET reactions=? WHERE id=?", arrayOf(Repository.serializeReactions(reactions), messageId))
    notifyChanged()
}

/** Deletes one message and brings its conversation's snippet up to date. */
fun Repository.deleteMessageBlocking(messageId: Long) {
    val conversationId = db.readableDatabase.rawQuery("SELECT conversation_id FROM messages WHERE id=?", arrayOf(messageId.toString()))
        .use { c -> if (c.moveToFirst()) c.getLong(0) else return }
    db.writableDatabase.execSQL("DELETE FROM messages WHERE id=?", arrayOf(messageId))
    refreshConversationSnippetFor(conversationId)
    notifyChanged()
}

/** Keeps [draft] with the conversation; a blank draft clears it. */
fun Repository.saveDraftBlocking(conversationId: Long, draft: String) {
    val kept = if (draft.isBlank()) "" else draft
    val changed = db.writableDatabase.update("conversations", ContentValues().apply {
        put("draft", kept); put("draft_date", if (kept.isEmpty()) 0L else System.currentTimeMillis())
    }, "id=? AND draft<>?", arrayOf(conversationId.toString(), kept))
    if (changed > 0) notifyChanged()
}
