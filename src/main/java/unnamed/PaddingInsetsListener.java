/*
 * Shrinks window insets for a dialog layout by the gap between the layout's edges and its first
 * child. onProgress and onStart compute the same four gaps, each clamped at zero. onProgress
 * applies them to live insets and onStart to the animation's lower and upper bounds. Both return
 * their input unchanged when the layout ignores insets or every gap is zero.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class PaddingInsetsListener extends Callback {
    public final DialogWindowLayout parentLayout;

    public PaddingInsetsListener(DialogWindowLayout parentLayout) {
        super(1);
        this.parentLayout = parentLayout;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List compatOnApplyWindowInsetsListener) {
        DialogWindowLayout layout = this.parentLayout;
        if (layout.ignoreInsets) {
            return insets;
        }
        // Only the first child is measured, so the layout must have one; getChildAt returns null
        // otherwise and the next line throws.
        View child = layout.getChildAt(0);
        // Example: a layout 1080 wide with the child spanning 40 to 1040 gives left 40 and right
        // 1080-1040=40. A child that overhangs an edge yields a negative gap, which is clamped to
        // 0.
        int l1 = Math.max(0, child.getLeft());
        int t1 = Math.max(0, child.getTop());
        int r1 = Math.max(0, layout.getWidth() - child.getRight());
        int b1 = Math.max(0, layout.getHeight() - child.getBottom());
        if (l1 != 0 || t1 != 0 || r1 != 0 || b1 != 0) {
            // Reduces the insets by the four gaps through the impl's inset method.
            WindowInsetsCompat newWi = insets.mImpl.inset(l1, t1, r1, b1);
            return newWi;
        }
        return insets;
    }

    @Override
    public final InsetsBounds onStart(WindowInsetsAnimationCompat at, InsetsBounds bi) {
        DialogWindowLayout layout = this.parentLayout;
        if (layout.ignoreInsets) {
            return bi;
        }
        View child = layout.getChildAt(0);
        int l2 = Math.max(0, child.getLeft());
        int t2 = Math.max(0, child.getTop());
        int r2 = Math.max(0, layout.getWidth() - child.getRight());
        int b2 = Math.max(0, layout.getHeight() - child.getBottom());
        if (l2 != 0 || t2 != 0 || r2 != 0 || b2 != 0) {
            Insets padding = Insets.of(l2, t2, r2, b2);
            // Both bounds are reduced by the same padding, so the animation range matches what
            // onProgress reports.
            Insets newLower = WindowInsetsCompat.insetInsets((Insets) bi.lower, padding.left, padding.top, padding.right, padding.bottom);
            Insets newUpper = WindowInsetsCompat.insetInsets((Insets) bi.upper, padding.left, padding.top, padding.right, padding.bottom);
            InsetsBounds newBi = new InsetsBounds(newLower, newUpper, (byte) 10);
            return newBi;
        }
        return bi;
    }
}
