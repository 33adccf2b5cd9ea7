/*
 * Await node for an lc1 job. createException takes the value of ref.O(). A kc1 with a non-null c()
 * returns that throwable, a FailureResult returns its cause, and anything else falls back to
 * job.w(). nodeName returns "AwaitContinuation".
 */
package unnamed;

public final class ic1 extends AwaitBase
{
    public final lc1 ref;

    public ic1( ub0 continuation, lc1 job )
    {
        super( 1, continuation );
        this.ref = job;
    }

    @Override
    public final Throwable createException( lc1 job )
    {
        Object state = this.ref.O();
        if ( state instanceof kc1 )
        {
            Throwable th = ( (kc1) state ).c();
            if ( th != null )
            {
                return th;
            }
        }
        return state instanceof FailureResult ? ( (FailureResult) state ).cause : job.w();
    }

    @Override 
    public final String nodeName()
    {
        return "AwaitContinuation";
    }
}
