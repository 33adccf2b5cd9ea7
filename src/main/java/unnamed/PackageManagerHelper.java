/*
 * Enables or disables an app component through the PackageManager. It skips the write when the
 * component already has the requested state and logs rather than rethrows on failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class PackageManagerHelper {
    public static final String TAG = tp1.h("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
        try {
            String name = componentClass.getName();
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // Nothing to do when the component already has the requested state.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                tp1.f().c(TAG, "Skipping component enablement for ".concat(componentClass.getName()));
                return;
            }
            // Writes 1 (enabled) or 2 (disabled), with flag 1, PackageManager.DONT_KILL_APP.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            tp1.f().c(TAG, componentClass.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            tp1 logger = tp1.f();
            String message = componentClass.getName() + "could not be " + (enabled ? "enabled" : "disabled");
            // The failure is logged only when logger.d is 3 or lower, and the exception is
            // swallowed either way.
            if (logger.d <= 3) {
                Log.d(TAG, message, e);
            }
        }
    }
}
