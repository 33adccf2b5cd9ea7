/*
 * apply threads one value through both parts with the same function p, so first always runs before
 * second. acceptsEvent is true when either part accepts, and acceptsState only when both do.
 * toString applies the chain to an empty string using a SettingsScreenLambda of kind 7, then wraps
 * the resulting text in square brackets.
 */
package unnamed;

// Chains two operations: the result of the first is fed into the second
public final class CompositeOp implements Operation {
    public final Operation first;
    public final Operation second;

    public CompositeOp(Operation operation, Operation operation2) {
        this.first = operation;
        this.second = operation2;
    }

    @Override
    public final Object apply(TwoArgFunction p, Object initial) {
        return this.second.apply(p, this.first.apply(p, initial));
    }

    @Override
    public final boolean acceptsEvent(SingleArgFunction l) {
        return this.first.acceptsEvent(l) || this.second.acceptsEvent(l);
    }

    @Override
    public final boolean acceptsState(ChatListener og) {
        return this.first.acceptsState(og) && this.second.acceptsState(og);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeOp)) {
            return false;
        }
        CompositeOp compositeOp = (CompositeOp) obj;
        return this.first.equals(compositeOp.first) && Objects2.equal(this.second, compositeOp.second);
    }

    @Override
    public final int hashCode() {
        // Order matters here. Weighting second by 31 keeps (a, b) and (b, a) from always sharing a
        // hash, which matches equals comparing part by part.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Object apply = apply(new SettingsScreenLambda((byte) 7), "");
        return StringHelpers.wrap(sb, (String) apply, ']');
    }
}
