/*
 * Class initialisation builds two CacheKey values and keeps the CONTENT one as DEFAULT_PRESET.
 */
package unnamed;

public abstract class Presets {
    public static final CacheKey DEFAULT_PRESET;

    static {
        ComposableFunction content = ComposableFunction.CONTENT;
        DEFAULT_PRESET = new CacheKey(-1524796689, false, content);
        new CacheKey(2066864887, false, ComposableFunction.OTHER);
    }
}
