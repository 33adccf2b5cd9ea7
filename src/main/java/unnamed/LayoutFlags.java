/*
 * Turns an int bitmask into two booleans where a set bit means disabled: flags 1 gives
 * firstEnabled false, secondEnabled true.
 */
package unnamed;

public abstract class LayoutFlags {

    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public LayoutFlags(int flags) {
        boolean first = (flags & 1) == 0;
        boolean second = (flags & 2) == 0;
        this.firstEnabled = first;
        this.secondEnabled = second;
    }
}
