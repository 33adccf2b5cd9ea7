/*
 * On each execution callback, builds a TaskRunnable from the workers, the id, the coordinator and
 * the database, and hands it to the executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionNotifier implements ExecutionListener {
    public final Executor executor;
    public final List workers;
    public final WorkCoordinator listener;
    public final WorkDatabase database;

    public WorkExecutionNotifier(Executor executor, List list, WorkCoordinator workCoordinatorstance, WorkDatabase workDatabaseimpl) {
        this.executor = executor;
        this.workers = list;
        this.listener = workCoordinatorstance;
        this.database = workDatabaseimpl;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean z) {
        // The boolean argument is not passed on; only the id reaches the runnable.
        TaskRunnable n = new TaskRunnable(this.workers, id, this.listener, this.database);
        this.executor.execute(n);
    }
}
