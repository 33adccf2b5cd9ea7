package unnamed;

public final class StateUpdater {
    public final FlowHolder holder;
    public final SinkHandle completer;

    public StateUpdater(final FlowHolder holder, final SinkHandle completer) {
        this.holder = holder;
        this.completer = completer;
    }

    // Only forwards the update while this updater is still the holder's current one.
    public final void update(final AnnotatedSpanHolder obj, final AnnotatedSpanHolder obj2) {
        // StateUpdater does not override equals, so this is an identity check. Once holder.ref
        // points to another updater, late updates from this one are dropped.
        if (Intrinsics.areEqual(this.holder.ref.get(), this)) {
            this.completer.set(obj, obj2);
        }
    }
}
