/*
 * Continuation for AppSetupAction.runSetup. When resumed, it stores the result, sets the top bit
 * of resultLabel and calls runSetup again with null and itself.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public final AppSetupAction owner;
    
    public SuspendResumeContinuation(AppSetupAction owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
        
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultLabel |= Integer.MIN_VALUE;
        return owner.runSetup(null, this);
        
    }
    
    public SuspendState managerState;
    public int resultLabel;
    public Object result;
}
