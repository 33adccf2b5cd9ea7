/*
 * Wraps a ScrollState. Scrolling, raw deltas and the reverse-direction query are forwarded
 * unchanged to the delegate. The two can-scroll answers instead come from derived states computed
 * from the given ScrollerPosition. Those states are created once in the constructor, and each
 * getter reads the current derived value.
 */
package unnamed;

public final class LazyStateWrapper implements ScrollState {
    public final ScrollState delegate;
    public final DerivedStateImpl canScrollForward;
    public final DerivedStateImpl canScrollBackward;

    public LazyStateWrapper(ScrollState delegate, ScrollerPosition position) {
        this.delegate = delegate;
        // Both derived states share the same position, and the byte picks the direction: 1 for
        // forward and 0 for backward.
        this.canScrollForward = LazyKt.derivedStateOf(new LazyInitializer(position, (byte) 1));
        this.canScrollBackward = LazyKt.derivedStateOf(new LazyInitializer(position, (byte) 0));
    }

    @Override
    public final boolean getCanScrollForward() {
        // The value is unboxed from the derived state, so the initializer must produce a non-null
        // Boolean.
        return (Boolean) canScrollForward.getValue();
    }

    @Override
    public final boolean getCanScrollBackward() {
        return (Boolean) canScrollBackward.getValue();
    }

    @Override
    public final Object scroll(MutatePriority qz, Function2 wq, Continuation $completion) {
        return delegate.scroll(qz, wq, $completion);
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return delegate.dispatchRawDelta(delta);
    }

    @Override
    public final boolean isReverseDirection() {
        return delegate.isReverseDirection();
    }

}
