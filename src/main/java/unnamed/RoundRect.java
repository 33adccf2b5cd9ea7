/*
 * Immutable rounded rectangle: four float edges plus four corner radii, each radius a long that
 * packs an x float in its high 32 bits and a y float in its low 32 bits. equals and hashCode cover
 * all eight fields. toString prints one radius when all corners match and x equals y, an x/y pair
 * when the corners match but x and y differ, and each corner otherwise.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // Runs once at class load and creates an all-zero rectangle through roundRectOf; the
        // instance is not stored here.
        MessageUtils.roundRectOf(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Arguments go edges first (left, top, right, bottom), then radii clockwise from top-left.
     */
    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeftRadius = j;
        this.topRightRadius = j2;
        this.bottomRightRadius = j3;
        this.bottomLeftRadius = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == would not do.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && ValuePacking.sameValue(this.topLeftRadius, roundRect.topLeftRadius) && ValuePacking.sameValue(this.topRightRadius, roundRect.topRightRadius) && ValuePacking.sameValue(this.bottomRightRadius, roundRect.bottomRightRadius) && ValuePacking.sameValue(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain: each hashStep folds in one field, and the last radius is
        // added without a further multiply.
        int i = Float.hashCode(this.left) * 31;
        int h1 = FloatHashing.hashStep(this.top, i, 31);
        int h2 = FloatHashing.hashStep(this.right, h1, 31);
        int h3 = FloatHashing.hashStep(this.bottom, h2, 31);
        int h4 = LongHashing.hashStep(this.topLeftRadius, h3, 31);
        int h5 = LongHashing.hashStep(this.topRightRadius, h4, 31);
        int h6 = LongHashing.hashStep(this.bottomRightRadius, h5, 31);
        return Long.hashCode(this.bottomLeftRadius) + h6;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoundRect(rect=");
        sb.append(WidgetUiHelpers.formatFloat(this.left));
        sb.append(", ");
        sb.append(WidgetUiHelpers.formatFloat(this.top));
        sb.append(", ");
        sb.append(WidgetUiHelpers.formatFloat(this.right));
        sb.append(", ");
        sb.append(WidgetUiHelpers.formatFloat(this.bottom));
        sb.append(", ");
        // All four corners must match before the compact form is used.
        if (ValuePacking.sameValue(this.topLeftRadius, this.topRightRadius) && ValuePacking.sameValue(this.topRightRadius, this.bottomRightRadius) && ValuePacking.sameValue(this.bottomRightRadius, this.bottomLeftRadius)) {
            float intBitsToFloat = Float.intBitsToFloat((int) (this.topLeftRadius >> 32));
            // The high and low halves are compared as floats. For example, a radius packing 4 and
            // 4 prints a single radius, while one packing 4 and 2 prints x and y.
            if (intBitsToFloat == Float.intBitsToFloat((int) (this.topLeftRadius & 4294967295L))) {
                sb.append("radius=");
                sb.append(WidgetUiHelpers.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius >> 32))));
            } else {
                sb.append("x=");
                sb.append(WidgetUiHelpers.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius >> 32))));
                sb.append(", y=");
                sb.append(WidgetUiHelpers.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius & 4294967295L))));
            }
        } else {
            // Corners that differ are each printed in full through ValuePacking.describe.
            sb.append("topLeft=");
            sb.append(ValuePacking.describe(this.topLeftRadius));
            sb.append(", topRight=");
            sb.append(ValuePacking.describe(this.topRightRadius));
            sb.append(", bottomRight=");
            sb.append(ValuePacking.describe(this.bottomRightRadius));
            sb.append(", bottomLeft=");
            sb.append(ValuePacking.describe(this.bottomLeftRadius));
        }
        sb.append(')');
        return sb.toString();
    }
}
