/*
 * Runs one database operation for a stored id when invoked, and messageType chooses which: a short
 * preview of the latest incoming messages, one conversation row, the full message history,
 * deleting a message, or clearing or setting a flag through the AppContainer. The reads go through
 * store.dbHelper's readable database and build entities row by row. Each cursor is closed on both
 * the normal and the failing path. Lists come back oldest-first because newest-first query results
 * are reversed. The write operations return hd3.a.
 */
package unnamed;

import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ChatLoadTask implements ActionCallback {
    /**
     * The conversation id for every type except 3, where it is bound as a message row id in the
     * DELETE.
     */
    public final long conversationId;
    public final AppContainer store;
    /**
     * Selects the branch in invoke: 0 preview, 1 conversation, 2 history, 3 delete, 4 clear flag,
     * any other value set flag.
     */
    public final byte messageType;
    public ChatLoadTask(AppContainer store, long conversationId, byte messageType) {
        this.messageType = messageType;
        this.store = store;
        this.conversationId = conversationId;
    }
    @Override
    public final Object invoke() {
        byte type = messageType;
        // Returned by the write branches (3, 4 and default), which produce no data.
        hd3 unit = hd3.a;
        long conversationId = this.conversationId;
        AppContainer store = this.store;
        // messageType selects the query or update to run for the id
        switch (type) {
            case 0:
                // The unread count is read first because it bounds the preview size in the next
                // query.
                Cursor cursor = store.dbHelper.getReadableDatabase().rawQuery("SELECT unread_count FROM conversations WHERE id=?", new String[]{String.valueOf(conversationId)});
                int unreadCount;
                try {
                    // A missing conversation row counts as 0 unread.
                    unreadCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } catch (Throwable th) {
                    // On failure the cursor is closed with any close error attached to th, then th
                    // is rethrown; on success it is closed right after the try.
                    CloseableUtils.closeSuppressed(cursor, th);
                    throw th;
                }
                cursor.close();
                ArrayList messages = new ArrayList();
                // LIMIT is the unread count clamped to 1..5, so 0 unread gives 1, 3 gives 3 and 12
                // gives 5; only undeleted incoming rows are read, newest first, with id breaking
                // timestamp ties.
                Cursor messageCursor = store.dbHelper.getReadableDatabase().rawQuery("SELECT body,timestamp,media_type,media_uri FROM messages WHERE conversation_id=? AND deleted_at=0 AND is_me=0 ORDER BY timestamp DESC, id DESC LIMIT ?", new String[]{String.valueOf(conversationId), String.valueOf(unreadCount <= 0 ? 1 : unreadCount < 5 ? unreadCount : 5)});
                try {
                    while (messageCursor.moveToNext()) {
                        String body = messageCursor.getString(0);
                        if (body == null) {
                            // A null body becomes empty text, so MessageItem never receives null.
                            body = "";
                        }
                        long date = messageCursor.getLong(1);
                        // Only media_type "image" marks the item as media.
                        boolean mms = Objects2.objectsEqualHelper(messageCursor.getString(2), "image");
                        String mediaUri = messageCursor.getString(3);
                        // An empty URI is normalized to null, so readers test only for null.
                        if (mediaUri == null || mediaUri.length() <= 0) {
                            mediaUri = null;
                        }
                        messages.add(new MessageItem(body, date, mms, mediaUri));
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeSuppressed(messageCursor, th);
                    throw th;
                }
                messageCursor.close();
                // Zero or one item gets an immutable copy and longer lists a mutable one, because
                // only those are reversed in place.
                List result = messages.size() <= 1 ? ListUtils.immutableCopy(messages) : ListUtils.mutableCopy(messages);
                if (result.size() > 1) {
                    // Turns newest-first query order into oldest-first, e.g. timestamps 30, 20, 10
                    // become 10, 20, 30.
                    Collections.reverse(result);
                }
                return result;
            case 1:
                // The display destination comes from a participant whose normalized destination
                // matches the address, else from the raw address; deleted conversations match no
                // row.
                Cursor conversationCursor = store.dbHelper.getReadableDatabase().rawQuery("SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,\n               c.archived,c.pinned,c.draft,c.draft_date,c.deleted_at,\n               COALESCE(p.display_destination, c.address), c.group_title\n               FROM conversations c\n               LEFT JOIN participants p ON p.normalized_destination = c.address\n               WHERE c.id=? AND c.deleted_at=0", new String[]{String.valueOf(conversationId)});
                ConversationEntity conversationEntity;
                try {
                    // Integer columns 6, 7 and 8 become booleans by comparing with 1, and a null
                    // group title becomes empty text.
                    conversationEntity = conversationCursor.moveToFirst() ? new ConversationEntity(conversationCursor.getLong(0), conversationCursor.getString(1), conversationCursor.getString(2), conversationCursor.getString(3), conversationCursor.getLong(4), conversationCursor.getInt(5), conversationCursor.getInt(6) == 1, conversationCursor.getInt(7) == 1, false, conversationCursor.getInt(8) == 1, conversationCursor.getString(9), conversationCursor.getLong(10), conversationCursor.getLong(11), conversationCursor.getString(12), null, conversationCursor.getString(13) != null ? conversationCursor.getString(13) : "", 16640) : null;
                } catch (Throwable th) {
                    CloseableUtils.closeSuppressed(conversationCursor, th);
                    throw th;
                }
                conversationCursor.close();
                // Null when the conversation is missing or deleted.
                return conversationEntity;
            case 2:
                // Start time for the elapsed time logged after the query.
                long startTime = SystemClock.uptimeMillis();
                ArrayList history = new ArrayList();
                // LIMIT Integer.MAX_VALUE with OFFSET 0 reads every undeleted message of the
                // conversation, newest first.
                Cursor historyCursor = store.dbHelper.getReadableDatabase().rawQuery("SELECT id,body,timestamp,is_me,status,media_type,media_uri,reactions,locked,sub_id,\n               transport,delivered_at,address,starred,sys_id FROM messages\n               WHERE conversation_id=? AND deleted_at=0 ORDER BY timestamp DESC, id DESC LIMIT ? OFFSET ?", new String[]{String.valueOf(conversationId), String.valueOf(Integer.MAX_VALUE), String.valueOf(0)});
                try {
                    while (historyCursor.moveToNext()) {
                        long id = historyCursor.getLong(0);
                        String body = historyCursor.getString(1);
                        long timestamp = historyCursor.getLong(2);
                        boolean isMe = historyCursor.getInt(3) == 1;
                        String status = historyCursor.getString(4);
                        String mediaType = historyCursor.getString(5);
                        String mediaUri = historyCursor.getString(6);
                        String reactionsJson = historyCursor.getString(7);
                        // Reactions are stored as JSON text and parsed into a map for each row.
                        Map reactions = JsonUtils.parseMap(reactionsJson);
                        boolean locked = historyCursor.getInt(8) == 1;
                        int subId = historyCursor.getInt(9);
                        String transport = historyCursor.getString(10);
                        long deliveredAt = historyCursor.getLong(11);
                        String rawAddress = historyCursor.getString(12);
                        // A null address becomes empty text.
                        String address = rawAddress == null ? "" : rawAddress;
                        boolean starred = historyCursor.getInt(13) == 1;
                        long sysId = historyCursor.getLong(14);
                        history.add(new MessageEntity(id, conversationId, body, timestamp, isMe, status, mediaType, mediaUri, reactions, locked, subId, transport, deliveredAt, address, starred, sysId));
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeSuppressed(historyCursor, th);
                    throw th;
                }
                historyCursor.close();
                // Debug log of the row count and the elapsed uptime in milliseconds.
                Log.d("ChatLoad", "query conv=" + conversationId + " limit=" + Integer.MAX_VALUE + " rows=" + history.size() + " took=" + (SystemClock.uptimeMillis() - startTime) + "ms");
                // The same copy-then-reverse step as the preview branch, giving the history
                // oldest-first.
                List loaded = history.size() <= 1 ? ListUtils.immutableCopy(history) : ListUtils.mutableCopy(history);
                if (loaded.size() > 1) {
                    Collections.reverse(loaded);
                }
                return loaded;
            case 4:
                // Type 4 clears the flag for this id.
                store.setFlag(conversationId, false);
                return unit;
            case 3:
                // The stored id is bound as the message row id, and the store is told of the
                // change only after the delete runs.
                store.dbHelper.getWritableDatabase().execSQL("DELETE FROM messages WHERE id=?", new Long[]{Long.valueOf(conversationId)});
                store.onMessagesChanged();
                return unit;
            default:
                // Every type outside 0 to 4 sets the flag.
                store.setFlag(conversationId, true);
                return unit;
        }
    }


}
