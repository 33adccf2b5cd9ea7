/*
 * Resumption frame for WidgetUiHelpers.awaitClose2: invokeSuspend stores the result, sets label's
 * top bit, then calls awaitClose2 again with this frame.
 */
package unnamed;

public final class LoadSheetContinuation extends ContinuationBase {
    public Function0 callback;
    public Object result;
    public int label;

    public LoadSheetContinuation(Continuation completion) {
        super(completion);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WidgetUiHelpers.awaitClose2(null, null, this);
    }
}
