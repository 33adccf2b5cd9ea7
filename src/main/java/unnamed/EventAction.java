/*
 * When invoked, passes thisRef to Objects2.dispatch and returns its result. kind is stored and
 * switched on, but each branch makes the same call.
 */
package unnamed;

public final class EventAction implements ActionCallback {
    public final byte kind;
    public final EventTarget thisRef;

    public EventAction(EventTarget thisRef, byte kind) {
        this.kind = kind;
        this.thisRef = thisRef;
    }

    @Override
    public final Object invoke() {
        EventTarget thisRef = this.thisRef;
        switch (this.kind) {
            case 0:
                return Objects2.dispatch(thisRef);
            default:
                return Objects2.dispatch(thisRef);
        }
    }
}
