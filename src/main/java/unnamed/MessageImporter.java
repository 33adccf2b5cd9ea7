/*
 * Imports ImportedMessage records into the conversations and messages tables inside one SQLite
 * transaction, creating conversation rows as needed and skipping duplicates. Counters, logs, the
 * seen-key set and the address-to-id map are mutable objects owned by the caller. Each call to c
 * first restores them from the start values and initial snapshots, so a repeated call begins from
 * the same state. MessageRepository supplies address normalization, name lookup, media saving,
 * dedup keys, logging and conversation updates.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class MessageImporter implements l11 {
    /**
     * Maps an address key to its conversation row id; new conversations are cached under the
     * normalized address only.
     */
    public final HashMap conversationIds;
    public final SQLiteDatabase database;
    public final LinkedHashMap logs;
    public final List messages;
    public final MessageRepository addressHelper;
    public final ResultHolder addedCounter;
    public final int addedStart;
    public final ResultHolder skippedCounter;
    public final int skippedStart;
    /**
     * Dedup keys of messages already handled, reseeded from initialSeenMessages on each call.
     */
    public final HashSet seenMessages;
    public final HashSet initialSeenMessages;
    public final HashMap initialConversationIds;
    public final LinkedHashMap initialLogs;

    public MessageImporter(final ResultHolder addedCounter, final int addedStart, final ResultHolder skippedCounter, final int skippedStart, final LinkedHashMap logs, final LinkedHashMap initialLogs, final HashSet seenMessages, final HashSet initialSeenMessages, final HashMap conversationIds, final HashMap initialConversationIds, final SQLiteDatabase database, final List messages, final MessageRepository addressHelper) {
        this.addedCounter = addedCounter;
        this.addedStart = addedStart;
        this.skippedCounter = skippedCounter;
        this.skippedStart = skippedStart;
        this.logs = logs;
        this.initialLogs = initialLogs;
        this.seenMessages = seenMessages;
        this.initialSeenMessages = initialSeenMessages;
        this.conversationIds = conversationIds;
        this.initialConversationIds = initialConversationIds;
        this.database = database;
        this.messages = messages;
        this.addressHelper = addressHelper;
    }

    @Override
    public final Object c(final Object o) {
        // A run that throws after partial work leaves counters, logs and sets changed even though
        // its transaction rolls back; this reset clears that before anything else happens.
        final ResultHolder addedCounter = this.addedCounter;
        addedCounter.value = this.addedStart;
        final ResultHolder skippedCounter = this.skippedCounter;
        skippedCounter.value = this.skippedStart;
        final LinkedHashMap logs = this.logs;
        logs.clear();
        logs.putAll(this.initialLogs);
        final HashSet seenMessages = this.seenMessages;
        seenMessages.clear();
        seenMessages.addAll(this.initialSeenMessages);
        final HashMap conversationIds = this.conversationIds;
        conversationIds.clear();
        conversationIds.putAll(this.initialConversationIds);
        final SQLiteDatabase database = this.database;
        database.beginTransaction();
        try {
            for (final Object item : this.messages) {
                final ImportedMessage importedMessage = (ImportedMessage) item;
                final String address = importedMessage.address;
                final String body = importedMessage.body;
                final int isMe = importedMessage.isMe ? 1 : 0;
                String s = MessageRepository.normalizeAddress(address);
                if (s.length() == 0) {
                    s = address;
                }
                // The normalized key is tried first and then the raw address, so ids cached under
                // either form are found.
                Long value = (Long) conversationIds.get(s);
                if (value == null) {
                    value = (Long) conversationIds.get(address);
                }
                if (value == null) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("address", s);
                    // The row's name is the resolved name, or the address itself when resolveName
                    // returns null.
                    final String name = this.addressHelper.resolveName(s);
                    String s2 = s;
                    if (name != null) {
                        s2 = name;
                    }
                    contentValues.put("name", s2);
                    final long insert = database.insert("conversations", (String)null, contentValues);
                    value = insert;
                    // SQLiteDatabase.insert returns -1 on failure. The message is then counted as
                    // skipped with one log entry and no id is cached, so the next message with
                    // that address tries the insert again.
                    if (insert <= 0L) {
                        ++skippedCounter.value;
                        MessageRepository.addLog(logs, "conversation could not be matched", 1);
                        continue;
                    }
                    conversationIds.put(s, value);
                }
                String s3;
                if (importedMessage.isMms) {
                    s3 = "mms";
                }
                else {
                    s3 = "sms";
                }
                // HashSet.add returns false for a key already present, so a second message with
                // the same address, timestamp, direction, body and transport is skipped. The key
                // is added before the row insert and stays even if that insert fails.
                if (!seenMessages.add(MessageRepository.buildKey(s, importedMessage.timestamp, importedMessage.isMe, body, s3))) {
                    ++skippedCounter.value;
                    MessageRepository.addLog(logs, "already present", 1);
                    continue;
                }
                final byte[] media = importedMessage.media;
                final ContentValues contentValues2 = new ContentValues();
                contentValues2.put("conversation_id", value);
                contentValues2.put("body", body);
                contentValues2.put("timestamp", importedMessage.timestamp);
                contentValues2.put("is_me", isMe);
                contentValues2.put("status", importedMessage.status);
                contentValues2.put("transport", s3);
                String value3;
                if (media != null) {
                    value3 = "image";
                }
                else {
                    value3 = "text";
                }
                contentValues2.put("media_type", value3);
                // Media is saved before the row insert and the returned value becomes media_uri;
                // text messages store an empty string.
                if (media != null) {
                    value3 = this.addressHelper.saveMedia(media, importedMessage);
                }
                else {
                    value3 = "";
                }
                contentValues2.put("media_uri", value3);
                if (database.insert("messages", (String)null, contentValues2) <= 0L) {
                    ++skippedCounter.value;
                    MessageRepository.addLog(logs, "record could not be read", 1);
                    continue;
                }
                // Only incoming unread messages raise unread_count, with the id passed as a bound
                // argument.
                if (isMe == 0 && !importedMessage.isRead) {
                    database.execSQL("UPDATE conversations SET unread_count=unread_count+1 WHERE id=?", new Long[] { value });
                }
                MessageRepository.updateConversation(database, s, -1);
                // Example: addedStart 3 with two new messages and one duplicate ends with added at
                // 5 and skipped at skippedStart plus 1.
                ++addedCounter.value;
            }
            // Reached only when the whole loop finishes; an exception skips it, and endTransaction
            // in finally then rolls back every insert and update.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return hd3.a;
    }
}
