/*
 * Authentication callback for the lock screen. On success it sets the global unlocked flag, logs
 * it and posts a state update for valueHolder to the UI thread. On error it posts an activity
 * runnable instead.
 */
package unnamed;

import android.util.Log;

import com.bravotro.messages.MainActivity;

public final class LockSessionCallback extends AuthCallback {

    public final MainActivity activity;

    public final MutableState valueHolder;

    public LockSessionCallback(MainActivity activity, MutableState valueHolder) {
        this.activity = activity;
        this.valueHolder = valueHolder;
    }

    @Override
    public final void onError(CharSequence charSequence) {
        // Fails if the error message is null.
        charSequence.getClass();
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new ActivityRunnable(mainActivity, (byte) 2));
    }

    @Override
    public final void onSucceeded(AuthResult authResult) {
        LockState.unlocked = true;
        Log.d("LockSession", "unlocked=true");
        this.activity.runOnUiThread(new StateRunnable(this.valueHolder, (byte) 11));
    }
}
