/*
 * Forwards a platform back-invoked event to the wrapped ActionCallback. Kind 0 skips the call when
 * no callback is set, while every other kind invokes it unconditionally, so those kinds need a
 * non-null callback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final byte kind;
    public final ActionCallback callback;

    public BackCallback(ActionCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        ActionCallback callback = this.callback;
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
