/*
 * Base for suspend lambdas that stores the arity given at construction. Without a completion,
 * toString renders the lambda through LambdaRenderer.
 */
package unnamed;

public abstract class SuspendLambdaBase extends ContinuationBase implements FunctionWithArity {
    public final byte arity;

    public SuspendLambdaBase(int i, Resumable completion) {
        super(completion);
        this.arity = (byte) i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return getCompletion() == null ? LambdaRenderer.render(this) : super.toString();
    }
}
