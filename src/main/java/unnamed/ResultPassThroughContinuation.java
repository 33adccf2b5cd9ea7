/*
 * A continuation whose body passes its input to xr0.N and then returns that same input.
 */
package unnamed;

public final class ResultPassThroughContinuation extends SuspendLambdaBase
{
    public ResultPassThroughContinuation( ub0 continuation )
    {
        super( continuation );
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        xr0.N( obj );
        return obj;
    }
}
