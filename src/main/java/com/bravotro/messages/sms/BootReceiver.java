package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.ActionCoroutine;
import unnamed.ColorOps;
import unnamed.ComposeUtils;
import unnamed.DefaultSpecs;
import unnamed.DeleteIconCache;
import unnamed.DispatcherContext;
import unnamed.DispatcherIo;
import unnamed.JobHandle;
import unnamed.Objects2;
import unnamed.SettingsUiKt;
import unnamed.WakeLocks;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs only after boot or after this app's package is replaced. Any other action is
        // ignored.
        if (Objects2.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Objects2.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            // The job receives both the pending result and the wake lock, so finishing the
            // broadcast and releasing the lock is left to it.
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            final PowerManager.WakeLock wakeLock = WakeLocks.newWakeLock(context, "badge-repost");
            JobHandle job = SettingsUiKt.createEmptyState();
            DispatcherContext dispatcherContext = DefaultSpecs.context;
            ColorOps.launch(DeleteIconCache.scopeOf(ComposeUtils.plus(job, DispatcherIo.io)), null, null, new ActionCoroutine(context, wakeLock, pendingResult, null, (byte) 2), 3);
        }
    }
}
