package com.bravotro.messages.data;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import unnamed.Continuation;
import unnamed.EmptyValues;
import unnamed.Failure;
import unnamed.IntMath;
import unnamed.MessagingExecutorsKt;
import unnamed.MmsDownloads;
import unnamed.MmsStoreProvider;
import unnamed.ResultUtils;
import unnamed.RetryOutcome;
import unnamed.StringUtils;
import unnamed.WorkOutcome;

/**
 * Re-checks MMS downloads that are still pending, triggers them again and asks for a retry,
 * stopping once nothing is pending or after six attempts.
 */
public final class MmsRecheckWorker extends CoroutineWorker {
    public MmsRecheckWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation frame) {
        Context context = this.a;
        Object pending;
        // A failing query is caught, logged as a warning and treated as an empty list, so the
        // worker finishes instead of failing.
        try {
            pending = new MessagingExecutorsKt(context.getContentResolver(), (byte) 8).queryPending();
        } catch (Throwable e) {
            pending = new Failure(e);
        }
        Throwable failure = ResultUtils.exceptionOrNull(pending);
        if (failure != null) {
            String message = StringUtils.concat("re-check pending query failed: ", failure.getMessage());
            MmsStoreProvider mmsStoreProvider = MmsStoreProvider.instance;
            MmsStoreProvider.getDiagnostics().noted("MmsDownload", "w", message);
            pending = EmptyValues.list;
        }
        List list = (List) pending;
        // With nothing pending, the worker stops without triggering downloads.
        if (list.isEmpty()) {
            MmsStoreProvider mmsStoreProvider2 = MmsStoreProvider.instance;
            MmsStoreProvider.getDiagnostics().noted("MmsDownload", "i", "MMS re-check: nothing pending, stopping");
            return WorkOutcome.finish();
        }
        String message = IntMath.join(list.size(), "MMS re-check: ", " still pending");
        MmsStoreProvider mmsStoreProvider3 = MmsStoreProvider.instance;
        MmsStoreProvider.getDiagnostics().noted("MmsDownload", "i", message);
        // Downloads are triggered before the retry decision, so the final run still triggers once.
        MmsDownloads.trigger(context);
        WorkOutcome outcome;
        // With b.c at 5, 5 + 1 = 6 and the worker stops. Values 0 through 4 request a retry, which
        // allows at most six runs when counting starts at 0.
        if (b.c + 1 >= 6) {
            MmsStoreProvider.getDiagnostics().noted("MmsDownload", "i", "MMS re-check: retry budget spent, stopping");
            outcome = WorkOutcome.finish();
        } else {
            outcome = new RetryOutcome();
        }
        return outcome;
    }
}
