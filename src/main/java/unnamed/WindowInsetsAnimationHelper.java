/*
 * Chooses by SDK level between the platform window-insets animation classes on API 30 and later
 * and a compat path on older releases.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.bravotro.messages.R;

public final class WindowInsetsAnimationHelper {
    public AnimationStep impl;

    public WindowInsetsAnimationHelper(final int n, final Interpolator interpolator, final long n2) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Both branches get the same int, interpolator and long; only the backing
            // implementation differs.
            this.impl = (AnimationStep)new AnimationStepApi30(AnimationCompat.create(n, interpolator, n2));
        }
        else {
            this.impl = (AnimationStep)new InsetsAnimationDispatcher(n, interpolator, n2);
        }
    }

    public static void setCallback(final View view, final AnimationCallback animationCallback) {
        if (Build.VERSION.SDK_INT >= 30) {
            ApiCallback30 callback = null;
            if (animationCallback != null) {
                // A null callback clears the platform callback.
                callback = new ApiCallback30(animationCallback);
            }
            view.setWindowInsetsAnimationCallback(callback);
            return;
        }
        final PathInterpolator emphasized_INTERPOLATOR = InsetsAnimationDispatcher.EMPHASIZED_INTERPOLATOR;
        CompatCallback compatCallback = null;
        if (animationCallback != null) {
            compatCallback = new CompatCallback(view, animationCallback);
        }
        // Below API 30 the callback lives in a view tag. It becomes the insets listener only when
        // neither the compat dispatch tag nor the apply-listener tag is set, so an existing
        // listener is not replaced.
        view.setTag(R.id.tag_window_insets_animation_callback, (Object)compatCallback);
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)compatCallback);
        }
    }
}
