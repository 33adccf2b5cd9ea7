/*
 * Holds padding and height constants for a component and resolves its colors. defaultStyle builds
 * a PaddingStyle from theme colors and caches it on the ColorPair. resolve replaces each color
 * equal to 16 with the matching field of that default style.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final AnimatedValue LargePadding = new AnimatedValue(24.0F, 8.0F, 24.0F, 8.0F);
    public static final AnimatedValue SmallPadding = new AnimatedValue(12.0F, 8.0F, 12.0F, 8.0F);
    public static final float Height;
    public static final float MinHeight;

    static {
        float small = 8;
        // Checks the value 8 once at class load; Checks.fail is reached only for a negative value.
        if (((small >= 0 ? 1 : 0) & (small >= 0 ? 1 : 0)) == 0) {
            Checks.fail("Padding must be non-negative");
        }
        Height = 58;
        MinHeight = 40;
    }

    public static PaddingStyle defaultStyle(ColorPair colors) {
        PaddingStyle shadowStyle = colors.cachedStyle;
        // The style is built on the first call for a ColorPair and the same instance is returned
        // afterwards until cachedStyle is replaced.
        if (shadowStyle == null) {
            shadowStyle = new PaddingStyle(
                    Color.Transparent,
                    ThemeColorsLocal.resolve(colors, 26),
                    Color.Transparent,
                    Color.copy(0.38f, ThemeColorsLocal.resolve(colors, 18)));
            colors.cachedStyle = shadowStyle;
        }
        return shadowStyle;
    }

    public static PaddingStyle resolve(long j, long j2, Composer composer, int i) {
        long j3 = Color.Unspecified;
        // With bit 1 of i set, the passed container color is ignored and Color.Unspecified is used
        // instead.
        long j4 = (i & 1) != 0 ? j3 : j;
        long j5 = Color.Unspecified;
        PaddingStyle shadowStyle = defaultStyle((ColorPair) composer.consume(ThemeColorsLocal.LocalColors));
        // Each color equal to 16 falls back to the default style, with the container from
        // containerColor, the content from contentColor and so on.
        if (j4 == 16) {
            j4 = shadowStyle.containerColor;
        }
        if (j2 == 16) {
            j2 = shadowStyle.contentColor;
        }
        if (j5 == 16) {
            j5 = shadowStyle.disabledContainerColor;
        }
        if (j3 == 16) {
            j3 = shadowStyle.disabledContentColor;
        }
        return new PaddingStyle(j4, j2, j5, j3);
    }
}
