/*
 * Continuation frame for the owner's load call: its fields keep state across suspension, and
 * invokeSuspend stores the resumed result, sets label's sign bit and re-enters load with null and
 * zero arguments and this frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public ChatItem state;
    public Object result;
    public ChatInfo parent;
    public int label;
    public DataFlow flow;
    public long timestamp;
    public int index;
    public final ChatRepository owner;

    public SuspendContinuation(ChatRepository chatRepository, ContinuationBase completion) {
        super(completion);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, 0L, 0, this);
    }
}
