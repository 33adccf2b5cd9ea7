/*
 * Keeps the state of a suspended CombinedFlow collection. invokeSuspend stores the resumed value,
 * flags the label as resumed and re-enters flow.collect with this object as the continuation.
 */
package unnamed;

public final class ArrayContinuation extends ContinuationBase {

    public final CombinedFlow flow;

    public int label;

    public Object[] values;

    public int index;

    public int count;

    public Object result;

    public ResultSink sink;

    public ArrayContinuation(CombinedFlow combinedFlow, ContinuationBase continuationBase) {
        super(continuationBase);
        this.flow = combinedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumption after suspension
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
