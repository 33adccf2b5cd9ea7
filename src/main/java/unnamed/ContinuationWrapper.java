/*
 * Keeps the state of a suspended JobRegistry.execute call. invokeSuspend records the resumed
 * value, marks the label as resumed and re-enters execute with this object as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {

    public final JobRegistry registry;

    public int label;

    public String name;

    public Object result;

    public ContinuationWrapper(JobRegistry jobRegistry, ContinuationBase continuationBase) {
        super(continuationBase);
        this.registry = jobRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumption after suspension
        this.label |= Integer.MIN_VALUE;
        return registry.execute(null, null, this);
    }
}
