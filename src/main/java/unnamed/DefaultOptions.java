/*
 * Provides one shared CacheKey, created once at class load around ComposableFunction.INSTANCE.
 */
package unnamed;

public abstract class DefaultOptions {
    public static final CacheKey DEFAULT;

    static {
        ComposableFunction composableFunction = ComposableFunction.INSTANCE;
        DEFAULT = new CacheKey(-1759434350, false, composableFunction);
    }
}
