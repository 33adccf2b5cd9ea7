package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.bravotro.messages.sms.MmsDownloader;
import com.bravotro.messages.sms.MmsTrace;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Re-checks MMS downloads that are still pending, triggers them again and asks for a retry,
 * stopping once nothing is pending or after six attempts.
 */
public final class MmsRecheckWorker extends CoroutineWorker {
    public MmsRecheckWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation<? super Result> frame) {
        Context context = getApplicationContext();
        List<MmsSupport.PendingDownload> list;
        // A failing query is caught, logged as a warning and treated as an empty list, so the
        // worker finishes instead of failing.
        try {
            list = new MmsProviderReader(context.getContentResolver()).pendingDownloads();
        } catch (Throwable e) {
            MmsTrace.INSTANCE.w("MmsDownload", "re-check pending query failed: " + e.getMessage(), null);
            list = Collections.emptyList();
        }
        // With nothing pending, the worker stops without triggering downloads.
        if (list.isEmpty()) {
            MmsTrace.INSTANCE.i("MmsDownload", "MMS re-check: nothing pending, stopping");
            return Result.success();
        }
        MmsTrace.INSTANCE.i("MmsDownload", "MMS re-check: " + list.size() + " still pending");
        // Downloads are triggered before the retry decision, so the final run still triggers once.
        MmsDownloader.INSTANCE.requestPending(context);
        Result outcome;
        // With the run attempt count at 5, 5 + 1 = 6 and the worker stops. Values 0 through 4
        // request a retry, which allows at most six runs when counting starts at 0.
        if (getRunAttemptCount() + 1 >= 6) {
            MmsTrace.INSTANCE.i("MmsDownload", "MMS re-check: retry budget spent, stopping");
            outcome = Result.success();
        } else {
            outcome = Result.retry();
        }
        return outcome;
    }
}
