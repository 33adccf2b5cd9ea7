/*
 * The trash page's view-model reads and actions: the trashed conversations, the trashed single
 * messages (held spam stays on the spam page), restoring a message, and emptying the trash. Each
 * write runs on the repository's executor and then tells the observers.
 */
package com.bravotro.messages

import com.bravotro.messages.data.CONVERSATION_COLUMNS
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.conversationAt
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** A message moved to the trash on its own, with who sent it and when it was deleted. */
data class TrashedMessage(val id: Long, val address: String, val name: String, val body: String, val deletedAt: Long)

/** Trashed conversations, the latest deleted first, read again on every change. */
fun AppViewModel.trashedConversations(): Flow<List<Conversation>> = repo.changes.map {
    repo.db.readableDatabase.rawQuery(CONVERSATION_COLUMNS + "WHERE c.deleted_at>0 ORDER BY c.deleted_at DESC", null)
        .use { c -> buildList { while (c.moveToNext()) add(conversationAt(c)) } }
}.flowOn(repo.dbExecutor.asCoroutineDispatcher())

/** Trashed messages of live conversations, the latest deleted first. */
fun AppViewModel.trashedMessages(): Flow<List<TrashedMessage>> = repo.changes.map {
    repo.db.readableDatabase.rawQuery(
        "SELECT m.id,COALESCE(m.address,c.address),c.name,m.body,m.deleted_at FROM messages m JOIN conversations c " +
            "ON c.id=m.conversation_id WHERE m.deleted_at>0 AND m.blocked_reason='' AND c.deleted_at=0 ORDER BY m.deleted_at DESC",
        null,
    ).use { c ->
        buildList { while (c.moveToNext()) add(TrashedMessage(c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "", c.getString(3) ?: "", c.getLong(4))) }
    }
}.flowOn(repo.dbExecutor.asCoroutineDispatcher())

fun AppViewModel.restoreTrashedMessage(messageId: Long) = write { w ->
    val conversationId = w.rawQuery("SELECT conversation_id FROM messages WHERE id=?", arrayOf(messageId.toString()))
        .use { c -> if (c.moveToFirst()) c.getLong(0) else return@write }
    w.execSQL("UPDATE messages SET deleted_at=0 WHERE id=?", arrayOf(messageId))
    repo.refreshConversationSnippetFor(conversationId)
}

/** Deletes the trashed conversations with their messages, and the trashed messages, for good. */
fun AppViewModel.emptyTrash() = write { w ->
    w.execSQL("DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE deleted_at>0)")
    w.execSQL("DELETE FROM conversations WHERE deleted_at>0")
    w.execSQL("DELETE FROM messages WHERE deleted_at>0 AND blocked_reason=''")
}
