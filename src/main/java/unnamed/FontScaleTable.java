/*
 * Converts values between two paired float arrays in both directions by curve interpolation, using
 * one array as the source axis and the other as the target. The constructor requires equal,
 * nonzero lengths so that each index i pairs fromSpValues[i] with toDpValues[i]. Equality and
 * hashing compare array contents rather than array identity, so two tables built from equal arrays
 * are interchangeable as keys.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleTable implements FontScaleMapper {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleTable(float[] fromSpValues, float[] toDpValues) {
        // Mismatched or empty arrays are rejected, because interpolation needs at least one point
        // and a partner value at every index.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            String str = "Array lengths must match and be nonzero";
            ErrorHelpers.throwIllegalArgument(str);
            throw null;
        }
        // The arrays are kept by reference, so later writes by the caller change the mapping and
        // the hash code.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float dpToSp(float dp) {
        // The inverse of spToDp: the same two arrays are passed with their roles swapped, so
        // toDpValues becomes the input axis.
        return SettingsUiKt.interpolateCurve(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float spToDp(float sp) {
        return SettingsUiKt.interpolateCurve(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FontScaleTable)) {
            return false;
        }
        FontScaleTable table = (FontScaleTable) other;
        if (Arrays.equals(this.fromSpValues, table.fromSpValues)) {
            return Arrays.equals(this.toDpValues, table.toDpValues);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String list2 = Arrays.toString(this.fromSpValues);
        String list = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + list2 + ", toDpValues=" + list + "}";
    }
}
