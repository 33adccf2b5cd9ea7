/*
 * Continuation frame for TaskScope.run: its count, items, index and TaskScope fields are available
 * to run across a suspension, and invokeSuspend saves the resumed value, sets the top bit of flags
 * and calls run again with this frame.
 */
package unnamed;

import java.util.List;

public final class StateContinuation extends ContinuationBase {
    public int count;
    public TaskScope first;
    public List items;
    public Object result;
    public TaskScope second;
    public int flags;
    public int index;
    public final TaskScope owner;

    public StateContinuation(TaskScope taskScope, ContinuationBase continuation) {
        super(continuation);
        this.owner = taskScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return TaskScope.run(this.owner, null, this);
    }
}
