/*
 * A suspend continuation for DragDensityScope.runOrNull: resuming stores the result, sets the high
 * bit of label and calls runOrNull again with this continuation.
 */
package unnamed;

public final class DragDensityScopeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DragDensityScope scope;

    public DragDensityScopeContinuation(DragDensityScope scope, Continuation completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.scope.runOrNull(0L, null, this);
    }
}
