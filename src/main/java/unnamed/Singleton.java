/*
 * Shared single instance of SingletonBase, reached through INSTANCE.
 */
package unnamed;

public final class Singleton extends SingletonBase {
    public static final Singleton INSTANCE = new Singleton();
}
