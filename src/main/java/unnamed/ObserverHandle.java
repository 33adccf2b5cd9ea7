/*
 * cancel removes the observer from the registry map. If it is the registry's current observer, it
 * is detached and current is cleared. This handle is then dropped from the observer's listeners,
 * and any onRelease callback is run.
 */
package unnamed;

// Unregisters an observer from its registry when cancelled
public final class ObserverHandle implements Cancellable {
    public final ObserverRegistry host;
    public final Observer observer;

    public ObserverHandle(ObserverRegistry observerRegistry, Observer observer) {
        observer.getClass();
        this.host = observerRegistry;
        this.observer = observer;
    }

    @Override
    public final void cancel() {
        ObserverRegistry observerRegistry = this.host;
        observerRegistry.map.remove(this.observer);
        Observer observer = this.observer;
        if (Objects2.equal(observerRegistry.current, observer)) {
            observer.detach();
            observerRegistry.current = null;
        }
        observer.getClass();
        observer.listeners.remove(this);
        ActionCallback actionCallback = observer.onRelease;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        // Clearing the callback means a second cancel finds it null and does not run it again.
        observer.onRelease = null;
    }
}
