/*
 * Holds a color with an optional font size and optional font weight, with value equality. Bits 2
 * and 4 of the constructor mask null out fontSize and fontWeight whatever was passed.
 */
package unnamed;

public final class TextStyle2 {

    public final ColorSpec color;
    public final TextUnit fontSize;
    public final FontWeightSpec fontWeight;

    public TextStyle2(ColorSpec color, TextUnit fontSize, FontWeightSpec fontWeight, int mask) {
        if ((mask & 2) != 0) {
            fontSize = null;
        }

        if ((mask & 4) != 0) {
            fontWeight = null;
        }

        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextStyle2) {
                TextStyle2 style = (TextStyle2)other;
                // color is dereferenced directly, so a null color throws here; size and weight
                // compare null-safely.
                if (this.color.equals(style.color) && Intrinsics.areEqual(this.fontSize, style.fontSize) && Intrinsics.areEqual(this.fontWeight, style.fontWeight)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.color.hashCode() * 31;
        TextUnit fontSize = this.fontSize;
        // fontWeight counts only by presence, adding 500 when non-null, so different weights can
        // share a hash while equal objects still hash equally; the final factor is 31 to the
        // fourth power.
        return ((result + (fontSize != null ? Long.hashCode(fontSize.packedValue) : 0)) * 31 + (this.fontWeight != null ? 500 : 0)) * 923521;
    }

    @Override
    public final String toString() {
        // The four trailing style fields always print as null regardless of the object.
        return "TextStyle(color=" + this.color + ", fontSize=" + this.fontSize + ", fontWeight=" + this.fontWeight
                + ", fontStyle=null, textDecoration=null, textAlign=null, fontFamily=null)";
    }
}
