/*
 * An Action whose invoke runs one of two unrelated bodies, picked by the variant byte that each
 * constructor sets. Variant 0 updates a subscription: depending on createIfMissing, it bumps one
 * of two counters, adds or removes the id on the chat repository's holder, then clears a loading
 * flag. The other variant finds or creates a conversation row for an address and returns its id as
 * a Long. Both variants share the same Object fields, whose meaning depends on the variant, so
 * each body casts them back to what its constructor stored.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ConversationLookup implements Action {
   /**
    * The chat constructor sets 0 and the conversation constructor sets 1. invoke sends any
    * non-zero value to the conversation body.
    */
   public final byte variant;
   public final Object store;
   public final Object address;
   public final boolean createIfMissing;
   public final int subscriptionId;
   public final Object threadType;
   public final Object displayName;

   public ConversationLookup(MessageRepository repository, String address, boolean createIfMissing, int subscriptionId, ThreadType threadType, String displayName) {
      this.variant = 1;
      this.store = repository;
      this.address = address;
      this.createIfMissing = createIfMissing;
      this.subscriptionId = subscriptionId;
      this.threadType = threadType;
      this.displayName = displayName;
   }

   public ConversationLookup(boolean createIfMissing, int subscriptionId, ChatRepository repository, CounterState counterTrue, CounterState counterFalse, MutableState loading) {
      this.variant = 0;
      this.createIfMissing = createIfMissing;
      this.subscriptionId = subscriptionId;
      this.store = repository;
      // The fields are reused here: address, threadType and displayName hold the two counters and
      // the loading state.
      this.address = counterTrue;
      this.threadType = counterFalse;
      this.displayName = loading;
   }

   public Object invoke() {
      switch (this.variant) {
         case 0:
            try {
               TripleHolder holder = ((ChatRepository) this.store).holder;
               CounterState counterTrue = (CounterState) this.address;
               CounterState counterFalse = (CounterState) this.threadType;
               MutableState isLoading = (MutableState) this.displayName;
                // Here createIfMissing only chooses between adding and removing. With true,
                // counterTrue is bumped and the id is added to the holder.
                if (createIfMissing) {
                    counterTrue.increment(subscriptionId);
                    holder.addSubscription(subscriptionId);
                } else {
                    counterFalse.increment(subscriptionId);
                    holder.removeSubscription(subscriptionId);
                }
              // Loading is cleared only after the holder call returns. If the holder call throws,
              // the flag keeps its value.
              isLoading.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            } catch (Throwable t) {
                // Checked throwables leave invoke unwrapped through rethrowUnchecked.
                throw rethrowUnchecked(t);
            }
        default:
            try {
                MessageRepository repository = (MessageRepository) this.store;
                String addr = (String) this.address;
                ThreadType threadType = (ThreadType) this.threadType;
                String displayName = (String) this.displayName;
                String normalized = MessageRepository.normalizeAddress(addr);
                // An address that normalizes to an empty string falls back to the raw text.
                if (normalized.length() == 0) {
                    normalized = addr;
                }
                // The query picks one live conversation (deleted_at=0) for the address. With
                // createIfMissing it must have exactly one recipient. Without it, conversations
                // with one recipient still rank first, and ties go to the lowest id.
                Cursor cursor = repository.helper.getWritableDatabase().rawQuery(StringConcat.concat("SELECT c.id FROM conversations c\n               WHERE c.address=? AND c.deleted_at=0\n                 ", this.createIfMissing ? "AND (SELECT count(*) FROM conversation_recipients r WHERE r.conversation_id=c.id)=1 " : "", "\n               ORDER BY (SELECT count(*) FROM conversation_recipients r WHERE r.conversation_id=c.id)=1 DESC, c.id ASC\n               LIMIT 1"), new String[]{normalized});
                long id;
                try {
                    // -1 marks no match and is checked twice below.
                    id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
                } catch (Throwable error) {
                    // On a read failure the cursor is closed with the original error kept primary,
                    // and the error is rethrown. On success the cursor is closed just after.
                    try {
                        throw error;
                    } finally {
                        CloseHelper.closeSuppressed(cursor, error);
                    }
                }
                cursor.close();
                if (id == -1) {
                    SQLiteDatabase db = repository.helper.getReadableDatabase();
                    // When the direct query finds nothing, a second lookup through
                    // findConversationId with false is tried.
                    Long existingId = MessageRepository.findConversationId(db, normalized, false);
                    if (existingId != null) {
                        if (this.createIfMissing) {
                            String[] args = new String[1];
                            long existingValue = existingId.longValue();
                            SQLiteDatabase countDb = repository.helper.getReadableDatabase();
                            args[0] = String.valueOf(existingValue);
                            Cursor countCursor = countDb.rawQuery("SELECT count(*) FROM conversation_recipients WHERE conversation_id=?", args);
                            int recipientCount;
                            try {
                                recipientCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    CloseHelper.closeSuppressed(countCursor, error);
                                }
                            }
                            countCursor.close();
                            // With createIfMissing, the fallback id is taken only if that
                            // conversation has at most one recipient. For example, a count of 3
                            // leaves id at -1, so a new row is inserted.
                            if (recipientCount <= 1) {
                                id = existingId.longValue();
                            }
                        } else {
                            id = existingId.longValue();
                        }
                    }
                }
                if (id == -1) {
                    ContentValues cv = new ContentValues();
                    cv.put("address", normalized);
                    // If no name was given, resolveName is tried first, then the normalized
                    // address itself.
                    if (displayName == null) {
                        String name = repository.resolveName(normalized);
                        if (name == null) {
                            name = normalized;
                        }
                        displayName = name;
                    }
                    cv.put("name", displayName);
                    // SQLiteDatabase.insert returns -1 on failure. In that case the recipient row
                    // is skipped, but updateSubscription and notifyChanged still run and -1 is
                    // returned.
                    id = repository.helper.getWritableDatabase().insert("conversations", null, cv);
                    SQLiteDatabase writableDb = repository.helper.getWritableDatabase();
                    MessageRepository.updateSubscription(writableDb, normalized, this.subscriptionId);
                    if (id > 0) {
                        // INSERT OR IGNORE skips the row wherever a table constraint would reject
                        // it, instead of throwing.
                        repository.helper.getWritableDatabase().execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)", new Object[]{Long.valueOf(id), normalized});
                    }
                    repository.notifyChanged();
                } else {
                    // For an existing conversation in a NORMAL thread, a soft-deleted row is
                    // revived and unarchived. The deleted_at>0 guard leaves live rows alone, and
                    // then no change notice fires.
                    if (threadType == ThreadType.NORMAL) {
                        SQLiteDatabase updateDb = repository.helper.getWritableDatabase();
                        ContentValues restored = new ContentValues();
                        restored.put("deleted_at", (int) 0);
                        restored.put("archived", (int) 0);
                        if (updateDb.update("conversations", restored, "id=? AND deleted_at>0", new String[]{String.valueOf(id)}) > 0) {
                            repository.notifyChanged();
                        }
                    }
                }
                return Long.valueOf(id);
            } catch (Throwable error) {
                throw rethrowUnchecked(error);
            }
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable leaves unchanged. The
      // RuntimeException return type lets callers write throw rethrowUnchecked(...).
      throw (T) thrown;
   }
}
