/*
 * Wraps the platform back-invocation API. It fetches an activity's dispatcher, registers a
 * callback by wrapping it in an oh adapter and passing both to g2.n, and unregisters a callback
 * after converting it with g2.i. Dispatchers arrive as Object and are cast, so callers must pass
 * an OnBackInvokedDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatchHelper {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity)  {
            return activity.getOnBackInvokedDispatcher();
        }

    public static OnBackInvokedCallback registerBackCallback( Object dispatcher, vh callback)
        {
            // Fails fast on a null callback before any wrapper is built or registered.
            Objects.requireNonNull(callback);
            oh oh = new oh(callback, (byte) 0);
            g2.n((OnBackInvokedDispatcher)dispatcher, oh);
            return  oh;
        }

    public static void unregisterBackCallback( Object dispatcher, Object callback)
        {
            OnBackInvokedCallback backCallback = g2.i(callback);
            ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(backCallback);
        }
}
