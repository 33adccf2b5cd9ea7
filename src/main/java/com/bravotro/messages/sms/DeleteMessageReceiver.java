/*
 * Passes a notified message's address, notification id and message id to NotificationJobs for
 * deletion, keeping the broadcast alive.
 */
package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DeleteMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra("address");
        if (address == null) {
            return;
        }
        // Without a notif_id extra, the address's hashCode is used; a missing message_id becomes
        // 0.
        int notificationId = intent.getIntExtra("notif_id", address.hashCode());
        final BroadcastReceiver.PendingResult pending = goAsync();
        NotificationJobs.deleteNotified(context, address, notificationId, intent.getLongExtra("message_id", 0L), pending);
    }
}
