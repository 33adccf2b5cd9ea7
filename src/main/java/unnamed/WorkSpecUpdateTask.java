/*
 * Updates a stored work spec. run() carries the previous spec's state, run attempt count, period
 * start, stop reason, enqueue time and restart count into the updated spec, raises the generation
 * by one, applies the mutation list and writes the result. It then runs the tag DAO statement for
 * the id and inserts the new tags; unless keepState is set, it also resets the period start time
 * to -1 and deletes progress. The spec write and the tag statement use separate transactions, so a
 * later failure leaves the spec write committed.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.LinkedHashSet;
import java.util.List;

public final class WorkSpecUpdateTask implements Runnable {
    public final WorkDatabase database;
    public final WorkSpecRecord previousSpec;
    public final WorkSpecRecord updatedSpec;
    public final List mutations;
    public final String workSpecId;
    public final LinkedHashSet tags;
    public final boolean keepState;

    public WorkSpecUpdateTask(WorkDatabase database, WorkSpecRecord previousSpec, WorkSpecRecord updatedSpec, List mutations, String workSpecId, LinkedHashSet tags, boolean keepState) {
        this.database = database;
        this.previousSpec = previousSpec;
        this.updatedSpec = updatedSpec;
        this.mutations = mutations;
        this.workSpecId = workSpecId;
        this.tags = tags;
        this.keepState = keepState;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.database;
        WorkSpecQueries workSpec = workDatabase.workSpecDao();
        WorkTagQueries workTag = workDatabase.workTagDao();
        WorkSpecRecord spec = this.previousSpec;
        WorkState state = spec.state;
        int i = spec.runAttemptCount;
        long j = spec.periodStartTime;
        // The generation moves up by one; for example, 2 becomes 3.
        int i2 = spec.generation + 1;
        int i3 = spec.stopReason;
        long j2 = spec.lastEnqueueTime;
        int i4 = spec.restartCount;
        WorkSpecRecord newSpec = this.updatedSpec;
        // Carry the runtime state of the previous spec over to the updated one.
        WorkSpecRecord mergedSpec = WorkSpecRecord.copy(newSpec, null, state, null, i, j, i3, i2, j2, i4, 12835837);
        // When the updated spec's restartCount is 1, its own lastEnqueueTime is kept and the
        // merged count becomes the previous count plus one: a previous count of 4 gives 5.
        if (newSpec.restartCount == 1) {
            mergedSpec.lastEnqueueTime = newSpec.lastEnqueueTime;
            mergedSpec.restartCount++;
        }
        WorkSpecRecord modifiedSpec = ReactionParser.applyContinuations(this.mutations, mergedSpec);
        WorkDao workDao = (WorkDao) workSpec;
        DatabaseBase specDatabase = (WorkDatabase_Impl) workDao.database;
        specDatabase.assertNotSuspendingTransaction();
        specDatabase.beginTransaction();
        try {
            UpdateAdapter adapter = (UpdateAdapter) workDao.updateAdapter;
            // The statement is released in the finally, so it goes back to the adapter even when
            // the update throws. setTransactionSuccessful is reached only without an exception.
            SqlStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, modifiedSpec);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            specDatabase.setTransactionSuccessful();
        } finally {
            specDatabase.endTransaction();
        }
        TripleHolder tagDao = (TripleHolder) workTag;
        DatabaseBase tagDatabase = (WorkDatabase_Impl) tagDao.database;
        tagDatabase.assertNotSuspendingTransaction();
        SharedStatement deleteStatement = (UpdateAdapter) tagDao.statement;
        SqlStatement tagStatement = deleteStatement.acquire();
        String workSpecId = this.workSpecId;
        // Binds the spec id to the first placeholder of the tag DAO's shared statement, which runs
        // in its own transaction before the new tags are inserted.
        tagStatement.bindString(1, workSpecId);
        try {
            tagDatabase.beginTransaction();
            try {
                tagStatement.executeUpdateDelete();
                tagDatabase.setTransactionSuccessful();
            } finally {
                tagDatabase.endTransaction();
            }
        } finally {
            deleteStatement.release(tagStatement);
        }
        workTag.insertWorkTags(workSpecId, this.tags);
        // With keepState set, the early return leaves the period start time and progress as they
        // were.
        if (this.keepState) {
            return;
        }
        ((WorkDao) workSpec).setPeriodStartTime(workSpecId, -1L);
        ((TripleHolder) workDatabase.workProgressDao()).deleteProgress(workSpecId);
    }
}
