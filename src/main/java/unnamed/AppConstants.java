/*
 * Holds a zero constant; loading this class also runs ij3.b.b() from its static initializer.
 */
package unnamed;

public abstract class AppConstants {

    public static final int NONE;

    static {
        NONE = 0;
        ij3.b.b();
    }
}
