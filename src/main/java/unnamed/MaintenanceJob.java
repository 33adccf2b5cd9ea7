/*
 * Runs one of twelve background maintenance tasks selected by kind, using the context and message
 * repository from args. The tasks purge old messages, delete or read the transfer log, collect or
 * export crash reports, delete blocked messages or deleted conversations, remove stale
 * notification channels, unblock everything or unpin everything. invoke asks create for a fresh
 * job with the same kind and args and runs invokeSuspend on it. invokeSuspend performs the
 * selected task and returns its value.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import com.bravotro.messages.MessagesApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Coroutine body for one of the background maintenance tasks; kind picks the task.
public final class MaintenanceJob extends SuspendLambda implements Function2 {
    /**
     * Supplies the Application context and the repository to every task, and is passed unchanged
     * to each copy that create makes.
     */
    public final ChatRepository args;
    /**
     * Selects the branch in invoke, create and invokeSuspend: 0 to 10 name specific tasks, and any
     * other value takes the default branch.
     */
    public final byte kind;

    public MaintenanceJob(ChatRepository chatRepository, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.args = chatRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Kinds 0, 2, 4, 7 and 8 return invokeSuspend's value, such as a list, text or boolean.
        // The others return Unit, which is also what their invokeSuspend branches produce.
        switch (i) {
            case 0:
                return ((MaintenanceJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                MaintenanceJob maintenanceJob = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                maintenanceJob.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((MaintenanceJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                MaintenanceJob maintenanceJob2 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                maintenanceJob2.invokeSuspend(unit3);
                return unit3;
            case 4:
                return ((MaintenanceJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 5:
                MaintenanceJob maintenanceJob3 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                maintenanceJob3.invokeSuspend(unit4);
                return unit4;
            case 6:
                MaintenanceJob maintenanceJob4 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit5 = Unit.INSTANCE;
                maintenanceJob4.invokeSuspend(unit5);
                return unit5;
            case 7:
                return ((MaintenanceJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 8:
                return ((MaintenanceJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 9:
                MaintenanceJob maintenanceJob5 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit6 = Unit.INSTANCE;
                maintenanceJob5.invokeSuspend(unit6);
                return unit6;
            case 10:
                MaintenanceJob maintenanceJob6 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit7 = Unit.INSTANCE;
                maintenanceJob6.invokeSuspend(unit7);
                return unit7;
            default:
                MaintenanceJob maintenanceJob7 = (MaintenanceJob) create(coroutineScope, continuation);
                Unit unit8 = Unit.INSTANCE;
                maintenanceJob7.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind above 10 is rebuilt as 11, which still lands in the default branches of invoke
        // and invokeSuspend.
        switch (this.kind) {
            case 0:
                return new MaintenanceJob(this.args, continuation, (byte) 0);
            case 1:
                return new MaintenanceJob(this.args, continuation, (byte) 1);
            case 2:
                return new MaintenanceJob(this.args, continuation, (byte) 2);
            case 3:
                return new MaintenanceJob(this.args, continuation, (byte) 3);
            case 4:
                return new MaintenanceJob(this.args, continuation, (byte) 4);
            case 5:
                return new MaintenanceJob(this.args, continuation, (byte) 5);
            case 6:
                return new MaintenanceJob(this.args, continuation, (byte) 6);
            case 7:
                return new MaintenanceJob(this.args, continuation, (byte) 7);
            case 8:
                return new MaintenanceJob(this.args, continuation, (byte) 8);
            case 9:
                return new MaintenanceJob(this.args, continuation, (byte) 9);
            case 10:
                return new MaintenanceJob(this.args, continuation, (byte) 10);
            default:
                return new MaintenanceJob(this.args, continuation, (byte) 11);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only kind 7 sets this; it stays false unless a zip is actually saved.
        boolean saved = false;
        // Starts as the shared empty list and serves as the fallback result for kinds 2, 4, 7 and
        // 8 when no files or records are found.
        List list = EmptyValues.list;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Returns whatever purgeOldMessages returns, and invoke passes that value straight
                // back for kind 0.
                return this.args.repository.purgeOldMessages(this.args.context);
            case 1:
                ResultKt.throwOnFailure(obj);
                Context context = this.args.context;
                try {
                    // Any Throwable from the delete is swallowed, so a missing or locked log still
                    // ends in Unit.
                    new File(context.getFilesDir(), "transfer-log.json").delete();
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Context context2 = this.args.context;
                File file = new File(context2.getFilesDir(), "crash_reports");
                // mkdirs ensures the directory exists first. listFiles can still return null, and
                // then the result is built from the empty list.
                file.mkdirs();
                File[] listFiles = file.listFiles(new ReportFileFilter((byte) 0));
                if (listFiles != null) {
                    list = ArrayUtils.sortedWith(listFiles, new ReportFileComparator((byte) 12));
                }
                // Sorted report files are mapped through ListFilter and joined with a blank-line,
                // dashes, blank-line separator between entries.
                return ListUtils.joinToString(list, "\n\n---\n\n", null, null, new ListFilter((byte) 27), 30);
            case 3:
                ResultKt.throwOnFailure(obj);
                MessageRepository messageRepository = this.args.repository;
                // Removes every message with a non-empty blocked_reason, then invalidate runs
                // after the write.
                messageRepository.dbHelper.getWritableDatabase().execSQL("DELETE FROM messages WHERE blocked_reason!=''");
                messageRepository.invalidate();
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                Context context3 = this.args.context;
                Object result;
                // The result is the parsed records, the empty list when the file is absent, or a
                // Failure for any Throwable thrown while reading or parsing.
                try {
                    File file3 = new File(context3.getFilesDir(), "transfer-log.json");
                    if (file3.exists()) {
                        result = ViewUtils.parseRecords(FileIo.readText(file3));
                    } else {
                        result = list;
                    }
                } catch (Throwable th2) {
                    result = new Failure(th2);
                }
                // A Failure is turned into the empty list, so callers never see the read or parse
                // error.
                return (List) (!(result instanceof Failure) ? result : EmptyValues.list);
            case 5:
                ResultKt.throwOnFailure(obj);
                MessageRepository messageRepository2 = this.args.repository;
                messageRepository2.getClass();
                // The deletion work itself runs inside the ConversationQueryTask handed to
                // executeQuery.
                messageRepository2.executeQuery(new ConversationQueryTask(messageRepository2, (byte) 11));
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                MessageRepository messageRepository3 = this.args.repository;
                messageRepository3.getClass();
                ArrayList arrayList2 = new ArrayList();
                // The ids are collected before the DELETEs below, because once those run no
                // conversation with deleted_at>0 is left to find.
                Cursor rawQuery = messageRepository3.dbHelper.getReadableDatabase().rawQuery("SELECT id FROM conversations WHERE deleted_at>0", null);
                try {
                    while (rawQuery.moveToNext()) {
                        arrayList2.add(Long.valueOf(rawQuery.getLong(0)));
                    }
                } catch (Throwable th4) {
                    try {
                        throw th4;
                    } finally {
                        CloseableUtils.closeFinally(rawQuery, th4);
                    }
                }
                rawQuery.close();
                messageRepository3.removeConversationIds(arrayList2);
                // The order matters: provider ids are found through messages, and messages through
                // conversations. Deleting conversations or messages first would leave rows these
                // subqueries can no longer reach.
                messageRepository3.dbHelper.getWritableDatabase().execSQL("DELETE FROM message_provider_ids WHERE message_id IN (SELECT id FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE deleted_at>0))");
                messageRepository3.dbHelper.getWritableDatabase().execSQL("DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE deleted_at>0)");
                messageRepository3.dbHelper.getWritableDatabase().execSQL("DELETE FROM conversations WHERE deleted_at>0");
                messageRepository3.invalidate();
                Context context4 = this.args.context;
                Context applicationContext = context4.getApplicationContext();
                applicationContext.getClass();
                // The application context must be a MessagesApplication, otherwise the cast
                // throws.
                MessageRepository repository = ((MessagesApplication) applicationContext).getRepository();
                Set<Long> activeConversationIds = new LinkedHashSet<>();
                // The read runs after the deletes, so it sees only the conversations that remain.
                Cursor rawQuery2 = repository.dbHelper.getReadableDatabase().rawQuery("SELECT id FROM conversations WHERE deleted_at=0", null);
                try {
                    while (rawQuery2.moveToNext()) {
                        activeConversationIds.add(Long.valueOf(rawQuery2.getLong(0)));
                    }
                } catch (Throwable th5) {
                    try {
                        throw th5;
                    } finally {
                        CloseableUtils.closeFinally(rawQuery2, th5);
                    }
                }
                rawQuery2.close();
                // Remove notification channels whose conversation no longer exists.
                NotificationManager notificationManager = context4.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
                    if (notificationChannels != null) {
                        ArrayList channelConversationIds = new ArrayList();
                        for (NotificationChannel channel : notificationChannels) {
                            String id = channel.getId();
                            id.getClass();
                            // Channels whose id yields no conversation id are left alone.
                            Long conversationId = ChannelIds.conversationIdOf(id);
                            if (conversationId != null) {
                                channelConversationIds.add(conversationId);
                            }
                        }
                        // Deduplicating means each conversation's channels are deleted once, even
                        // when several channels map to the same id.
                        Iterable mutableList = ListUtils.toMutableList(ListUtils.toSet(channelConversationIds));
                        ArrayList arrayList3 = new ArrayList();
                        for (Object next : mutableList) {
                            // For example, with channels for conversations 5 and 9 and only 5
                            // still active, only 9 is kept for removal.
                            if (!activeConversationIds.contains(Long.valueOf(((Number) next).longValue()))) {
                                arrayList3.add(next);
                            }
                        }
                        for (Object stale : arrayList3) {
                            long longValue = ((Number) stale).longValue();
                            NotificationManager notificationManager2 = context4.getSystemService(NotificationManager.class);
                            if (notificationManager2 != null) {
                                // Both the conversation's own channel and its related channel ids
                                // are deleted.
                                ArrayList channelIds = ListUtils.plus(Objects2.listOf(ChannelIds.channelIdOf(longValue)), ChannelIds.relatedChannelIdsOf(longValue));
                                for (Object channelId : channelIds) {
                                    notificationManager2.deleteNotificationChannel((String) channelId);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                Application application = this.args.context;
                try {
                    // Reads from crashReportDirectory, a different directory lookup from kind 2's
                    // files-dir path, with the same filter and sort order.
                    File[] listFiles2 = PeopleIcons.crashReportDirectory(application).listFiles(new ReportFileFilter((byte) 0));
                    if (listFiles2 != null) {
                        list = ArrayUtils.sortedWith(listFiles2, new ReportFileComparator((byte) 12));
                    }
                    ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOf(list));
                    for (File file4 : (List<File>) list) {
                        // Each entry pairs a file name with its full text, which writeZip uses to
                        // build the archive.
                        arrayList4.add(new NamedValue(file4.getName(), FileIo.readText(file4)));
                    }
                    // With no reports no zip is written, and the result stays false.
                    if (!arrayList4.isEmpty()) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        PeopleIcons.writeZip(byteArrayOutputStream, arrayList4);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        byteArray.getClass();
                        // The result is true only when saveToDownloads reports that the file was
                        // saved.
                        saved = ColorKt.saveToDownloads(application, "messages-crash-report.zip", "application/zip", byteArray);
                    }
                } catch (Exception e) {
                }
                return saved;
            case 8:
                // Identical to kind 4: it reads and parses the transfer log and falls back to the
                // empty list.
                ResultKt.throwOnFailure(obj);
                Context context6 = this.args.context;
                Object result2;
                try {
                    File file5 = new File(context6.getFilesDir(), "transfer-log.json");
                    if (file5.exists()) {
                        result2 = ViewUtils.parseRecords(FileIo.readText(file5));
                    } else {
                        result2 = list;
                    }
                } catch (Throwable th3) {
                    result2 = new Failure(th3);
                }
                return (List) (!(result2 instanceof Failure) ? result2 : EmptyValues.list);
            case 9:
                ResultKt.throwOnFailure(obj);
                // Channel cleanup here is left entirely to NotificationHelper, without the
                // conversation checks of kind 6.
                NotificationHelper.deleteStaleChannels(this.args.context);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                MessageRepository messageRepository4 = this.args.repository;
                // Unblocks conversations and also resets their blocked_at and unread counts, then
                // empties blocked_numbers before invalidating.
                messageRepository4.dbHelper.getWritableDatabase().execSQL("UPDATE conversations SET blocked=0,blocked_at=0,unread_count=0 WHERE blocked=1");
                messageRepository4.dbHelper.getWritableDatabase().execSQL("DELETE FROM blocked_numbers");
                messageRepository4.invalidate();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                MessageRepository messageRepository5 = this.args.repository;
                // Handles kind 11 and any value outside 0 to 10 by unpinning every conversation.
                messageRepository5.dbHelper.getWritableDatabase().execSQL("UPDATE conversations SET pinned=0 WHERE pinned=1");
                messageRepository5.invalidate();
                return Unit.INSTANCE;
        }
    }
}
