/*
 * Controls the on-screen keyboard for one View through its WindowInsetsController, and falls back
 * to the MmsProvider behaviour when no controller is reachable. The view field must be set before
 * either method can act directly on a window.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityHelper extends MmsProvider {
    /**
     * May be null; both methods then skip all window work and go straight to the superclass.
     */
    public View view;

    public ImeVisibilityHelper(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        // Only this branch acts directly: it registers a listener holding a fresh flag, checks the
        // flag, removes the listener, then hides the IME inset type. super.hideKeyboard runs only
        // when there is no controller.
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsChangeListener insetsChangeListener = new InsetsChangeListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            // Fall back to the input method manager when the listener did not set the flag
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before hide, so it never observes the inset change caused by
            // hiding.
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    @Override
    public final void requestFocusView() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        // On API levels below 33 the InputMethodManager is queried for isActive, and the result is
        // discarded.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Unlike hideKeyboard, the superclass call runs in every case, whether or not the
        // controller showed the IME.
        super.requestFocusView();
    }
}
