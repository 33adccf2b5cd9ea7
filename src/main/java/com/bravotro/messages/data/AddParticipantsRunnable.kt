/*
 * Runs on the repository's database executor and resumes a suspended caller with the addresses it
 * newly attached to a conversation. Each trimmed, non-empty address is upserted as a participant,
 * but only addresses not already in the recipient set get a conversation_recipients row. Once
 * anything is added, the primary address is recorded too, a group title is ensured and listeners
 * are notified.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

class AddParticipantsRunnable(
    private val cont: CancellableContinuation<List<String>>,
    private val repository: Repository,
    private val conversationId: Long,
    private val addresses: List<String>,
) : Runnable {
    override fun run() {
        // A caller cancelled before this task ran gets no database work.
        if (!cont.isActive) return
        try {
            val result = runCatching {
                val existing = repository.recipientsBlocking(conversationId).toMutableSet()
                val added = mutableListOf<String>()
                for (a in addresses) {
                    val t = a.trim()
                    if (t.isEmpty()) continue
                    repository.upsertParticipant(repository.db.writableDatabase, t)
                    // Duplicates are upserted but not reported: with no prior recipients, ["a", "
                    // a ", ""] returns ["a"].
                    if (existing.add(t)) {
                        added.add(t)
                        repository.db.writableDatabase.execSQL(
                            "INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)",
                            arrayOf(conversationId, t),
                        )
                    }
                }
                val primary = repository.db.readableDatabase.rawQuery(
                    "SELECT address FROM conversations WHERE id=?",
                    arrayOf(conversationId.toString()),
                ).use { c -> if (c.moveToFirst()) c.getString(0) else null }
                // existing already holds the added addresses, so the primary is inserted only if
                // it was neither a prior recipient nor just added.
                if (primary != null && primary !in existing && added.isNotEmpty()) {
                    repository.db.writableDatabase.execSQL(
                        "INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)",
                        arrayOf(conversationId, primary),
                    )
                }
                if (added.isNotEmpty()) {
                    repository.ensureGroupTitle(conversationId)
                    repository.notifyChanged()
                }
                added
            }
            cont.resumeWith(result)
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }
}
