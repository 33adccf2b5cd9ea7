package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.Continuation;
import unnamed.ContinuationBase;
import unnamed.NotificationHelper;

/**
 * Runs a backup pass, handing over the current run attempt count.
 */
public final class BackupRetryWorker extends CoroutineWorker {
    public BackupRetryWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation frame) {
        NotificationHelper helper = NotificationHelper.INSTANCE;
        Context context = this.a;
        int runAttemptCount = b.c;
        return helper.runBackup(context, runAttemptCount, (ContinuationBase) frame);
    }
}
