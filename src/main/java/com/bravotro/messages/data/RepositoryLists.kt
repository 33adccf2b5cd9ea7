/*
 * The list reads the screens observe: live conversations (pinned first, then newest) and the
 * blocked numbers (newest first). Both run on the calling thread.
 */
package com.bravotro.messages.data

import android.database.Cursor

/** The columns [conversationAt] reads, from conversations c joined with participants p. */
internal const val CONVERSATION_COLUMNS =
    "SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,c.archived,c.blocked," +
        "c.pinned,c.draft,c.draft_date,c.deleted_at,COALESCE(p.display_destination, c.address),c.deleted_reason," +
        "c.group_title,(SELECT count(*) FROM conversation_recipients r WHERE r.conversation_id=c.id) " +
        "FROM conversations c LEFT JOIN participants p ON p.normalized_destination = c.address "

/**
 * Reads by column position, so every index here must match the order of CONVERSATION_COLUMNS.
 * Index 13 is the participant's display destination, falling back to the raw address when no
 * participant row joins. Index 16 is the number of conversation_recipients rows. Flags stored as 1
 * read as true, and a null group_title becomes "".
 */
internal fun conversationAt(c: Cursor) = Conversation(
    id = c.getLong(0), address = c.getString(1), name = c.getString(2), snippet = c.getString(3),
    timestamp = c.getLong(4), unreadCount = c.getInt(5), lastIsMe = c.getInt(6) == 1,
    archived = c.getInt(7) == 1, blocked = c.getInt(8) == 1, pinned = c.getInt(9) == 1,
    draft = c.getString(10), draftDate = c.getLong(11), deletedAt = c.getLong(12),
    displayDestination = c.getString(13), deletedReason = c.getString(14),
    groupTitle = c.getString(15) ?: "", recipientCount = c.getInt(16),
)

/**
 * Only conversations with deleted_at=0 are listed. Pinned rows come first, and each group is
 * ordered newest first. use closes the cursor even if reading a row throws.
 */
fun Repository.conversationsBlocking(): List<Conversation> = db.readableDatabase.rawQuery(
    CONVERSATION_COLUMNS + "WHERE c.deleted_at=0 ORDER BY c.pinned DESC, c.timestamp DESC", null,
).use { c ->
    val out = ArrayList<Conversation>()
    // Rows keep the query's order; an empty result gives an empty list.
    while (c.moveToNext()) out.add(conversationAt(c))
    out
}

/**
 * Blocked numbers, newest first by timestamp; an empty table returns an empty list.
 */
fun Repository.blockedNumbersBlocking(): List<BlockedNumber> =
    db.readableDatabase.rawQuery("SELECT id,number,timestamp FROM blocked_numbers ORDER BY timestamp DESC", null).use { c ->
        val out = ArrayList<BlockedNumber>()
        while (c.moveToNext()) out.add(BlockedNumber(c.getLong(0), c.getString(1), c.getLong(2)))
        out
    }
