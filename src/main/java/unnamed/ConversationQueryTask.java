/*
 * Runs one of several fixed reads or writes against the repository's SQLite database, chosen by
 * the queryType byte given at construction. invoke() switches on that byte, opens a readable
 * database for queries, walks a cursor that try-with-resources closes, and maps each row into a
 * list of records or a single count. Results come back as a plain Object, so the caller must know
 * which type each code yields. A nonzero deleted_at marks a soft-deleted row, and a non-empty
 * blocked_reason separates blocked messages from those the user removed.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class ConversationQueryTask implements Action {

    /**
     * Selects the branch in invoke(); codes 0 to 10 each name a query or refresh, and every other
     * value, including negatives, falls to the default purge.
     */
    public final byte queryType;
    public final MessageRepository repository;

    public ConversationQueryTask(MessageRepository repository, byte queryType) {
        this.queryType = queryType;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (queryType) {
            case 0: {
                ArrayList<ChatInfo> conversations = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                // Lists live conversations (deleted_at=0), pinned ones first and newest first
                // within each group. The LEFT JOIN keeps conversations with no matching
                // participant, and COALESCE then falls back to the raw address, so column 13 is
                // non-null whenever address is.
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,\n               c.archived,c.blocked,c.pinned,c.draft,c.draft_date,c.deleted_at,\n               COALESCE(p.display_destination, c.address), c.group_title\n               FROM conversations c\n               LEFT JOIN participants p ON p.normalized_destination = c.address\n               WHERE c.deleted_at=0 ORDER BY c.pinned DESC, c.timestamp DESC", null)) {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String address = cursor.getString(1);
                        String name = cursor.getString(2);
                        String snippet = cursor.getString(3);
                        long timestamp = cursor.getLong(4);
                        int unreadCount = cursor.getInt(5);
                        boolean lastIsMe = cursor.getInt(6) == 1;
                        boolean archived = cursor.getInt(7) == 1;
                        boolean blocked = cursor.getInt(8) == 1;
                        boolean pinned = cursor.getInt(9) == 1;
                        String draft = cursor.getString(10);
                        long draftDate = cursor.getLong(11);
                        long deletedAt = cursor.getLong(12);
                        String contactName = cursor.getString(13);
                        String groupTitle = cursor.getString(14);
                        // A NULL group_title becomes an empty string before construction, while
                        // the deleted-reason slot gets null because live rows carry none.
                        if (groupTitle == null) groupTitle = "";
                        // The trailing mask tells the constructor which arguments take their defaults.
                        conversations.add(new ChatInfo(id, address, name, snippet, timestamp, unreadCount, lastIsMe, archived, blocked, pinned, draft, draftDate, deletedAt, contactName, null, groupTitle, 16384));
                    }
                }
                return conversations;
            }
            // Codes 1 and 4 both only ask the repository to refresh and return Unit.INSTANCE; no
            // query runs in either branch.
            case 1:
                repository.refresh();
                return Unit.INSTANCE;
            case 2: {
                int messageCount = 0;
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                // COUNT(*) yields one row, so the result is 0 when no message has deleted_at=0;
                // soft-deleted messages are not counted.
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT COUNT(*) FROM messages WHERE deleted_at=0", null)) {
                    if (cursor.moveToFirst()) {
                        messageCount = cursor.getInt(0);
                    }
                }
                return messageCount;
            }
            case 3: {
                ArrayList<ScheduledMessage> scheduled = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                // Scheduled messages come oldest-first by send time, so the next one due sits at
                // index 0; this table gets no deletion filter.
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT id,address,body,timestamp,conversation_id,sub_id FROM scheduled_messages ORDER BY timestamp ASC", null)) {
                    while (cursor.moveToNext()) {
                        scheduled.add(new ScheduledMessage(
                                cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4), cursor.getInt(5)));
                    }
                }
                return scheduled;
            }
            case 4:
                repository.refresh();
                return Unit.INSTANCE;
            case 5: {
                int conversationCount = 0;
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                // Counts only conversations that are not in the trash.
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT COUNT(*) FROM conversations WHERE deleted_at=0", null)) {
                    if (cursor.moveToFirst()) {
                        conversationCount = cursor.getInt(0);
                    }
                }
                return conversationCount;
            }
            case 6: {
                ArrayList<DeletedMessageRecord> deletedMessages = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                // Trash view for messages: only soft-deleted rows with an empty blocked_reason,
                // most recently deleted first. The inner JOIN drops any message whose
                // conversation_id matches no conversation row.
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT m.id,m.conversation_id,c.address,c.name,m.body,m.timestamp,m.deleted_at FROM messages m JOIN conversations c ON c.id=m.conversation_id WHERE m.deleted_at>0 AND m.blocked_reason='' ORDER BY m.deleted_at DESC", null)) {
                    while (cursor.moveToNext()) {
                        deletedMessages.add(new DeletedMessageRecord(
                                cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6)));
                    }
                }
                return deletedMessages;
            }
            case 7: {
                ArrayList<BlockedNumberRecord> result = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase = repository.database.getReadableDatabase();
                try (Cursor cursor = readableDatabase.rawQuery(
                        "SELECT id,number,timestamp FROM blocked_numbers ORDER BY timestamp DESC", null)) {
                    while (cursor.moveToNext()) {
                        // Arguments go in as id, timestamp, number, so the record's order differs
                        // from the SELECT order (columns 0, 2, 1).
                        result.add(new BlockedNumberRecord(
                                cursor.getLong(0), cursor.getLong(2), cursor.getString(1)));
                    }
                }
                return result;
            }
            case 8: {
                ArrayList<BlockedMessageRecord> result2 = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase2 = repository.database.getReadableDatabase();
                // Blocked messages also carry deleted_at>0, which is why case 6 has to exclude
                // them with blocked_reason=''. Here they are ordered by original message
                // timestamp, not by deletion time.
                try (Cursor cursor3 = readableDatabase2.rawQuery(
                        "SELECT m.id,m.conversation_id,c.address,c.name,m.body,m.timestamp,m.blocked_reason FROM messages m JOIN conversations c ON c.id=m.conversation_id WHERE m.blocked_reason!='' AND m.deleted_at>0 ORDER BY m.timestamp DESC", null)) {
                    while (cursor3.moveToNext()) {
                        result2.add(new BlockedMessageRecord(
                                cursor3.getLong(0), cursor3.getLong(1), cursor3.getString(2), cursor3.getString(3), cursor3.getString(4), cursor3.getLong(5), cursor3.getString(6)));
                    }
                }
                return result2;
            }
            case 9: {
                ArrayList<ChatInfo> result3 = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase3 = repository.database.getReadableDatabase();
                // Lists trashed conversations, latest deletion first. This SELECT has no blocked
                // column, so every index after archived is one lower than in case 0, and blocked
                // is forced to false below.
                try (Cursor cursor5 = readableDatabase3.rawQuery(
                        "SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,\n               c.archived,c.pinned,c.draft,c.draft_date,c.deleted_at,\n               COALESCE(p.display_destination, c.address),c.deleted_reason\n               FROM conversations c\n               LEFT JOIN participants p ON p.normalized_destination = c.address\n               WHERE c.deleted_at>0 ORDER BY c.deleted_at DESC", null)) {
                    while (cursor5.moveToNext()) {
                        long id = cursor5.getLong(0);
                        String address = cursor5.getString(1);
                        String name = cursor5.getString(2);
                        String snippet = cursor5.getString(3);
                        long timestamp = cursor5.getLong(4);
                        int unreadCount = cursor5.getInt(5);
                        boolean lastIsMe = cursor5.getInt(6) == 1;
                        boolean archived = cursor5.getInt(7) == 1;
                        boolean blocked = false;
                        boolean pinned = cursor5.getInt(8) == 1;
                        String draft = cursor5.getString(9);
                        long draftDate = cursor5.getLong(10);
                        long deletedAt = cursor5.getLong(11);
                        String contactName = cursor5.getString(12);
                        String deletedReason = cursor5.getString(13);
                        // A NULL deleted_reason is reported as "manual"; the group-title slot is
                        // left null here, unlike case 0.
                        if (deletedReason == null) deletedReason = "manual";
                        // The trailing mask tells the constructor which arguments take their defaults.
                        result3.add(new ChatInfo(id, address, name, snippet, timestamp, unreadCount, lastIsMe, archived, blocked, pinned, draft, draftDate, deletedAt, contactName, deletedReason, null, 33024));
                    }
                }
                return result3;
            }
            case 10: {
                ArrayList<UnreadConversationPreview> result4 = new ArrayList<>();
                android.database.sqlite.SQLiteDatabase readableDatabase4 = repository.database.getReadableDatabase();
                // Feeds unread previews: only live, unblocked conversations with unread messages
                // and a non-empty snippet, newest first. In SQL, snippet!='' is not true for a
                // NULL snippet, so such rows are dropped as well.
                try (Cursor cursor7 = readableDatabase4.rawQuery(
                        "SELECT address, snippet, id, timestamp FROM conversations\n               WHERE deleted_at=0 AND blocked=0 AND unread_count>0 AND snippet!=''\n               ORDER BY timestamp DESC", null)) {
                    while (cursor7.moveToNext()) {
                        String address2 = cursor7.getString(0);
                        String snippet2 = cursor7.getString(1);
                        if (snippet2 == null) snippet2 = "";
                        result4.add(new UnreadConversationPreview(
                                address2, snippet2, cursor7.getLong(2), cursor7.getLong(3)));
                    }
                }
                return result4;
            }
            // Permanently removes the soft-deleted, non-blocked messages that case 6 lists,
            // through a writable database, then notifies the repository so observers reload.
            // Blocked messages survive this purge.
            default:
                repository.database.getWritableDatabase().execSQL(
                        "DELETE FROM messages WHERE deleted_at>0 AND blocked_reason=''");
                repository.notifyChanged();
                return Unit.INSTANCE;
        }
    }
}
