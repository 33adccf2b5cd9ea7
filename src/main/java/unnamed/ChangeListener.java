/*
 * State observer that applies a state event against a broadcast registry.
 */
package unnamed;

public interface ChangeListener extends StateObserver {
    void applyChange(BroadcastRegistry broadcastRegistry, StateEvent event);
}
