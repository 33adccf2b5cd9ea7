/*
 * Forwards lifecycle events to a delegate. During the delegate call, lowestVersion holds the lower
 * of its old value and the event's target state; afterwards it becomes the target state.
 */
package unnamed;

public final class MinVersionVisitor {
    public ChangeListener delegate;
    public LifecycleState lowestVersion;

    public final void visit(BroadcastRegistry lifecycleOwner, LifecycleEvent event) {
        LifecycleState targetState = event.getTargetState();
        LifecycleState lifecycleState = this.lowestVersion;
        // Throws NullPointerException if lowestVersion was never set, so it must be assigned
        // before the first visit.
        lifecycleState.getClass();
        this.lowestVersion = targetState.compareTo(lifecycleState) < 0 ? targetState : lifecycleState;
        this.delegate.applyChange(lifecycleOwner, event);
        this.lowestVersion = targetState;
    }
}
