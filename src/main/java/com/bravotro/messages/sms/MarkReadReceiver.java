package com.bravotro.messages.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ColorOps;
import unnamed.ComposeUtils;
import unnamed.DefaultSpecs;
import unnamed.DeleteIconCache;
import unnamed.DispatcherContext;
import unnamed.DispatcherIo;
import unnamed.JobHandle;
import unnamed.MarkReadJob;
import unnamed.SettingsUiKt;

public final class MarkReadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra("address");
        if (address == null) {
            return;
        }
        // Same address-hash fallback as DeleteMessageReceiver.
        int notifId = intent.getIntExtra("notif_id", address.hashCode());
        JobHandle job = SettingsUiKt.createEmptyState();
        DispatcherContext dispatcherContext = DefaultSpecs.context;
        // No goAsync here, so the broadcast counts as finished when onReceive returns while the
        // job continues.
        ColorOps.launch(DeleteIconCache.scopeOf(ComposeUtils.plus(job, DispatcherIo.io)), null, null, new MarkReadJob(context, address, notifId, null), 3);
    }
}
