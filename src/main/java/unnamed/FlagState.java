/*
 * Immutable flag holder whose only state is one bit taken from an int.
 */
package unnamed;

public final class FlagState {
    public final boolean enabled;

    public FlagState(int i) {
        // Only the bit with value 4 matters: 6 gives true, 3 gives false.
        this.enabled = (i & 4) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagState)) {
            return false;
        }
        FlagState flagState = (FlagState) obj;
        return this.enabled == flagState.enabled;
    }

    @Override
    public final int hashCode() {
        // The other hash terms are fixed, so the hash varies only with enabled.
        int i = (ScopeMode.Inherit.hashCode() + 1221152) * 31;
        return (Boolean.hashCode(this.enabled) + i) * 31 + 1231;
    }
}
