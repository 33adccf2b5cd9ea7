/*
 * Runs one of five background jobs, chosen by taskType, with three untyped arguments cast per job.
 * Job 0 cancels the unfinished work recorded under a name. Job 1 starts an emoji font load. Job 2
 * refreshes conversation display names. Job 3 finalises a finished work runner and notifies
 * listeners. Any other value starts work on a processor. Each call to run performs exactly one
 * job.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.bravotro.messages.MessagesApplication;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/* Runs one of several tasks; taskType selects which one and how the three arguments are read. */
public final class MultiTaskRunnable implements Runnable {
    public final byte taskType;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.taskType = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        byte taskType = this.taskType;
        // The counter i is shared by the loops in jobs 0 and 3. It is safe only because each case
        // returns before another one could reuse it.
        int i = 0;
        // Default reschedule flag for job 3; it stays true when the future cannot be read.
        boolean z = true;
        switch (taskType) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String name = (String) this.second;
                WorkManagerHandle workManager = (WorkManagerHandle) this.third;
                WorkSpecQueries dao = (WorkSpecQueries) workDatabase.workSpecDao();
                // Selects ids of specs whose state is outside 2, 3 and 5 and that are linked to
                // the given name.
                SqlQuery query = SqlQuery.acquire(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindText(1, name);
                SqlDatabase database = (WorkDatabase_Impl) dao.database;
                // Must run before the query, because the database is queried outside any
                // suspending transaction here.
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(query, null);
                ArrayList<String> list;
                // All ids are read into a list first. The finally block closes the cursor and
                // releases the query even when reading fails, before any cancellation starts.
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int size = list.size();
                // Each collected id is cancelled separately. An empty result cancels nothing.
                while (i < size) {
                    String id = list.get(i);
                    i++;
                    WorkCanceller.cancelById(workManager, id);
                }
                return;
            }
            case 1: {
                EmojiFontLoader loader = (EmojiFontLoader) this.first;
                LoadCallback callback = (LoadCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontConfig config = FontProviders.findConfig(loader.context);
                    // A missing provider throws into this method's own catch, so the callback gets
                    // onFailed and the executor is shut down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) config.loader;
                    // Under the loader's lock, the executor is installed before load starts, so
                    // the load can use it.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    config.loader.load(new LoadResultCallback(callback, executor));
                } catch (Throwable th) {
                    callback.onFailed(th);
                    executor.shutdown();
                }
                return;
            }
            case 2: {
                ArrayList ids = (ArrayList) this.first;
                MessagesApplication application = (MessagesApplication) this.second;
                // second and third are both cast to MessagesApplication. The repository comes from
                // second; updates and the final refresh use third.
                MessagesApplication context = (MessagesApplication) this.third;
                int size = ids.size();
                int index = 0;
                while (index < size) {
                    String[] args = new String[1];
                    Object id = ids.get(index);
                    index++;
                    long conversationId = ((Number) id).longValue();
                    SQLiteDatabase readableDatabase = application.getRepository().dbHelper.getReadableDatabase();
                    args[0] = String.valueOf(conversationId);
                    // One query per conversation id, run on a fresh readable database handle each
                    // time.
                    Cursor cursor = readableDatabase.rawQuery("SELECT address FROM conversations WHERE id=?", args);
                    String address;
                    try {
                        if (cursor.moveToFirst()) {
                            address = cursor.getString(0);
                        } else {
                            address = null;
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeAfterFailure(cursor, th);
                        }
                    }
                    cursor.close();
                    // Conversations without a stored address are skipped. When no display name
                    // resolves, the address itself is used, so the update always gets a non-null
                    // name.
                    if (address != null) {
                        String displayName = application.getRepository().resolveDisplayName(address);
                        if (displayName == null) {
                            displayName = address;
                        }
                        CommonHelpers.updateConversation(context, conversationId, address, displayName);
                    }
                }
                // One refresh after all ids are processed, including when the list is empty.
                ConversationSync.INSTANCE.refresh(context);
                return;
            }
            case 3: {
                WorkProcessor processor = (WorkProcessor) this.first;
                RunnerFuture runnerFuture = (RunnerFuture) this.second;
                WorkRunner runner = (WorkRunner) this.third;
                try {
                    // An InterruptedException or ExecutionException is swallowed, and z stays
                    // true.
                    z = (Boolean) runnerFuture.future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                synchronized (processor.lock) {
                    WorkId workId = WorkIds.fromSpec(runner.spec);
                    String workSpecId = workId.workSpecId;
                    // The runner is removed only if the processor still maps this id to this same
                    // runner, so a newer runner for the id is left in place.
                    if (processor.getRunner(workSpecId) == runner) {
                        processor.removeRunner(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG,
                            WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + z);
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    // Listeners are called while processor.lock is still held, each receiving the
                    // work id and the reschedule flag.
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((WorkListener) listener).onExecuted(workId, z);
                    }
                }
                return;
            }
            default: {
                TaskRunner taskRunner = (TaskRunner) this.first;
                WorkToken token = (WorkToken) this.second;
                WorkExtras extras = (WorkExtras) this.third;
                ((WorkProcessor) taskRunner.target).startWork(token, extras);
                return;
            }
        }
    }
}
