/*
 * The conversation list's view-model actions: the message-text search, and archive, pin, read
 * state, block, trash (with its restore) and permanent delete of one conversation. Each write runs
 * on the repository's executor and then tells the observers.
 */
package com.bravotro.messages

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Runs [block] on the repository's executor, then tells the observers. */
internal fun AppViewModel.write(block: (SQLiteDatabase) -> Unit) {
    viewModelScope.launch(repo.dbExecutor.asCoroutineDispatcher() + CrashReportHandler(this)) {
        block(repo.db.writableDatabase)
        repo.notifyChanged()
    }
}

/**
 * The ids of the live conversations with a visible message whose text holds [query], read again
 * on every change. With [hideLinks] the text is matched as shown, with its links taken out.
 */
fun AppViewModel.conversationIdsMatchingMessage(query: String, hideLinks: Boolean): Flow<Set<Long>> {
    val q = query.trim()
    val pattern = "%" + q.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
    return repo.changes.map {
        repo.db.readableDatabase.rawQuery(
            "SELECT m.conversation_id, m.body FROM messages m JOIN conversations c ON c.id=m.conversation_id " +
                "WHERE m.deleted_at=0 AND m.blocked_reason='' AND c.deleted_at=0 AND m.body LIKE ? ESCAPE '\\'",
            arrayOf(pattern),
        ).use { c ->
            val ids = HashSet<Long>()
            while (c.moveToNext()) {
                if (!hideLinks || hideUrls(c.getString(1)).contains(q, ignoreCase = true)) ids.add(c.getLong(0))
            }
            ids
        }
    }.flowOn(repo.dbExecutor.asCoroutineDispatcher())
}

fun AppViewModel.setArchived(conversationId: Long, archived: Boolean) = write {
    it.execSQL("UPDATE conversations SET archived=? WHERE id=?", arrayOf(if (archived) 1 else 0, conversationId))
}

fun AppViewModel.setPinned(conversationId: Long, pinned: Boolean) = write {
    it.execSQL("UPDATE conversations SET pinned=? WHERE id=?", arrayOf(if (pinned) 1 else 0, conversationId))
}

/** 0 marks the conversation read; a count restores what an undo gives back. */
fun AppViewModel.setUnreadCount(conversationId: Long, count: Int) = write {
    it.execSQL("UPDATE conversations SET unread_count=? WHERE id=?", arrayOf(count, conversationId))
}

/** Adds the number to the blocked numbers (an earlier block keeps its time) and flags its conversations. */
fun AppViewModel.blockConversation(convo: Conversation) = write { w ->
    val now = System.currentTimeMillis()
    w.insertWithOnConflict("blocked_numbers", null, ContentValues().apply {
        put("number", convo.address); put("timestamp", now)
    }, SQLiteDatabase.CONFLICT_IGNORE)
    w.execSQL("UPDATE conversations SET blocked=1,blocked_at=? WHERE address=? OR id=?", arrayOf(now, convo.address, convo.id))
}

/** Moves the conversation to the trash, recording when and that it was deleted by hand. */
fun AppViewModel.trashConversation(conversationId: Long) = write {
    it.execSQL(
        "UPDATE conversations SET deleted_at=?,deleted_reason=? WHERE id=?",
        arrayOf(System.currentTimeMillis(), "manual", conversationId),
    )
}

/** Brings a trashed conversation back as it was. */
fun AppViewModel.untrashConversation(conversationId: Long) = write {
    it.execSQL("UPDATE conversations SET deleted_at=0,deleted_reason=NULL WHERE id=?", arrayOf(conversationId))
}

/** Deletes the conversation and its messages for good. */
fun AppViewModel.deleteConversationForever(conversationId: Long) = write {
    it.execSQL("DELETE FROM messages WHERE conversation_id=?", arrayOf(conversationId))
    it.execSQL("DELETE FROM conversations WHERE id=?", arrayOf(conversationId))
}
