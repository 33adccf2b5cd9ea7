/*
 * Runs one of two background jobs chosen by the constructor: mode 0 runs an action and reports its
 * outcome, and mode 1 notifies work listeners and then cleans up. The four Object fields hold
 * different types per mode and are cast back in run(), so each must hold the type its constructor
 * stored. In mode 0 the outcome goes first to the continuation sink and then to the completion
 * callback, either as a shared success value or as a failure that wraps the thrown Throwable.
 */
package unnamed;

import android.os.Trace;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class TaskRunnable implements Runnable {
    public final byte mode;
    public final Object payload;
    public final Object action;
    public final Object resultHandler;
    public final Object callback;

    public TaskRunnable(CoroutineScopeHolder coroutineScopeHolder, String sectionName, Action action, ContinuationSink continuationSink, CompletionCallback completionCallback) {
        this.mode = 0;
        this.payload = sectionName;
        this.action = action;
        this.resultHandler = continuationSink;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object callback = this.callback;
        Object resultHandler = this.resultHandler;
        Object action = this.action;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                String sectionName = (String) payload;
                Action task = (Action) action;
                ContinuationSink continuationSink = (ContinuationSink) resultHandler;
                CompletionCallback completionCallback = (CompletionCallback) callback;
                // Tracing is checked once and reused in finally, so endSection runs exactly when
                // the check found tracing enabled, even if tracing is toggled while the task runs.
                boolean isEnabled = Trace.isEnabled();
                try {
                    if (isEnabled) {
                        // Trace section names are limited to 127 characters
                        if (sectionName.length() > 127) {
                            // A 200-character name is cut to its first 127 characters; shorter
                            // names pass unchanged.
                            sectionName = sectionName.substring(0, 127);
                        }
                        Trace.beginSection(sectionName);
                    }
                    try {
                        task.invoke();
                        ResultValue resultValue = ResultDefaults.h;
                        // On success the sink and the callback receive the same ResultDefaults.h
                        // value, in that order.
                        continuationSink.e(resultValue);
                        completionCallback.a(resultValue);
                    } catch (Throwable throwable) {
                        continuationSink.e(new ResultFailure(throwable));
                        completionCallback.b(throwable);
                    }
                } finally {
                    if (isEnabled) {
                        Trace.endSection();
                    }
                }
                return;
            }
            default: {
                List list = (List) payload;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) action;
                WorkCoordinator workCoordinator = (WorkCoordinator) resultHandler;
                WorkDatabase workDatabase = (WorkDatabase) callback;
                // Every listener gets the workSpecId of the generational id before cleanup runs on
                // the same list.
                for (WorkListener workListener : (List<WorkListener>) list) {
                    workListener.a(workGenerationalId.workSpecId);
                }
                // WorkCleanupUtil.b receives the coordinator, the database and the listener list
                // only after all notifications are done.
                WorkCleanupUtil.b(workCoordinator, workDatabase, list);
                return;
            }
        }
    }

    public TaskRunnable(List list, WorkGenerationalId workGenerationalId, WorkCoordinator workCoordinator, WorkDatabase workDatabase) {
        this.mode = 1;
        this.payload = list;
        this.action = workGenerationalId;
        this.resultHandler = workCoordinator;
        this.callback = workDatabase;
    }
}
