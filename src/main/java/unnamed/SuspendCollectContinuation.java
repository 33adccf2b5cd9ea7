/*
 * Resumption point for a StateFlowSource: it stores the incoming value in result, marks label, and
 * calls the owner's proceed with itself.
 */
package unnamed;

public final class SuspendCollectContinuation extends ContinuationBase
{
    public int label;
    public StateFlowSource current;
    public final StateFlowSource  owner;
    public Object result;

    public SuspendCollectContinuation( StateFlowSource safeCollector, ContinuationBase continuation )
    {
        super( continuation );
        this.owner = safeCollector;
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        this.result = obj;
        // OR with 0x80000000 sets only the sign bit and leaves the lower label bits as they were.
        this.label |= 0x80000000;
        return this.owner.proceed( this );
    }
}
