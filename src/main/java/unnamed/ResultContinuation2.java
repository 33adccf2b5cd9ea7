/*
 * Continuation frame that stores a resumed result and re-enters SizeAnimator.animate with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public int label;
    public final SizeAnimator animator;
    public Object result;
    public SizeAnimator upstream;

    public ResultContinuation2(SizeAnimator sizeAnimator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.animator = sizeAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits. For example, label 1 becomes 0x80000001 before
        // animate reads this frame.
        this.label |= Integer.MIN_VALUE;
        return this.animator.animate(this);
    }
}
