/*
 * Exposes two shared StateFlowHolder values, created once at class initialization from
 * DefaultProvider kinds 7 and 8.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final StateFlowHolder LIGHT_THEME;
    public static final StateFlowHolder DARK_THEME;

    static {
        DefaultProvider provider = new DefaultProvider((byte) 7);
        LIGHT_THEME = new StateFlowHolder(provider);
        DefaultProvider provider1 = new DefaultProvider((byte) 8);
        DARK_THEME = new StateFlowHolder(provider1);
    }
}
