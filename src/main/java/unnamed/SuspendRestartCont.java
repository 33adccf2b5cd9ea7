/*
 * Continuation for owner's continueWith. Resuming stores the result, sets the top bit of label
 * while keeping its low bits, and calls continueWith again with this object.
 */
package unnamed;

public final class SuspendRestartCont extends ContinuationBase {

    public final Suspender owner;
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;

    public SuspendRestartCont(Suspender owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.continueWith(this);
    }

}
