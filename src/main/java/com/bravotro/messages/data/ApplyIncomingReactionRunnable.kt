/*
 * Runs on the database executor to record an incoming reaction and resumes the caller with whether
 * a message was updated. It resolves the conversation from the sender address and picks the newest
 * non-deleted message whose body starts with the snippet. It then adjusts that message's reaction
 * counts and writes the serialized map back before notifying listeners.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

class ApplyIncomingReactionRunnable(
    private val cont: CancellableContinuation<Boolean>,
    private val repository: Repository,
    private val address: String,
    private val snippet: String,
    private val added: Boolean,
    private val emoji: String,
) : Runnable {
    override fun run() {
        if (!cont.isActive) return
        try {
        val result = runCatching {
            val cid = repository.conversationIdForAddressBlocking(address) ?: return@runCatching false
                    // Backslash is escaped first so the escapes added afterwards are not doubled;
                    // snippet 50%_off becomes the pattern 50\%\_off% under ESCAPE '\'.
                    val qEsc = snippet.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
                    val likeQ = "$qEsc%"
                    var mid = -1L; var reactions = ""
                    repository.db.readableDatabase.rawQuery(
                        "SELECT id,reactions FROM messages WHERE conversation_id=? AND deleted_at=0 AND body LIKE ? ESCAPE '\\' " +
                            "ORDER BY timestamp DESC, id DESC LIMIT 1",
                        arrayOf(cid.toString(), likeQ),
                    ).use { c ->
                        if (c.moveToFirst()) {
                            mid = c.getLong(0)
                            reactions = c.getString(1)
                        }
                    }
                    if (mid < 0) return@runCatching false
                    val map = Repository.parseReactions(reactions).toMutableMap()
                    // Adding increments the count, so 2 becomes 3; removal decrements it and drops
                    // the emoji entry once its count reaches zero.
                    if (added) map[emoji] = (map[emoji] ?: 0) + 1 else {
                        val n = (map[emoji] ?: 0) - 1
                        if (n > 0) map[emoji] = n else map.remove(emoji)
                    }
                    repository.db.writableDatabase.execSQL(
                        "UPDATE messages SET reactions=? WHERE id=?",
                        arrayOf(Repository.serializeReactions(map), mid),
                    )
                    repository.notifyChanged()
                    true
                }
                cont.resumeWith(result)
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
            }
        }
