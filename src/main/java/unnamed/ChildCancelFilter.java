/*
 * A Job implementation whose childCancelled always returns false for any cause.
 */
package unnamed;

public final class ChildCancelFilter extends JobImpl {
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public ChildCancelFilter(Job parent) {
        super(parent);
    }
}
