/*
 * Adds no members; exposes one shared instance of this SingletonBase subclass.
 */
package unnamed;

public final class DefaultLambda extends SingletonBase {
    public static final DefaultLambda INSTANCE = new DefaultLambda();
}
