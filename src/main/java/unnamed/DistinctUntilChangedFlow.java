/*
 * Wraps an upstream emitter: each call to emit makes a fresh holder for the previous value, seeds
 * it with the u22.a sentinel, and collects upstream through an nl0 collector that shares that
 * holder.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements SuspendEmitter {
    public final SuspendEmitter $this_distinctUntilChangedBy;

    public DistinctUntilChangedFlow(SuspendEmitter suspendEmitter) {
        this.$this_distinctUntilChangedBy = suspendEmitter;
    }

    @Override
    public final Object emit(yv0 collector, ub0 continuation) {
        // Starts from the null sentinel so the first value always passes
        qf2 previous = new qf2();
        previous.d = u22.a;
        nl0 distinctCollector = new nl0(this, previous, collector);
        Object result = this.$this_distinctUntilChangedBy.emit(distinctCollector, continuation);
        // Passes the suspension marker through unchanged; otherwise it completes with the unit
        // value.
        return result == ff0.COROUTINE_SUSPENDED ? result : hd3.a;
    }
}
