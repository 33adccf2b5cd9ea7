/*
 * Briefly wakes the screen over a locked keyguard so a message can be seen, then closes itself.
 * onCreate allows showing over the lock screen and turning the screen on, takes a bright wake lock
 * for at most 3 seconds, and schedules finish 250 ms later. onDestroy releases the lock if it is
 * still held.
 */
package com.bravotro.messages.sms;

import android.app.Activity;
import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

public final class FullScreenSmsActivity extends Activity {
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A recreated instance, for example after a configuration change, finishes at once instead
        // of waking the screen again.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        KeyguardManager km = getSystemService(KeyguardManager.class);
        // Nothing to do if the device is unlocked or the keyguard service is unavailable.
        if (km == null || !km.isKeyguardLocked()) {
            finish();
            return;
        }
        PowerManager powerManager = getSystemService(PowerManager.class);
        if (powerManager != null) {
            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Messages:full-screen-sms");
            wakeLock.acquire(3000L);
            this.wakeLock = wakeLock;
        }
        // Once the screen is on, the activity steps aside so the lock screen shows the message's
        // notification.
        getWindow().getDecorView().postDelayed(this::finish, 250L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PowerManager.WakeLock lock = this.wakeLock;
        // The 3-second timeout may already have released the lock, and releasing a lock that is
        // not held would throw.
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
        this.wakeLock = null;
    }
}
