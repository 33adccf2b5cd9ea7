/*
 * The spam and blocked screen's view-model actions: the held messages (keyword and unknown-sender
 * messages, and those of blocked numbers' conversations), returning one to its chat, deleting one,
 * all, or a blocked conversation, and unblocking every number. Each write runs on the repository's
 * executor and then tells the observers.
 */
package com.bravotro.messages

import com.bravotro.messages.data.BlockedMessage
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The messages held back from the chats, newest first, read again on every change. */
fun AppViewModel.blockedMessages(): Flow<List<BlockedMessage>> = repo.changes.map {
    repo.db.readableDatabase.rawQuery(
        "SELECT m.id,m.conversation_id,c.address,c.name,m.body,m.timestamp,m.blocked_reason FROM messages m " +
            "JOIN conversations c ON c.id=m.conversation_id WHERE m.blocked_reason!='' AND m.deleted_at>0 ORDER BY m.timestamp DESC",
        null,
    ).use { c ->
        val out = ArrayList<BlockedMessage>()
        while (c.moveToNext()) out.add(BlockedMessage(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3) ?: "",
            c.getString(4) ?: "", c.getLong(5), c.getString(6)))
        out
    }
}.flowOn(repo.dbExecutor.asCoroutineDispatcher())

/** Deletes a blocked conversation (and the number's other blocked ones) with its messages; the number stays blocked. */
fun AppViewModel.deleteBlockedConversation(conversationId: Long, address: String) = write {
    val where = "id=? OR (address=? AND blocked=1)"
    val args = arrayOf<Any>(conversationId, address)
    it.execSQL("DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE $where)", args)
    it.execSQL("DELETE FROM conversations WHERE $where", args)
}

fun AppViewModel.deleteBlockedMessage(messageId: Long) = write {
    it.execSQL("DELETE FROM messages WHERE id=? AND blocked_reason!=''", arrayOf(messageId))
}

fun AppViewModel.deleteAllBlockedMessages() = write {
    it.execSQL("DELETE FROM messages WHERE blocked_reason!=''")
}

/** Shows a held message in its conversation again, bringing the conversation back from the trash. */
fun AppViewModel.returnBlockedMessageToChat(messageId: Long) = write { w ->
    val conversationId = w.rawQuery("SELECT conversation_id FROM messages WHERE id=? AND blocked_reason!=''", arrayOf(messageId.toString()))
        .use { c -> if (c.moveToFirst()) c.getLong(0) else null } ?: return@write
    w.execSQL("UPDATE messages SET deleted_at=0,blocked_reason='' WHERE id=? AND blocked_reason!=''", arrayOf(messageId))
    w.execSQL("UPDATE conversations SET deleted_at=0,deleted_reason=NULL WHERE id=? AND deleted_at>0", arrayOf(conversationId))
    repo.refreshConversationSnippetFor(conversationId)
}

fun AppViewModel.unblockAllNumbers() = write {
    it.execSQL("UPDATE conversations SET blocked=0,blocked_at=0,unread_count=0 WHERE blocked=1")
    it.execSQL("DELETE FROM blocked_numbers")
}
