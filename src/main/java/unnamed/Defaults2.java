/*
 * Class initialisation sets ZERO to 0 and constructs an IntHolder(0).
 */
package unnamed;

public abstract class Defaults2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new IntHolder(0);
    }
}
