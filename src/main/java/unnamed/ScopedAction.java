/*
 * Holds a target, handler, source and a byte of flags, and b forwards them, with the composer it
 * receives, to ComposableLambdas.scopedContent and returns hd3.a.
 */
package unnamed;

public final class ScopedAction implements p11 {
    public final ActionTarget target;
    public final Alignment2 handler;
    public final CacheKey source;
    public final byte flags;

    public ScopedAction(ActionTarget target, Alignment2 handler, CacheKey source, int _unused, int flags) {
        this.target = target;
        this.handler = handler;
        this.source = source;
        // Only the low eight bits of flags are kept, so 300 is stored as 44.
        this.flags = (byte) flags;
    }

    @Override
    public final Object b(Object composerValue, Object changed) {
        t70 composer = (t70) composerValue;
        ((Integer) changed).getClass();
        // The changed argument is only type-checked; this fixed value goes through
        // updateChangedFlags instead.
        int updatedFlags = ResourceMapper.updateChangedFlags(385);
        ComposableLambdas.scopedContent(target, handler, source, composer, updatedFlags, flags);
        return hd3.a;
    }
}
