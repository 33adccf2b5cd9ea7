/*
 * Resuming stores the value in result and sets the top bit of label with Integer.MIN_VALUE. It
 * then calls owner.resume, passing this object last, and returns whatever that call returns.
 */
package unnamed;

// Continuation that re-enters the owner's suspend function when resumed
public final class DelegatingContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public int label;
    public AppSuspendLambda scope;
    public Object result;

    public DelegatingContinuation(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, null, this);
    }
}
