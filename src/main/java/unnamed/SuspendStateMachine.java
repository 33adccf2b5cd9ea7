/*
 * Continuation for a suspending execute on its owner: invokeSuspend records the resumed outcome in
 * result and calls owner.execute again with this object as the continuation and nulls for the
 * other arguments. The remaining public fields are kept here between those calls.
 */
package unnamed;

import android.content.Context;

public final class SuspendStateMachine extends ContinuationBase {
    public final StateMachineOwner owner;
    public Object result;
    public int label;
    public Context context;
    public int index;
    public int[] values;
    public int count;

    public SuspendStateMachine(StateMachineOwner preferenceFilesCleanupMigration, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = preferenceFilesCleanupMigration;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
