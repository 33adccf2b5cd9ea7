/*
 * Holds a suspended call's resume point. invokeSuspend stores the result, sets the label's sign
 * bit, and re-enters owner.resume with this frame as its continuation.
 */
package unnamed;

public final class ResumeState extends ContinuationFrame {
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public ResumeState(SuspendingCall function, ContinuationFrame continuation) {
        super(continuation);
        this.owner = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
