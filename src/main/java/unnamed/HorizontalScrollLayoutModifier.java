/*
 * Measures a single child for horizontally scrolling text and reports a width no larger than the
 * caller's constraints allow, then hands placement to a TextLayoutLambda built with mode 1. That
 * lambda also receives the measured placeable, the capped width and this instance itself. The four
 * constructor values define equality, hashing and the printed form, so two instances built from
 * the same scroller object, cursor offset, transformed text and provider compare equal.
 */
package unnamed;

public final class HorizontalScrollLayoutModifier implements LayoutMeasurePolicy {
    public final ScrollerPosition scrollerPosition;

    public final int cursorOffset;

    public final TransformedText transformedText;

    public final Action textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(
            ScrollerPosition scrollerPosition,
            int cursorOffset,
            TransformedText transformedText,
            Action textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasureContext measureContext, long constraints) {
        long originalConstraints;
        // The caller's constraints are kept when measureContext.d0 of Constraints.g(constraints)
        // is below Constraints.h(constraints); otherwise the child is measured against a widened
        // bound.
        if (measureContext.d0(Constraints.g(constraints)) < Constraints.h(constraints)) {
            originalConstraints = constraints;
        } else {
            // The unmodified constraints are set aside because the width cap below must come from
            // the caller, not from the widened bounds.
            originalConstraints = constraints;
            // Measure without a width limit so the content can scroll horizontally
            constraints = Constraints.a(originalConstraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        Placeable placeable = measureContext.e(constraints);
        // The reported width is the child's d, capped by Constraints.h of the original
        // constraints: a child 900 wide under a cap of 600 reports 600.
        int width = Math.min(placeable.d, Constraints.h(originalConstraints));
        int height = placeable.e;
        return measureScope.g0(width, height, LayoutDefaults.d, new TextLayoutLambda(measureScope, this, placeable, width, (byte) 1));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalScrollLayoutModifier) {
                HorizontalScrollLayoutModifier horizontalScrollLayoutModifier = (HorizontalScrollLayoutModifier) other;
                // The scroller position is compared by identity, the transformed text with equals
                // and the provider through Objects2.k; hashCode below mixes the same four fields
                // using the factor 31.
                if (this.scrollerPosition == horizontalScrollLayoutModifier.scrollerPosition && this.cursorOffset == horizontalScrollLayoutModifier.cursorOffset && this.transformedText.equals(horizontalScrollLayoutModifier.transformedText) && Objects2.k(this.textLayoutResultProvider, horizontalScrollLayoutModifier.textLayoutResultProvider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + IntMath.v(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
