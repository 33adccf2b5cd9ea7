/*
 * Adapts a ListenerTarget to IndexedListener by passing every onEvent source and int straight to
 * the stored delegate, with no filtering and no state.
 */
package unnamed;

public final class DelegatingListener implements IndexedListener {
    public final ListenerTarget delegate;

    public DelegatingListener(ListenerTarget target) {
        this.delegate = target;
    }

    @Override
    public final void onEvent(EventSource source, int i) {
        this.delegate.onEvent(source, i);
    }
}
