/*
 * Corner size given as a percentage of the shape's smaller side, range-checked against 0..100 at
 * construction and converted to pixels by toPx.
 */
package unnamed;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (percent < 0.0F || percent > 100.0F) {
            Preconditions.require("The percent should be in the range of [0, 100]");
        }

    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        float minDimension = PackedSize2.getMinDimension(shapeSize);
        // For example, percent 25 on a 200 by 80 shape gives 25 / 100 * 80 = 20.
        return this.percent / 100.0F * minDimension;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PercentCornerSize)) {
            return false;
        } else {
            // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which
            // stays consistent with Float.hashCode.
            return Float.compare(this.percent, ((PercentCornerSize)other).percent) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
