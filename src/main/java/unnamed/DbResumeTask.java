/*
 * Runs one database lookup on demand and resumes a continuation with its result. `kind` picks the
 * lookup: a conversation by id, the messages for a system id, whether more than one such message
 * exists, the newest incoming message in a conversation, one message by id, all messages with a
 * system id, or a scheduled message. Every branch first checks that the continuation state is
 * still a SuspendMarker and otherwise returns without resuming. A failure while reading becomes a
 * Failure value, not an exception, and each cursor is closed on both the success and the error
 * path.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Map;

public final class DbResumeTask implements Runnable {
    // Selects which lookup run() performs
    public final byte kind;
    /**
     * `id` means something different per kind: a conversation id for 0 and 3, a message id for 4,
     * a system id for 1, 2 and 5, and a scheduled message id for any other value.
     */
    public final CancellableContinuation continuation;
    public final long id;
    public final MessageRepository dao;

    /**
     * Always builds a kind 5 task, which lists the messages that share the system id.
     */
    public DbResumeTask(CancellableContinuation continuation, long id, MessageRepository dao) {
        this.kind = 5;
        this.continuation = continuation;
        this.id = id;
        this.dao = dao;
    }

    /**
     * Any kind outside 0 to 5 falls to the default branch, the scheduled message lookup.
     */
    public DbResumeTask(CancellableContinuation continuation, MessageRepository dao, long id, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A continuation whose state has moved past SuspendMarker is left alone, so it is
                // never resumed a second time.
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // The LEFT JOIN keeps conversations with no matching participant, and
                        // COALESCE then falls back to the conversation's own address as the
                        // display value. Rows with a nonzero deleted_at are excluded.
                        Cursor cursor = dao.dbHelper.getReadableDatabase()
                                .rawQuery("SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,\n               c.archived,c.pinned,c.draft,c.draft_date,\n               COALESCE(p.display_destination, c.address), c.group_title\n               FROM conversations c\n               LEFT JOIN participants p ON p.normalized_destination = c.address\n               WHERE c.id=? AND c.deleted_at=0",
                                        new String[]{String.valueOf(id)});
                        Conversation conversation;
                        try {
                            // Only the first row is read. With no row the continuation is resumed
                            // with null.
                            if (cursor.moveToFirst()) {
                                long conversationId = cursor.getLong(0);
                                String address = cursor.getString(1);
                                String name = cursor.getString(2);
                                String snippet = cursor.getString(3);
                                long timestamp = cursor.getLong(4);
                                int unreadCount = cursor.getInt(5);
                                boolean lastIsMe = cursor.getInt(6) == 1;
                                boolean archived = cursor.getInt(7) == 1;
                                boolean pinned = cursor.getInt(8) == 1;
                                String draft = cursor.getString(9);
                                long draftDate = cursor.getLong(10);
                                String displayAddress = cursor.getString(11);
                                String groupTitle = cursor.getString(12);
                                // A null group title becomes an empty string before it reaches the
                                // Conversation.
                                String title = groupTitle == null ? "" : groupTitle;
                                conversation = new Conversation(conversationId, address, name, snippet, timestamp, unreadCount,
                                        lastIsMe, archived, false, pinned, draft, draftDate, 0L, displayAddress, null, title, 20736);
                            } else {
                                conversation = null;
                            }
                        } catch (Throwable th) {
                            // On a read error the cursor is closed with that error attached and
                            // the error is rethrown. The catch below then turns it into a Failure.
                            CloseableUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        // Closes the cursor on the normal path. It is reached only when the block
                        // above did not throw.
                        cursor.close();
                        res = conversation;
                    } catch (Throwable th) {
                        // Errors from opening the database, running the query or reading rows all
                        // end up here as a Failure result.
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    // If resumeWith itself throws, the continuation is resumed once more with a
                    // Failure holding that error.
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            case 1: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // The whole message lookup is delegated to the repository. Its result is
                        // passed on unchanged.
                        res = dao.getMessagesForSysId(id);
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            case 2: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // True only when the repository returns two or more messages. For example,
                        // size 1 gives false and size 2 gives true.
                        res = Boolean.valueOf(dao.getMessagesForSysId(id).size() > 1);
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            case 3: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // Picks the newest message not sent by the user in the conversation,
                        // skipping deleted rows. When timestamps are equal, the larger id wins,
                        // and LIMIT 1 keeps a single row.
                        Cursor cursor = dao.dbHelper.getReadableDatabase()
                                .rawQuery("SELECT id FROM messages WHERE conversation_id=? AND deleted_at=0 AND is_me=0 ORDER BY timestamp DESC, id DESC LIMIT 1",
                                        new String[]{String.valueOf(id)});
                        try {
                            // Resumes with the boxed id, or with null when the conversation has no
                            // such message.
                            res = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            case 4: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // The query does not select the id column and, unlike kinds 0 and 3, has
                        // no deleted_at condition.
                        Cursor cursor = dao.dbHelper.getReadableDatabase()
                                .rawQuery("SELECT conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions,sys_id\n               FROM messages WHERE id=?",
                                        new String[]{String.valueOf(id)});
                        Message message;
                        try {
                            if (cursor.moveToFirst()) {
                                // The message id is taken from the task's own id, because the
                                // query looks rows up by that id.
                                long messageId = this.id;
                                long conversationId = cursor.getLong(0);
                                String body = cursor.getString(1);
                                long timestamp = cursor.getLong(2);
                                boolean isMe = cursor.getInt(3) == 1;
                                String status = cursor.getString(4);
                                String mediaType = cursor.getString(5);
                                String mediaUri = cursor.getString(6);
                                String reactionsJson = cursor.getString(7);
                                // The stored reactions text is decoded by ReactionsCodec into a
                                // Map for the Message.
                                Map reactions = ReactionsCodec.parse(reactionsJson);
                                long sysId = cursor.getLong(8);
                                message = new Message(messageId, conversationId, body, timestamp, isMe, status, mediaType,
                                        mediaUri, reactions, 0, sysId, 32256);
                            } else {
                                message = null;
                            }
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                        res = message;
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            case 5: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        // A zero or negative system id skips the database and resumes with
                        // EmptyItems.INSTANCE.
                        if (id <= 0L) {
                            res = EmptyItems.INSTANCE;
                        } else {
                            ArrayList<Message> list = new ArrayList<>();
                            // `res` points at the list before the query runs, so rows added later
                            // are part of the result. If the query fails, `res` is replaced by a
                            // Failure.
                            res = list;
                            Cursor cursor = dao.dbHelper.getReadableDatabase()
                                    .rawQuery("SELECT id,conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions,sys_id\n               FROM messages WHERE sys_id=? ORDER BY id ASC",
                                            new String[]{String.valueOf(id)});
                            try {
                                // moveToNext starts before the first row, so every matching row is
                                // read, in ascending id order.
                                while (cursor.moveToNext()) {
                                    long messageId = cursor.getLong(0);
                                    long conversationId = cursor.getLong(1);
                                    String body = cursor.getString(2);
                                    long timestamp = cursor.getLong(3);
                                    boolean isMe = cursor.getInt(4) == 1;
                                    String status = cursor.getString(5);
                                    String mediaType = cursor.getString(6);
                                    String mediaUri = cursor.getString(7);
                                    String reactionsJson = cursor.getString(8);
                                    Map reactions = ReactionsCodec.parse(reactionsJson);
                                    long sysId = cursor.getLong(9);
                                    list.add(new Message(messageId, conversationId, body, timestamp, isMe, status, mediaType,
                                            mediaUri, reactions, 0, sysId, 32256));
                                }
                            } catch (Throwable th) {
                                CloseableUtils.closeFinally(cursor, th);
                                throw th;
                            }
                            cursor.close();
                        }
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }

            default: {
                if (!(continuation.getState() instanceof SuspendMarker)) return;
                try {
                    Object res;
                    try {
                        Cursor cursor = dao.dbHelper.getReadableDatabase()
                                .rawQuery("SELECT id,address,body,timestamp,conversation_id,sub_id FROM scheduled_messages WHERE id=?",
                                        new String[]{String.valueOf(id)});
                        ScheduledMessage scheduled;
                        try {
                            // No row means the continuation is resumed with null.
                            if (!cursor.moveToFirst()) {
                                scheduled = null;
                            } else {
                                long scheduledId = cursor.getLong(0);
                                String address = cursor.getString(1);
                                String body = cursor.getString(2);
                                long timestamp = cursor.getLong(3);
                                long conversationId = cursor.getLong(4);
                                int subId = cursor.getInt(5);
                                scheduled = new ScheduledMessage(scheduledId, address, body, timestamp, conversationId, subId);
                            }
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                        res = scheduled;
                    } catch (Throwable th) {
                        res = new Failure(th);
                    }
                    continuation.resumeWith(res);
                } catch (Throwable th) {
                    continuation.resumeWith(new Failure(th));
                }
                return;
            }
        }
    }
}
