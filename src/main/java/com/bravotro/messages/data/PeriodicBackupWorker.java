/*
 * Calls the same BackupRunner.INSTANCE.runBackup as BackupRetryWorker with identical arguments, so
 * both workers share one backup path and differ only in worker class.
 */
package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

/**
 * Runs the scheduled backup, handing over the current run attempt count.
 */
public final class PeriodicBackupWorker extends CoroutineWorker {
    public PeriodicBackupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation<? super ListenableWorker.Result> frame) {
        return BackupRunner.INSTANCE.runBackup(getApplicationContext(), getRunAttemptCount(), frame);
    }
}
