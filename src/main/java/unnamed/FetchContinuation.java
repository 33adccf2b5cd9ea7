/*
 * Continuation for a suspending TaskScope.run call that keeps context, store and state across
 * suspension. On resume it stores the result, sets the high bit of labelBits and re-enters run
 * with itself.
 */
package unnamed;

import android.content.Context;

public final class FetchContinuation extends ContinuationBase {
    public Context context;
    public StoreHolder store;
    public Object result;
    public int labelBits;
    public final TaskScope owner;
    public Object state;

    public FetchContinuation(TaskScope owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // The high bit marks this call as a resumption; the lower bits keep the label.
        this.labelBits |= 0x80000000;
        return TaskScope.run(this.owner, null, null, this);
    }
}
