/*
 * Holds a scope, offset, two actions and state captured at construction, and forwards them with a
 * fixed changed value to Objects2.render each time b runs.
 */
package unnamed;

public final class ConditionalBlock implements p11 {
    public final byte kind;
    public final ChatRepository scope;
    public final long offset;
    public final Action onTrue;
    public final Action onFalse;
    public final UiState state;

    public ConditionalBlock(ChatRepository scope, long offset, Action onTrue, Action onFalse, UiState state, int defaults, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.offset = offset;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.state = state;
    }

    /**
     * Both kind values take the same path: p1 must be a t70 and p2 a non-null Integer, checked by
     * the casts and getClass. render then receives the stored fields and ResourceMapper.wrap(1),
     * and hd3.a is returned.
     */
    public final Object b(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                t70 composer = (t70) p1;
                ((Integer) p2).getClass();
                int changed = ResourceMapper.wrap(1);
                Objects2.render(this.scope, this.offset, this.onTrue, this.onFalse, this.state, composer, changed);
                return hd3.a;
            default:
                composer = (t70) p1;
                ((Integer) p2).getClass();
                changed = ResourceMapper.wrap(1);
                Objects2.render(this.scope, this.offset, this.onTrue, this.onFalse, this.state, composer, changed);
                return hd3.a;
        }
    }
}
