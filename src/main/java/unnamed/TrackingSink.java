/*
 * An l11 callback that writes into a CounterState according to mode and always returns hd3.a.
 * Modes 0 and 1 take a Params and seed the counter only while it is zero or negative; any other
 * mode takes an Integer and overwrites the counter.
 */
package unnamed;

public final class TrackingSink implements l11
{
    public final byte mode;
    public final CounterState state;

    public TrackingSink( CounterState counterState, byte mode )
    {
        this.mode = mode;
        this.state = counterState;
    }

    @Override
    public final Object c( Object obj )
    {
        byte mode = this.mode;
        hd3 unit = hd3.a;
        CounterState counterState = this.state;
        switch ( mode )
        {
            case 0:
            {
                Params params = (Params) obj;
                if ( counterState.get() <= 0 )
                {
                    // The upper 32 bits of packedSize become the value; for example,
                    // 0x0000000500000003L gives 5. A positive counter is left as it is.
                    counterState.set( (int) ( params.packedSize >> 32 ) );
                }
                return unit;
            }

            case 1:
            {
                Params params2 = (Params) obj;
                if ( counterState.get() <= 0 )
                {
                    counterState.set( (int) ( params2.packedSize >> 32 ) );
                }
                return unit;
            }

            case 2:
                // A null argument fails with a NullPointerException on unboxing, and a non-Integer
                // fails with a ClassCastException.
                counterState.set( ( (Integer) obj ).intValue() );
                return unit;

            default:
                counterState.set( ( (Integer) obj ).intValue() );
                return unit;
        }
    }
}
