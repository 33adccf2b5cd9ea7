/*
 * Reads conversation recipients, notification settings and stored messages from a SQLite database.
 * The blocking methods run their queries on the calling thread. Each suspend wrapper hands the
 * same work to dbExecutor and resumes the coroutine with the result or the thrown error. It skips
 * the work if the coroutine is no longer active when the task runs. mmsRecipientsForSendBlocking
 * builds on recipientsBlocking to choose the addresses for a group send.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

class Repository {

    /**
     * Returns the conversation's addresses sorted by address, or an empty list when it has no
     * recipient rows.
     */
    fun recipientsBlocking(convId: Long): List<String> {
        db.readableDatabase.rawQuery(
            "SELECT address FROM recipients WHERE conversation_id=? ORDER BY address",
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
        // With one or zero recipients the conversation is not a group, so no send list is
        // returned.
        if (all.size <= 1) return emptyList()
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
            "SELECT conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions,sub_id,recipient_sends,sms_error,photo_part_ids,transport,photo_uris,audio_part_ids,mms_http_status,rich_parts\n               FROM messages WHERE id=?", arrayOf(id.toString())).use { c -> if (c.moveToFirst()) Message(id, c.getLong(0), c.getString(1), c.getLong(2), c.getInt(3)==1, c.getString(4), c.getString(5), c.getString(6), parseReactions(c.getString(7)), subId = c.getInt(8), transport = c.getString(12), recipientSends = RecipientSend.decode(c.getString(9)), smsError = c.getInt(10), photoPartIds = decodePhotoPartIds(c.getString(11)), photoUris = PhotoUris.decode(c.getString(13)), richParts = RichPart.decode(c.getString(c.getColumnIndexOrThrow("rich_parts"))), audioPartIds = decodePhotoPartIds(c.getString(14)),
                mmsHttpStatus = c.getInt(c.getColumnIndexOrThrow("mms_http_status")))
            else null } }) } catch (t: Throwable) { k.resumeWith(Result.failure(t)) } } }
    }
}
