package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.Continuation;
import unnamed.ContinuationBase;
import unnamed.NotificationHelper;

/**
 * Runs the scheduled backup, handing over the current run attempt count.
 */
public final class PeriodicBackupWorker extends CoroutineWorker {
    public PeriodicBackupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation frame) {
        // Same body as BackupRetryWorker; whatever runBackup returns becomes the work result.
        NotificationHelper helper = NotificationHelper.INSTANCE;
        Context context = this.a;
        int runAttemptCount = b.c;
        return helper.runBackup(context, runAttemptCount, (ContinuationBase) frame);
    }
}
