/*
 * Runs one of four coroutine bodies chosen by the label byte: restoring the messages database from
 * a backup URI, launching two compose tasks, refreshing a list of ExportParams and its selected
 * id, and loading a conversation's draft and looked-up address into state holders. Each
 * constructor stores its arguments in the shared first to fourth and holder fields and fixes the
 * label. create rebuilds a fresh instance with the same label from those fields, and b calls
 * create and then invokeSuspend on the new instance. The import body stages the backup into a temp
 * file and validates it, then either merges it into the open database or swaps it in for the live
 * database file, keeping a pre-import copy to roll back to.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The label byte picks the branch in both create and invokeSuspend; any label other than 0, 1 or 2
 * falls to the default branches, and create rebuilds those with label 3.
 */
public final class ImportBackupLambda extends r13 implements p11 {
   public final byte label;
   /**
    * The meaning of first to fourth depends on the label; for label 0 they are the backup Uri, the
    * passphrase, the WriteMode and a Handler.
    */
   public final Object first;
   /**
    * Not final because for label 1 create stores the value it receives here after construction;
    * the other labels keep a ChatRepository in it.
    */
   public Object holder;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Label 2 keeps the repository in holder so its body can persist the chosen subscription id.
    */
   public ImportBackupLambda(Context context, ChatRepository repository, nr1 permissionLauncher, iz1 listState, j72 selectedState, ub0 continuation) {
      super(2, continuation);
      this.label = 2;
      this.first = context;
      this.holder = repository;
      this.second = permissionLauncher;
      this.third = listState;
      this.fourth = selectedState;
   }

   /**
    * Label 1 leaves holder null; only create fills it with the scope that the body launches into.
    */
   public ImportBackupLambda(ComposeHost host, ComposeSelection selection, ComposeSetting setting, ComposeRequest request, ub0 continuation) {
      super(2, continuation);
      this.label = 1;
      this.first = host;
      this.second = selection;
      this.third = setting;
      this.fourth = request;
   }

   /**
    * Used for label 0 and the default label; the caller supplies the label explicitly.
    */
   public ImportBackupLambda(ChatRepository repository, Object first, Object second, Object third, Object fourth, ub0 continuation, byte label) {
      super(2, continuation);
      this.label = label;
      this.holder = repository;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Labels 0 and 1 return whatever invokeSuspend produces, such as an ImportFailed or
    * ImportSucceeded for label 0; every other label discards that value and returns the unit
    * value.
    */
   @Override
   public final Object b(Object scope, Object continuation) {
      byte label = this.label;
      hd3 unit = hd3.a;
      ef0 coroutineScope = (ef0)scope;
      ub0 completion = (ub0)continuation;
      switch(label) {
      case 0:
         return ((ImportBackupLambda)this.create(coroutineScope, completion)).invokeSuspend(unit);
      case 1:
         return ((ImportBackupLambda)this.create(coroutineScope, completion)).invokeSuspend(unit);
      case 2:
         ((ImportBackupLambda)this.create(coroutineScope, completion)).invokeSuspend(unit);
         return unit;
      default:
         ((ImportBackupLambda)this.create(coroutineScope, completion)).invokeSuspend(unit);
         return unit;
      }
   }

   /**
    * Casts each stored field back to its label-specific type, so a constructor given mismatched
    * objects fails here with a ClassCastException. Only label 1 keeps the value argument.
    */
   @Override
   public final ub0 create(Object value, ub0 completion) {
      byte label = this.label;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(label) {
      case 0:
         return new ImportBackupLambda((ChatRepository)this.holder, (Uri)first, (String)second, (WriteMode)third, (Handler)fourth, completion, (byte)0);
      case 1:
         ImportBackupLambda h = new ImportBackupLambda((ComposeHost)first, (ComposeSelection)second, (ComposeSetting)third, (ComposeRequest)fourth, completion);
         h.holder = value;
         return h;
      case 2:
         return new ImportBackupLambda((Context)first, (ChatRepository)this.holder, (nr1)second, (iz1)third, (j72)fourth, completion);
      default:
         return new ImportBackupLambda((ChatRepository)this.holder, (iz1)first, (iz1)second, (iz1)third, (iz1)fourth, completion, (byte)3);
      }
   }

   /**
    * Any throwable from a branch is passed to rethrow, so checked exceptions leave unchanged
    * without being declared.
    */
   @Override
   public final Object invokeSuspend(Object input) {
      try {
         byte label = this.label;
         hd3 unit = hd3.a;
         Object fourth = this.fourth;
         Object third = this.third;
         Object first = this.first;
         Object second = this.second;
         switch (label) {
         case 0: {
            // Every transfer log entry in this branch is recorded with the IMPORT direction.
            TransferDirection direction = TransferDirection.IMPORT;
            xr0.N(input);
            ChatRepository repo = (ChatRepository) this.holder;
            MessageRepository messages = repo.messageRepository;
            Context context = repo.context;
            Uri uri = (Uri) first;
            String passphrase = (String) second;
            WriteMode mode = (WriteMode) third;
            Handler handler = (Handler) fourth;
            // progress is passed to the merge task and is also given the message count before a
            // file swap.
            SwitchLambda progress = new SwitchLambda(handler, repo, (byte) 2);
            messages.getClass();
            uri.getClass();
            mode.getClass();
            // Both sidecar files live in the same directory as messages.db, so renameTo moves
            // between them stay on one filesystem.
            File databasePath = context.getDatabasePath("messages.db");
            String parent = databasePath.getParent();
            File backupFile = new File(parent, "pre_import_backup.db");
            String parent2 = databasePath.getParent();
            File tempFile = new File(parent2, "import_temp.db");
            Throwable error;
            importBlock:
            {
               BackupFormat pinFormat, format;
               try {
                  // A PIN-format backup with no passphrase is refused before any file is written,
                  // with a zero count and code 6.
                  BackupFormat firstFormat = MessageRepository.detectFormat(context, uri);
                  pinFormat = BackupFormat.PIN;
                  if (firstFormat != pinFormat || passphrase != null) {
                     // The format is detected a second time and the same check is repeated; this
                     // second result is the one used for staging and in every log entry.
                     format = MessageRepository.detectFormat(context, uri);
                     if (format != pinFormat || passphrase != null) {
                        AtomicInteger counter = ImportHelper.counter;
                        // StageTask is given the URI, the temp file, the format and the
                        // passphrase. A Success carries a Boolean and a count, an Error carries a
                        // count and a retryable flag, and any other result type ends in a thrown
                        // exception.
                        TaskResult staged = ImportHelper.run(new StageTask(context, uri, tempFile, format, passphrase, (byte)2));
                        if (staged instanceof Success) {
                           boolean isStaged = (Boolean)((Success)staged).value;
                           int stagedCount = ((Success)staged).count;
                           // A false flag means staging did not produce a file. The message
                           // depends on the format: PIN backups report a wrong PIN, and other
                           // formats report that the backup cannot be decrypted on this device.
                           if (!isStaged) {
                              tempFile.delete();
                              String message = format == pinFormat ? "Wrong PIN or corrupted file" : "Cannot decrypt this backup on this device";
                              String stageFormat = format.name();
                              String stageMode = mode.name();
                              MessageRepository.logTransfer(messages, direction, stageFormat, stageMode, false, message, 0, 0, 0, stagedCount, null, 1760);
                              return new ImportFailed(message, stagedCount, false, 4);
                           }

                           Log.i("BackupImport", "staged " + tempFile.length() + " bytes from " + uri.getLastPathSegment() + " (" + format + ")");
                           // The staged file must be a SQLite database before the live database is
                           // touched in either mode.
                           boolean isValid = MessageRepository.isSqliteDatabase(tempFile);
                           if (!isValid) {
                              // For the log only, the first 16 bytes are rendered as lowercase
                              // two-digit hex with nothing between them, because every appended
                              // separator is empty; bytes 0x0a and 0x1f give "0a1f".
                              long length = tempFile.length();

                              Object header;
                              try {
                                 RandomAccessFile file = new RandomAccessFile(tempFile, "r");
                                 byte[] bs;

                                 try {
                                    bs = new byte[16];
                                    // readFully throws when the file is shorter than 16 bytes.
                                    // That error, or a failure to open the file, is caught below
                                    // and leaves header as a non-string object, so the log shows
                                    // null.
                                    file.readFully(bs);
                                 } catch (Throwable readError) {
                                    try {
                                       throw readError;
                                    } finally {
                                       yg0.x(file, readError);
                                    }
                                 }

                                 file.close();
                                 StringBuilder builder = new StringBuilder();
                                 ((Appendable)builder).append("");
                                 int count = 0;
                                 int index = 0;

                                 while(true) {
                                    Object[] args;
                                    if (index < 16) {
                                       byte value = bs[index];
                                       ++count;
                                       if (count > 1) {
                                          ((Appendable)builder).append("");
                                       }

                                       args = new Object[1];
                                       args[0] = value;
                                       ((Appendable)builder).append((CharSequence)String.format("%02x", Arrays.copyOf(args, 1)));
                                       ++index;
                                       continue;
                                    }

                                    ((Appendable)builder).append("");
                                    header = builder.toString();
                                    break;
                                 }
                              } catch (Throwable openError) {
                                 header = new mi2(openError);
                              }

                              Object shownHeader = header instanceof mi2 ? null : header;
                              Log.e("BackupImport", "temp file is not a SQLite database: " + length + " bytes header=" + shownHeader);
                              tempFile.delete();
                              String invalidFormat = format.name();
                              String invalidMode = mode.name();
                              MessageRepository.logTransfer(messages, direction, invalidFormat, invalidMode, false, "Invalid or corrupted backup file", 0, 0, 0, stagedCount, null, 1760);
                              return new ImportFailed("Invalid or corrupted backup file", stagedCount, false, 4);
                           }

                           // MERGE keeps the live database open and merges rows from the temp
                           // file; every other mode replaces the database file.
                           if (mode == WriteMode.MERGE) {
                              TaskResult mergeResult = ImportHelper.run(new MergeTask(messages, tempFile, progress, (byte)5));
                              if (mergeResult instanceof Error) {
                                 tempFile.delete();
                                 // When the exception has no message, its class name is used
                                 // instead, for example "Merge failed: IOException".
                                 String errorMessage = ((Error)mergeResult).throwable.getMessage();
                                 String reason;
                                 if (errorMessage == null) {
                                    reason = ((Error)mergeResult).throwable.getClass().getSimpleName();
                                 } else {
                                    reason = errorMessage;
                                 }

                                 String mergeText = "Merge failed: " + reason;
                                 String mergeFormat = format.name();
                                 String mergeMode = mode.name();
                                 MessageRepository.logTransfer(messages, direction, mergeFormat, mergeMode, false, mergeText, 0, 0, 0, ((Error)mergeResult).count, null, 1760);
                                 // The count and the retryable flag are taken from the task's
                                 // Error rather than from staging.
                                 return new ImportFailed(mergeText, ((Error)mergeResult).count, ((Error)mergeResult).retryable);
                              }

                              if (!(mergeResult instanceof Success)) {
                                 throw new b50(0);
                              }

                              // After a merge, conversations and messages are reloaded and
                              // listeners notified; the merged count and details are logged and
                              // returned.
                              ImportResult merged = (ImportResult)((Success)mergeResult).value;
                              tempFile.delete();
                              messages.reloadConversations();
                              messages.reloadMessages();
                              messages.notifyChanged();
                              MessageRepository.logTransfer(messages, direction, format.name(), mode.name(), true, "Merged " + merged.count + " message(s)", merged.count, 0, 0, stagedCount, merged.details, 704);
                              return new ImportSucceeded(merged.count, stagedCount);
                           }

                           // Counting is best effort: any failure while opening or querying leaves
                           // the total at 0, and progress is still called.
                           int totalMessages = 0;

                           try {
                              // Flag 1 is SQLiteDatabase.OPEN_READONLY, so counting cannot modify
                              // the staged file.
                              SQLiteDatabase db = SQLiteDatabase.openDatabase(tempFile.getPath(), null, 1);

                              try {
                                 Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM messages", null);

                                 try {
                                    // An empty cursor leaves the total at 0.
                                    if (cursor.moveToFirst()) {
                                       totalMessages = cursor.getInt(0);
                                    }
                                 } catch (Throwable readError) {
                                    try {
                                       throw readError;
                                    } finally {
                                       yg0.x(cursor, readError);
                                    }
                                 }

                                 cursor.close();
                              } catch (Throwable queryError) {
                                 try {
                                    throw queryError;
                                 } finally {
                                    yg0.x(db, queryError);
                                 }
                              }

                              db.close();
                           } catch (Exception countError) {
                              totalMessages = 0;
                           }

                           progress.c(totalMessages);
                           // Afterwards backupFile is what the failure paths rename back onto
                           // databasePath and what the success path deletes.
                           FileMover.replace(databasePath, backupFile);
                           // The open connection is closed before its file is replaced underneath
                           // it.
                           messages.database.close();

                           String failText;
                           String formatName;
                           String successFormat;
                           String successMode;
                           try {
                              // The boolean from renameTo is ignored; success is judged only by
                              // whether databasePath exists afterwards.
                              tempFile.renameTo(databasePath);
                              boolean success = databasePath.exists();
                              if (!success) {
                                 // The pre-import file is put back and the database is reopened,
                                 // so the repository keeps a usable handle.
                                 backupFile.renameTo(databasePath);
                                 messages.database = new MessageDatabase(context);
                                 failText = format.name();
                                 formatName = mode.name();
                                 MessageRepository.logTransfer(messages, direction, failText, formatName, false, "Failed to replace database file", 0, 0, 0, stagedCount, null, 1760);
                                 return new ImportFailed("Failed to replace database file", stagedCount, false, 4);
                              }

                              // The swapped-in file is reopened. Soft-deleted conversations are
                              // then undeleted and unarchived, and all messages are undeleted, so
                              // that every restored row is visible.
                              messages.database = new MessageDatabase(context);
                              messages.database.getWritableDatabase().execSQL("UPDATE conversations SET deleted_at=0,archived=0 WHERE deleted_at>0");
                              messages.database.getWritableDatabase().execSQL("UPDATE messages SET deleted_at=0");
                              messages.reloadConversations();
                              messages.reloadMessages();
                              tempFile.delete();
                              backupFile.delete();
                              successFormat = format.name();
                              successMode = mode.name();
                              MessageRepository.logTransfer(messages, direction, successFormat, successMode, true, "Restored backup", 0, 0, 0, stagedCount, null, 1760);
                              // A full restore reports no merged count, only the staged count.
                              return new ImportSucceeded(null, stagedCount);
                           } catch (Exception swapError) {
                              try {
                                 // The backup is restored only when the live path is missing, so a
                                 // file that was already moved into place is not overwritten.
                                 if (!databasePath.exists()) {
                                    backupFile.renameTo(databasePath);
                                 }

                                 messages.database = new MessageDatabase(context);
                                 tempFile.delete();
                                 String message = swapError.getMessage();
                                 String reason = message != null ? message : swapError.getClass().getSimpleName();
                                 failText = "Database swap failed: " + reason;
                                 MessageRepository.logTransfer(messages, direction, format.name(), mode.name(), false, failText, 0, 0, 0, stagedCount, null, 1760);
                                 AtomicInteger counterRef = ImportHelper.counter;
                                 boolean retryable = ImportHelper.isRetryable(swapError);
                                 return new ImportFailed(failText, stagedCount, retryable);
                              } catch (Exception handlerError) {
                                 error = handlerError;
                                 break importBlock;
                              }
                           }
                        } else if (staged instanceof Error) {
                           tempFile.delete();
                           String openFormat = format.name();
                           String openMode = mode.name();
                           MessageRepository.logTransfer(messages, direction, openFormat, openMode, false, "Cannot open backup file", 0, 0, 0, ((Error)staged).count, null, 1760);
                           return new ImportFailed("Cannot open backup file", ((Error)staged).count, ((Error)staged).retryable);
                        } else {
                           throw new b50(0);
                        }
                     } else {
                        return new ImportFailed("Backup is PIN-protected. Enter the PIN to import.", 0, false, 6);
                     }
                  } else {
                     return new ImportFailed("Backup is PIN-protected. Enter the PIN to import.", 0, false, 6);
                  }
               } catch (Exception exception) {
                  error = exception;
                  break importBlock;
               }
            }

            // The generic path logs the format as "RAW", returns count 0 and code 2, and takes the
            // retryable flag from the thrown exception.
            tempFile.delete();
            String message = error.getMessage();
            String reason;
            if (message == null) {
               reason = error.getClass().getSimpleName();
            } else {
               reason = message;
            }

            String failure = "Import failed: " + reason;
            MessageRepository.logTransfer(messages, direction, "RAW", mode.name(), false, failure, 0, 0, 0, 0, null, 2016);
            AtomicInteger counter = ImportHelper.counter;
            boolean retryable = ImportHelper.isRetryable(error);
            return new ImportFailed(failure, 0, retryable, 2);
         }
         // Two tasks are passed to qs1.D with the scope stored in holder, first HostTask and then
         // CoroutineTask; the value from the second call is returned.
         case 1: {
            xr0.N(input);
            ef0 coroutineScope = (ef0) this.holder;
            ComposeHost host = (ComposeHost) first;
            ComposeSelection selection = (ComposeSelection) second;
            ComposeSetting setting = (ComposeSetting) third;
            qs1.D(coroutineScope, null, null, new HostTask(host, selection, setting, null, (byte) 8), 3);
            ComposeRequest request = (ComposeRequest) fourth;
            return qs1.D(coroutineScope, null, null, new CoroutineTask(host, request, null, (byte) 8), 3);
         }
         case 2: {
            j72 selectedState = (j72) fourth;
            xr0.N(input);
            iz1 listState = (iz1) third;
            Context context = (Context) first;
            // Only entries with a non-negative slotIndex are kept, sorted with ItemComparator, and
            // stored in listState.
            Iterable iterable = IdStore.list(context);
            ArrayList list = new ArrayList<>();
            for(Object item : iterable) {
               ExportParams params = (ExportParams) item;
               if (params.slotIndex >= 0) {
                  list.add(item);
               }
            }
            List sorted = f30.G0(list, new ItemComparator((byte) 8));
            List emptyList = f10.a_2;
            listState.setValue(sorted);
            selectionBlock:
            {
               // When the list is non-empty and no entry's id equals the current selection, the
               // selection is replaced with the id of the entry that f30.t0 returns and saved as
               // the subscription id; a matching id leaves the selection and settings unchanged.
               if (!((List) listState.getValue()).isEmpty()) {
                  List value = (List) listState.getValue();
                  if (value == null || !value.isEmpty()) {
                     for (final Object next : value) {
                        if (((ExportParams) next).id == selectedState.h()) {
                           break selectionBlock;
                        }
                     }
                  }

                  long i = ((ExportParams) f30.t0((List) listState.getValue())).id;
                  selectedState.i(i);
                  ((ChatRepository) this.holder).settings.setSubscriptionId(selectedState.h());
               }
            }
            // When the list is empty and checkSelfPermission does not return PERMISSION_GRANTED
            // (0), the permission name is passed to the second object's S.
            if (((List) listState.getValue()).isEmpty()) {
               if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
                  ((nr1) second).S("android.permission.READ_PHONE_STATE");
               }
            }
            return unit;
         }
         // The draft is applied only while the flag in second is false, the draft is non-null and
         // zz2.k0 rejects it.
         default: {
            iz1 state = (iz1) second;
            xr0.N(input);
            ez2 valueState = (iz1) first;
            List emptyList = f10.a_2;
            ChatInfo value = (ChatInfo) valueState.getValue();
            String draftText;
            if (value != null) {
               draftText = value.draft;
            } else {
               draftText = null;
            }

            if ((Boolean) state.getValue() || draftText == null || zz2.k0(draftText)) {
               draftText = null;
            }

            if (draftText != null) {
               ((iz1) third).setValue(draftText);
            }

            // The flag is set to TRUE on the first run that has a ChatInfo, so later runs skip
            // both the draft and the address lookup.
            if (value != null && !(Boolean) state.getValue()) {
               state.setValue(Boolean.TRUE);
               iz1 target = (iz1) fourth;
               String address = value.address;
               target.setValue(((ChatRepository) this.holder).messageRepository.lookupAddress(address));
            }

            return unit;
         }
         }
      }

      catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to the type parameter lets a checked throwable be thrown without a throws
    * clause. The method never returns, so the caller's throw exists only to satisfy the compiler.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
