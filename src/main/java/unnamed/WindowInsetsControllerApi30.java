/*
 * Switches light status bar and light navigation bar appearance. The decor view's legacy system UI
 * visibility bits are changed, and the call is then passed to the WindowInsetsController taken
 * from the window at construction.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerApi30 extends PackedSize {
    public final Window window;
    public final WindowInsetsController insetsController;

    public WindowInsetsControllerApi30(Window b) {
        // getInsetsController is a Window method available from API 30, so this class must only be
        // built on such devices.
        this.insetsController = b.getInsetsController();
        this.window = b;
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        if (z) {
            Window b = this.window;
            if (b != null) {
                View decorView = b.getDecorView();
                // ORing in 8192 sets that one bit and keeps every other visibility bit as it was.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsHelper.enableLight(this.insetsController);
            return;
        }
        Window b2 = this.window;
        if (b2 != null) {
            View decorView2 = b2.getDecorView();
            // -8193 is the bitwise complement of 8192, so the AND clears only that bit.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
        }
        InsetsHelper.disableLight(this.insetsController);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        if (z) {
            Window b = this.window;
            if (b != null) {
                View decorView = b.getDecorView();
                // ORing in 16 sets that one bit and keeps every other visibility bit as it was.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsHelper.enableLightNav(this.insetsController);
            return;
        }
        Window b2 = this.window;
        if (b2 != null) {
            View decorView2 = b2.getDecorView();
            // -17 is the bitwise complement of 16, so the AND clears only that bit.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -17);
        }
        InsetsHelper.disableLightNav(this.insetsController);
    }
}
