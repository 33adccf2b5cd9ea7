/*
 * Class-load constants: a colour taken from NotificationHelper.defaultColor, ry0.i, two values
 * made by UnitConverter.ofInt from 14 and 20, one made by UnitConverter.of(0.1f, 0x100000000L),
 * and the plain values 5, 12.0f and 8.0f.
 */
package unnamed;

public abstract class LayoutDefaults
{
    public static final ColorHolder defaultTextColor;
    public static final long defaultFontFamily;
    public static final float defaultStrokeWidth;
    public static final long defaultFontWeight = UnitConverter.ofInt( 14 );
    public static final long defaultFontSize;
    public static final ry0 defaultWeight;
    public static final float defaultCornerRadius;
    public static final byte defaultMaxLines;

    static {
        defaultTextColor = NotificationHelper.defaultColor;
        defaultWeight = ry0.i;
        defaultFontFamily = UnitConverter.ofInt( 20 );
        defaultFontSize = UnitConverter.of( 0.1f, 0x100000000L );
        defaultMaxLines = 5;
        defaultStrokeWidth = 12.0f;
        defaultCornerRadius = 8.0f;
    }
}
