/*
 * After boot completes or the app package is replaced, keeps the broadcast alive and holds a wake
 * lock while NotificationJobs reposts notifications; other actions are ignored.
 */
package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()) || "android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            // Neither the lock nor pendingResult is released here; both are handed to
            // repostAfterBoot.
            final PowerManager.WakeLock wakeLock = ReceiverWakeLock.INSTANCE.acquire(context, "badge-repost");
            NotificationJobs.repostAfterBoot(context, wakeLock, pendingResult);
        }
    }
}
