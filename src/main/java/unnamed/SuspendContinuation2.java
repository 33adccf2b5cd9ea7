/*
 * Continuation frame that stores the resumed result, sets bit 31 of label and re-enters the
 * suspending call through CloseableUtils.suspendAgain.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CloseableUtils.suspendAgain(this);
    }
}
