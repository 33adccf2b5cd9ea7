/*
 * Exposes one integer constant, DEFAULT_VALUE, set to zero.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
