/*
 * When a conversation's notification is dismissed, stores the dismissal time under a
 * per-conversation preference key in SettingsStore. It runs only under MessagesApplication and
 * only for positive conversation ids.
 */
package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravotro.messages.MessagesApplication;
import com.bravotro.messages.data.SettingsStore;

public final class NotificationDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context applicationContext = context.getApplicationContext();
        MessagesApplication application = applicationContext instanceof MessagesApplication ? (MessagesApplication) applicationContext : null;
        if (application == null) {
            return;
        }
        long conversationId = intent.getLongExtra("conversation_id", -1L);
        // A missing extra gives -1, so it is skipped along with any id of 0 or below.
        if (conversationId <= 0) {
            return;
        }
        SettingsStore settings = application.getRepository().getSettings();
        long currentTimeMillis = System.currentTimeMillis();
        // Only move the cleared timestamp forward
        if (currentTimeMillis > settings.prefs.getLong("notif_cleared_" + conversationId, 0L)) {
            // For conversation 42 the key is notif_cleared_42; apply writes asynchronously.
            settings.prefs.edit().putLong("notif_cleared_" + conversationId, currentTimeMillis)
                    .apply();
        }
    }
}
