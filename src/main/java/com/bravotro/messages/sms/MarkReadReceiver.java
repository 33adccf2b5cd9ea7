/*
 * Marks a conversation's notification read by address, falling back to the address's hashCode when
 * there is no notif_id; does nothing without an address. No pending result is passed on.
 */
package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MarkReadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra("address");
        if (address == null) {
            return;
        }
        int notifId = intent.getIntExtra("notif_id", address.hashCode());
        NotificationJobs.markRead(context, address, notifId, null);
    }
}
