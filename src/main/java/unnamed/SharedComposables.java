/*
 * Holds four static CacheKey values created once when the class loads. Each pairs a fixed integer
 * key and the flag false with one of the four ComposableFunction bodies, so every caller shares
 * one instance per body.
 */
package unnamed;

public abstract class SharedComposables {
    public static final CacheKey lambda1;
    public static final CacheKey lambda2;
    public static final CacheKey lambda3;
    public static final CacheKey lambda4;

    static {
        ComposableFunction lambda = ComposableFunction.lambda1Body;
        lambda1 = new CacheKey(1519764251, false, lambda);
        ComposableFunction lambda2Body = ComposableFunction.lambda2Body;
        lambda2 = new CacheKey(836907051, false, lambda2Body);
        ComposableFunction lambda3Body = ComposableFunction.lambda3Body;
        lambda3 = new CacheKey(-297736342, false, lambda3Body);
        ComposableFunction lambda4Body = ComposableFunction.lambda4Body;
        lambda4 = new CacheKey(1545895435, false, lambda4Body);
    }
}
