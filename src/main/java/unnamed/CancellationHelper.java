/*
 * Static wrappers that create an Android CancellationSignal or cancel one; the class keeps no
 * state.
 */
package unnamed;

import android.os.CancellationSignal;

public abstract class CancellationHelper {

    public static void cancelSignal(CancellationSignal signal) {
        signal.cancel();
    }

    public static CancellationSignal createSignal() {
        return new CancellationSignal();
    }

}
