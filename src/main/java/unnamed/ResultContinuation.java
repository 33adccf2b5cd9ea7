/*
 * Continuation frame for owner.resume: invokeSuspend saves the resumed value, sets the top bit of
 * flags and calls owner.resume again with this frame.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int flags;
    public final ResultOwner owner;

    public ResultContinuation(ResultOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return owner.resume(null, this);
    }
}
