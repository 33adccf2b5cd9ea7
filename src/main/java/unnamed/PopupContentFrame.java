/*
 * Content view of a popup panel. Key events go to the controller first, and a touch-down outside
 * the frame closes panel 0. Background resources are loaded through DrawableResources and set as a
 * drawable.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * The actual view component used for the popup window content.
 */
public final class PopupContentFrame extends ContentFrameLayout {

    public final PopupController host;

    public PopupContentFrame(PopupController host, PopupContext context) {
        super(context, null);
        this.host = host;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The frame's own dispatch runs only when the controller does not consume the key.
        return host.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With a 200-pixel-wide frame, a down event at x = 204 stays inside the tolerance, while x
        // = 206 or x = -6 closes the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // A touch outside the content (with a small tolerance) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                host.closePanel(host.getPanel(0), true);
                // Returning true intercepts the gesture, so the child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setBackgroundResource(int resid) {
        setBackgroundDrawable(DrawableResources.getDrawable(getContext(), resid));
    }

}
