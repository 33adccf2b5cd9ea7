/*
 * Reacts to fingerprint dialog updates; mode 0 receives an integer state and updates the icon and
 * the error text color, while any other mode receives a message and sets the error text. Both
 * branches cancel the fragment's pending reset runnable and post it again 2000 ms later, so the
 * reset runs two seconds after the latest update. The previous state stored in the fragment's view
 * model decides which icon a new state gets.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.bravotro.messages.R;

public final class FingerprintStateObserver implements Observer {
    public final byte mode;
    public final FingerprintDialogFragment fingerprintDialogFragment;

    public FingerprintStateObserver(FingerprintDialogFragment fingerprintDialogFragment, byte i) {
        this.mode = i;
        this.fingerprintDialogFragment = fingerprintDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
        case 0:
            FingerprintDialogFragment fingerprintDialogFragment = this.fingerprintDialogFragment;

            Integer newState = (Integer) obj;
            Handler mainHandler = fingerprintDialogFragment.mainHandler;
            Runnable resetErrorRunnable = fingerprintDialogFragment.resetErrorRunnable;
            // Removing the callback before reposting it at the end keeps only one reset pending.
            mainHandler.removeCallbacks(resetErrorRunnable);
            int iconAsset = newState;
            if (fingerprintDialogFragment.iconView != null) {
                int previousState = fingerprintDialogFragment.viewModel.lastState;
                Context context = fingerprintDialogFragment.getContext();
                Drawable drawable = null;
                if (context == null) {
                    Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                } else {
                    int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                    // 0→1, 2→1 and 1→3 load the fingerprint icon and 1→2 loads the error icon; any
                    // other pair, such as 0→2, leaves drawable null, so neither the icon nor
                    // lastState changes.
                    if (previousState != 0 || iconAsset != 1) {
                        if (previousState == 1 && iconAsset == 2) {
                            iconRes = R.drawable.fingerprint_dialog_error;
                            drawable = context.getDrawable(iconRes);
                        } else if (previousState == 2 && iconAsset == 1 || previousState == 1 && iconAsset == 3) {
                            drawable = context.getDrawable(iconRes);
                        }
                    } else {
                        drawable = context.getDrawable(iconRes);
                    }
                }
                if (drawable != null) {
                    fingerprintDialogFragment.iconView.setImageDrawable(drawable);
                    // Only the 1→2 and 2→1 transitions tint the drawable.
                    if ((previousState != 0 || iconAsset != 1)
                            && (previousState == 1 && iconAsset == 2 || previousState == 2 && iconAsset == 1)) {
                        DrawableTints.tint(drawable);
                    }
                    // lastState is updated only when an icon was actually set, so an unhandled
                    // transition is compared again from the older state next time.
                    fingerprintDialogFragment.viewModel.lastState = iconAsset;
                }
            }
            TextView textView = fingerprintDialogFragment.errorView;
            if (textView != null) {
                // State 2 uses the primary color; every other state uses the secondary one.
                textView.setTextColor(newState == 2 ? fingerprintDialogFragment.primaryColor : fingerprintDialogFragment.secondaryColor);
            }
            mainHandler.postDelayed(resetErrorRunnable, 2000L);
            return;
        default:
            FingerprintDialogFragment fingerprintDialogFragment2 = this.fingerprintDialogFragment;
            CharSequence newMessage = (CharSequence) obj;
            Handler mainHandler2 = fingerprintDialogFragment2.mainHandler;
            Runnable resetErrorRunnable2 = fingerprintDialogFragment2.resetErrorRunnable;
            mainHandler2.removeCallbacks(resetErrorRunnable2);
            TextView textView2 = fingerprintDialogFragment2.errorView;
            if (textView2 != null) {
                // A missing error view skips the text, but the reset is still rescheduled.
                textView2.setText(newMessage);
            }
            mainHandler2.postDelayed(resetErrorRunnable2, 2000L);
            return; 
        }
        
    }
}
