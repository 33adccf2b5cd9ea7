/*
 * Runnable that makes one recipient or title change to a conversation's database rows and hands
 * the outcome to a waiting continuation. mode picks the operation: 0 removes one recipient
 * address, 1 sets the group title, and any other value adds a list of addresses. Each branch runs
 * only while the continuation's state is a SuspendMarker; otherwise run returns without touching
 * the database or resuming. Outcomes come back through resumeWith, either as the value or as a
 * Failure wrapping whatever was thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConversationTask implements Runnable {
   public final AwaitBase continuation;
   public final MessageRepository repository;
   public final long conversationId;
   /**
    * Holds a String address for mode 0, a String title for mode 1, and a List of String addresses
    * for any other mode; a mismatched type fails its cast inside the try and comes back as a
    * Failure.
    */
   public final Object argument;
   public final byte mode;

   /**
    * Always builds a mode 1, title-setting task.
    */
   public ConversationTask(AwaitBase continuation, String argument, MessageRepository repository, long conversationId) {
      this.mode = 1;
      this.continuation = continuation;
      this.argument = argument;
      this.repository = repository;
      this.conversationId = conversationId;
   }

   public ConversationTask(AwaitBase continuation, MessageRepository repository, long conversationId, Object argument, byte mode) {
      this.mode = mode;
      this.continuation = continuation;
      this.repository = repository;
      this.conversationId = conversationId;
      this.argument = argument;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      Object argument = this.argument;
      AwaitBase continuation = this.continuation;
      MessageRepository repository = this.repository;
      long conversationId = this.conversationId;
      switch(mode) {
      case 0:
         if (continuation.getState() instanceof SuspendMarker) {
            try {
               Object result;
               try {
                  boolean removed = true;
                  // The recipient count is checked first and && short-circuits, so a conversation
                  // with one recipient or none is never deleted from and the result is false; with
                  // two or more, the result is true only if the delete matched a row.
                  if (repository.getRecipients(conversationId).size() > 1 && repository.dbHelper.getWritableDatabase().delete("conversation_recipients", "conversation_id=? AND address=?", new String[]{String.valueOf(conversationId), (String)argument}) > 0) {
                     repository.notifyChanged();
                  } else {
                     removed = false;
                  }

                  result = removed;
               } catch (Throwable error) {
                  result = new Failure(error);
               }

               // The inner catch turns database errors into a Failure value; the outer catch
               // resumes with a Failure if resumeWith itself throws.
               continuation.resumeWith(result);
            } catch (Throwable error) {
               continuation.resumeWith(new Failure(error));
            }
         }

         return;
      case 1:
         if (continuation.getState() instanceof SuspendMarker) {
            try {
               Object result;
               try {
                  String title = StringUtils2.trim((String)argument).toString();
                  SQLiteDatabase db = repository.dbHelper.getWritableDatabase();
                  ContentValues values = new ContentValues();
                  values.put("group_title", title);
                  // Marks the title as custom: an empty trimmed title gives 1 ^ 1 = 0, and any
                  // other title gives 0 ^ 1 = 1.
                  values.put("group_title_custom", Integer.valueOf((title.length() == 0 ? 1 : 0) ^ 1));
                  db.update("conversations", values, "id=?", new String[]{String.valueOf(conversationId)});
                  // An empty title is stored as empty and then passed to refreshConversation
                  // before listeners are notified.
                  if (title.length() == 0) {
                     repository.refreshConversation(conversationId);
                  }

                  repository.notifyChanged();
                  result = Unit.INSTANCE;
               } catch (Throwable error) {
                  result = new Failure(error);
               }

               continuation.resumeWith(result);
            } catch (Throwable error) {
               continuation.resumeWith(new Failure(error));
            }
         }

         return;
      default:
         if (continuation.getState() instanceof SuspendMarker) {
            try {
               Object result;
               try {
                  // Starts from the current recipients; adding each new address to this set also
                  // drops duplicates within the input list.
                  Set known = ListUtils.toMutableSet(repository.getRecipients(conversationId));
                  ArrayList added = new ArrayList();

                  for(String address : (List<String>)argument) {
                     String trimmed = StringUtils2.trim(address).toString();
                     if (trimmed.length() != 0) {
                        SQLiteDatabase db = repository.dbHelper.getWritableDatabase();
                        // Runs for every non-blank address, even one already in the conversation
                        // or repeated in the input, before the membership check.
                        MessageRepository.upsertAddress(db, trimmed, -1);
                        if (known.add(trimmed)) {
                           added.add(trimmed);
                           repository.dbHelper.getWritableDatabase().execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)", new Object[]{Long.valueOf(conversationId), trimmed});
                        }
                     }
                  }

                  // Reads the conversation row's own address column, or null if the row is
                  // missing; the cursor is closed on both the normal path and the throwing path.
                  Cursor cursor = repository.dbHelper.getReadableDatabase().rawQuery("SELECT address FROM conversations WHERE id=?", new String[]{String.valueOf(conversationId)});
                  String ownAddress;
                  try {
                     if (cursor.moveToFirst()) {
                        ownAddress = cursor.getString(0);
                     } else {
                        ownAddress = null;
                     }
                  } catch (Throwable error) {
                     CloseUtils.closeFinally(cursor, error);
                     throw error;
                  }

                  cursor.close();
                  // known now holds both the old and the newly added addresses, so the
                  // conversation's own address is inserted only when it is in neither and at least
                  // one address was added.
                  if (ownAddress != null && !known.contains(ownAddress) && !added.isEmpty()) {
                     repository.dbHelper.getWritableDatabase().execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)", new Object[]{Long.valueOf(conversationId), ownAddress});
                  }

                  if (!added.isEmpty()) {
                     repository.refreshConversation(conversationId);
                     repository.notifyChanged();
                  }

                  // The result lists only the new addresses, trimmed and in input order; for
                  // example, existing {A} with input [" B ", "A", "", "B"] yields [B], and an
                  // empty result skips the refresh and the notify.
                  result = added;
               } catch (Throwable error) {
                  result = new Failure(error);
               }

               continuation.resumeWith(result);
            } catch (Throwable error) {
               continuation.resumeWith(new Failure(error));
            }
         }

         return;
      }
   }
}
