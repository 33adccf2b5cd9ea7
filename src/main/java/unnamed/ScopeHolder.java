/*
 * Holds a po1 store, created as a new mo1 when constructed.
 */
package unnamed;

public final class ScopeHolder extends rl3 {
    public final po1 store;

    public ScopeHolder() {
        super();
        this.store = new mo1();
    }
}
