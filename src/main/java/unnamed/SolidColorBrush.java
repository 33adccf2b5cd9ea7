/*
 * A painter that applies one fixed color to a paint, scales the color's alpha by the requested
 * alpha and clears any shader; equality and hashing depend on the stored color.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorBrush extends Painter {
    public final long color;

    public SolidColorBrush(long value) {
        this.color = value;
    }

    @Override
    public final void paint(float alpha, long colorValue, BubbleIcon params) {
        long finalColorValue;
        // The paint's own alpha is reset to 1, and the requested alpha is folded into the color
        // instead.
        params.setAlpha(1.0f);
        long currentAlpha = this.color;

        // An alpha of 1 keeps the color unchanged; otherwise the alphas multiply, so 0.5 applied
        // to a color with alpha 0.8 gives the same color with alpha 0.4.
        if (alpha == 1.0f) {
            finalColorValue = currentAlpha;
        } else {
            finalColorValue = ColorValue.withAlpha(ColorValue.alphaOf(currentAlpha) * alpha, currentAlpha);
        }

        params.setColor(finalColorValue);
        // A shader on a Paint takes precedence over its color, so any existing shader is cleared
        // to let the solid color show.
        Shader shader = (Shader) params.shader;
        if (shader != null) {
            params.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof SolidColorBrush)) {
            return false;
        }
        long colorValue = ((SolidColorBrush) paramObject).color;
        int comparisonResult = ColorValue.HASH_SEED;
        // Colors are compared through ColorEquality, while hashCode hashes the raw long value.
        if (!ColorEquality.colorsEqual(this.color, colorValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int comparisonResult = ColorValue.HASH_SEED;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + ColorValue.describe(this.color) + ")";
    }
}
