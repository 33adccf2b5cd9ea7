/*
 * Passes a WorkSpecStore and a yb3 array straight to ArrayAdapterBase.
 */
package unnamed;

public final class BoundArrayWrapper extends ArrayAdapterBase
{
    public BoundArrayWrapper( WorkSpecStore workSpecDao, yb3[] otherWorkSpecs )
    {
        super( workSpecDao, otherWorkSpecs );
    }
}
