/*
 * Continuation frame holding StateMachine.runStep's saved locals. Each resumption records the
 * result and re-enters runStep with this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public StateHolder channel;
    public int label;
    public StateMachine machine;
    public NetworkMonitor mutatorMutex;
    public Object result;
    public SharedState sink;
    public SharedState state;

    public SuspendContinuation3(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low label bits are kept. runStep is then called with null
        // and zero arguments, so the state it needs comes from this frame.
        this.label |= Integer.MIN_VALUE;
        return StateMachine.runStep(null, null, null, null, null, 0L, this);
    }
}
