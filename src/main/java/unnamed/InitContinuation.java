/*
 * Continuation for a suspending SuspendHelpers.collect call that holds three values across
 * suspension. On resume it records the result, sets the high bit of labelBits and re-enters
 * collect with itself.
 */
package unnamed;

public final class InitContinuation extends ContinuationBase {
    public Object result;
    public int labelBits;
    public Source first;
    public Target second;
    public Pool third;

    public InitContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.labelBits |= 0x80000000;
        return SuspendHelpers.collect(null, 0L, this);
    }
}
