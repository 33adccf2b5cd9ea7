/*
 * Holder that keeps a fixed reference to its parent ScopeOwner.
 */
package unnamed;

public final class ParentHolder extends OwnerBase {
    public final ScopeOwner parent;

    public ParentHolder(ScopeOwner parent) {
        super();
        this.parent = parent;
    }
}
