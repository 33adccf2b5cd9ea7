/*
 * Exposes DefaultThemes.STYLE as the shared default ThemeStyle, read once when the class
 * initializes.
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final ThemeStyle DEFAULT_STYLE = DefaultThemes.STYLE;
}
