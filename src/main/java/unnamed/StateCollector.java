/*
 * Forwards each emitted value to the delegate of its JobDelegate source.
 */
package unnamed;

public final class StateCollector implements ValueCollector {
    public final JobDelegate source;

    public StateCollector(JobDelegate source) {
        this.source = source;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Returns the suspension marker when deliver suspends and Unit for any other result, so
        // deliver's own value is not passed on.
        Object objC = this.source.delegate.deliver(continuation, obj);
        return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.a;
    }
}
