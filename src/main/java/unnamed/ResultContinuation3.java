/*
 * Resumes ResultSource.awaitResult. invokeSuspend stores the incoming result, sets the sign bit of
 * label, and calls awaitResult again with this same object.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
    public final ResultSource owner;
    public NoOpListener savedState;
    public Object result;
    public int label;
    /**
     * The owner's awaitResult keeps its state between suspensions in these fields.
     */
    public ResultSource savedOwner;

    public ResultContinuation3(ResultSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitResult(this);
    }
}
