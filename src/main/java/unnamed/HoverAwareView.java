/*
 * A fo1 subclass that forwards the two kt1 callbacks, g and i, to an optional qr1 delegate and
 * drops them while hoverDelegate is null. Its q method builds a zt1 with the given flag and sets
 * this view as that zt1's hover listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class HoverAwareView extends fo1 implements kt1 {
    public qr1 hoverDelegate;

    public HoverAwareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void g(gt1 view, lt1 event) {
        // Reading the field once keeps the null check and the call on the same reference.
        qr1 hoverDelegate = this.hoverDelegate;
        if (hoverDelegate != null) {
            hoverDelegate.g(view, event);
        }
    }

    @Override
    public void i(gt1 view, lt1 event) {
        qr1 hoverDelegate = this.hoverDelegate;
        if (hoverDelegate != null) {
            hoverDelegate.i(view, event);
        }
    }

    @Override
    public vn0 q(Context context, boolean overlapWithinTree) {
        zt1 view = new zt1(context, overlapWithinTree);
        view.setHoverListener(this);
        return view;
    }
}
