/*
 * Exposes Medium as LargeShape and Normal as SmallShape font weights.
 */
package unnamed;

public abstract class ThemeConstants {
    public static final FontWeight LargeShape = FontWeight.Medium;
    public static final FontWeight SmallShape = FontWeight.Normal;
}
