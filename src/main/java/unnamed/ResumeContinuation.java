package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final ResultHandler owner;
    public Object result;
    public int label;

    public ResumeContinuation(ResultHandler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks a call that resumes the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
