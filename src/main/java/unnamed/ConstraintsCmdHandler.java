/*
 * Keeps a start id and a PathBuilder built on the task executor of the dispatcher's manager. TAG
 * comes from Logger2.tagFor when the class loads.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCmdHandler
{
    public static final String TAG;
    public final int startId;
    public final PathBuilder constraintsTracker;

    static {
        TAG = Logger2.tagFor( "ConstraintsCmdHandler" );
    }

    public ConstraintsCmdHandler( Context context, KeySlot workConstraintsProxy, int startId, DispatcherCommand dispatcher )
    {
        this.startId = startId;
        TaskExecutor2 taskExecutor = dispatcher.manager.taskExecutor;
        this.constraintsTracker = new PathBuilder( taskExecutor );
    }
}
