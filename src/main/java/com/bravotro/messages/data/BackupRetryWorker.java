/*
 * WorkManager worker whose doWork delegates entirely to BackupRunner.INSTANCE.runBackup with the
 * application context, attempt count and continuation. Its result and any retry decision therefore
 * come from that call.
 */
package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

/**
 * Runs a backup pass, handing over the current run attempt count.
 */
public final class BackupRetryWorker extends CoroutineWorker {
    public BackupRetryWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation<? super ListenableWorker.Result> frame) {
        return BackupRunner.INSTANCE.runBackup(getApplicationContext(), getRunAttemptCount(), frame);
    }
}
