/*
 * Accepts start commands but does no work: each start stops itself by startId, the service is not
 * restarted after being killed, and binding returns null.
 */
package com.bravotro.messages.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class NoConfirmationSmsSendService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
