/*
 * View that hosts composable content inside a dialog Window and sizes that window to fit it.
 * renderContent draws whatever composable is stored in content. measureContent and layoutContent
 * size and center the single child inside the padding. When the child needs more height than a
 * wrap-content window offers, measureContent makes the window full size. onApplyWindowInsets
 * shrinks incoming insets by the gaps between this view's edges and the child. The fields
 * fullScreen and ignoreInsets change both the measuring and the handling of insets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class DialogWindowLayout extends BaseComposeView implements InsetsListener {
    public final Window window;
    public final ContentState content;
    public boolean fullScreen;
    public boolean ignoreInsets;
    public boolean pendingUpdate;
    public boolean compositionOnAttach;

    public DialogWindowLayout(Context context, Window window) {
        super(context);
        this.window = window;
        // Holds the composable to render; renderContent reads it, so storing a new lambda here
        // changes what is drawn.
        this.content = SearchIcons.mutableStateOf(ComposableSingletons.contentLambda);
        ViewTreeOwners.set(this, this);
        // Inset updates arrive through the PaddingInsetsListener built around this view.
        WindowInsetsAnimationHelper.setCallback(this, new PaddingInsetsListener(this));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int max;
        // With ignoreInsets set, insets pass through unchanged.
        if (this.ignoreInsets) {
            max = 0;
        } else {
            View childAt = getChildAt(0);
            // Gaps between the child and this view's edges, clamped at zero; e.g. a width of 1080
            // with the child's right edge at 1040 gives a right gap of 40.
            int max2 = Math.max(0, childAt.getLeft());
            int max3 = Math.max(0, childAt.getTop());
            int max4 = Math.max(0, getWidth() - childAt.getRight());
            max = Math.max(0, getHeight() - childAt.getBottom());
            // If the child touches all four edges, there is nothing to consume.
            if (max2 == 0 && max3 == 0 && max4 == 0 && max == 0) {
                return windowInsetsCompat;
            }
            // Consumes the gaps, so views below see insets reduced by the space already left
            // around the child.
            windowInsetsCompat = windowInsetsCompat.impl.inset(max2, max3, max4, max);
        }
        return windowInsetsCompat;
    }

    @Override // unnamed.BaseComposeView
    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(1735448596);
        // Marks this view as changed with 4 and as unchanged with 2, OR'ed with the incoming
        // flags; shouldExecute uses the result to choose between running the content and skipping
        // it.
        int changed = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ((Function2) this.content.getState()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the composer restart this group later by calling renderContent again with the
            // same flags.
            endRestartGroup.block = new RenderBlock(this, i, (byte) 8);
        }
    }

    @Override // unnamed.BaseComposeView
    public final void layoutContent(boolean z, int i, int i2, int i3, int i4) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        // Centers inside the padding: with a width of 1000, a child 600 wide and padding of 20 on
        // each side, the left edge is (1000-600-40)/2+20 = 200.
        int i7 = ((((i3 - i) - measuredWidth) - paddingRight) / 2) + getPaddingLeft();
        int i8 = ((((i4 - i2) - measuredHeight) - paddingBottom) / 2) + getPaddingTop();
        childAt.layout(i7, i8, measuredWidth + i7, measuredHeight + i8);
    }

    @Override // unnamed.BaseComposeView
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.compositionOnAttach;
    }

    @Override // unnamed.BaseComposeView
    public final void measureContent(int i, int i2) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.measureContent(i, i2);
            return;
        }
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode = View.MeasureSpec.getMode(i2);
        Window window = this.window;
        // One extra pixel lets the child report that it wants more height than the wrap-content window
        int availableHeight = size2;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT; only in that case does
        // the child get one pixel more than the window offers.
        if (mode == Integer.MIN_VALUE && !this.fullScreen && !this.ignoreInsets && window.getAttributes().height == -2) {
            availableHeight++;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int i3 = size - paddingRight;
        if (i3 < 0) {
            i3 = 0;
        }
        int i4 = availableHeight - paddingBottom;
        if (i4 < 0) {
            i4 = 0;
        }
        int mode2 = View.MeasureSpec.getMode(i);
        if (mode2 != 0) {
            // Any mode other than UNSPECIFIED becomes AT_MOST of the size after padding, so the
            // child may be smaller than the window but never larger.
            i = View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE);
        }
        if (mode != 0) {
            i2 = View.MeasureSpec.makeMeasureSpec(i4, Integer.MIN_VALUE);
        }
        childAt.measure(i, i2);
        // For each axis: AT_MOST gives min(spec size, child + padding), EXACTLY gives the spec
        // size, and UNSPECIFIED gives the child plus padding.
        setMeasuredDimension(mode2 != Integer.MIN_VALUE ? mode2 != 1073741824 ? childAt.getMeasuredWidth() + paddingRight : size : Math.min(size, childAt.getMeasuredWidth() + paddingRight), mode != Integer.MIN_VALUE ? mode != 1073741824 ? childAt.getMeasuredHeight() + paddingBottom : size2 : Math.min(size2, childAt.getMeasuredHeight() + paddingBottom));
        // Compares with size2, not availableHeight, so a child that used the extra pixel counts as
        // too tall.
        if (this.ignoreInsets || childAt.getMeasuredHeight() + paddingBottom <= size2 || window.getAttributes().height != -2) {
            return;
        }
        // Integer.MIN_VALUE is WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(Integer.MIN_VALUE);
        if (this.fullScreen) {
            return;
        }
        // Makes the window MATCH_PARENT in both dimensions so the tall child gets the full screen.
        window.setLayout(-1, -1);
    }
}
