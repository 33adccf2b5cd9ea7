/*
 * Sends reply text typed into a notification's RemoteInput to the address through
 * NotificationJobs, keeping the broadcast alive meanwhile. Nothing is sent if the address is
 * missing, has an implausible digit count, or has no quick_reply text.
 */
package com.bravotro.messages.sms;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravotro.messages.data.PhoneNumberUtils;

public final class QuickReplyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra("address");
        if (address == null) {
            return;
        }
        String notificationKey = intent.getStringExtra("from");
        if (notificationKey == null) {
            notificationKey = address;
        }
        // Only reply to addresses with a plausible phone number length
        Integer digits = PhoneNumberUtils.countDigits(address);
        // Between 3 and 15 digits passes, so a 10-digit number gets the reply while 2 or 16
        // digits, or a null count, skip it.
        boolean plausibleNumber = digits != null && 3 <= digits && digits < 16;
        if (plausibleNumber) {
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            CharSequence replyText = results != null ? results.getCharSequence("quick_reply") : null;
            String reply = replyText != null ? replyText.toString() : null;
            if (reply != null) {
                // The fallback id hashes the from extra when present, otherwise the address.
                int notifId = intent.getIntExtra("notif_id", notificationKey.hashCode());
                final BroadcastReceiver.PendingResult pending = goAsync();
                NotificationJobs.quickReply(context, address, reply, notifId, pending);
            }
        }
    }
}
