/*
 * Keeps one captured scope object and implements the two-argument b callback.
 */
package unnamed;

public final class ScopeAction implements p11 {
    public final Object scope;

    public ScopeAction(Object scope) {
        this.scope = scope;
    }

    /**
     * Passes changed & 1, and whether the two low bits of changed differ from 2, to composer.R;
     * when that returns false, composer.U runs and hd3.a is returned.
     */
    public final Object b(Object p1, Object p2) {
        t70 composer = (t70) p1;
        int changed = ((Number) p2).intValue();
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            throw null;
        }
        composer.U();
        return hd3.a;
    }
}
