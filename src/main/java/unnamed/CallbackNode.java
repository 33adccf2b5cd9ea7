/*
 * Forwards every update it observes to the function held in callback.
 */
package unnamed;

public final class CallbackNode extends LayoutModifierNode implements UpdateObserver {
    public Function1 callback;

    @Override
    public final void onUpdate(Update f) {
        this.callback.invoke(f);
    }
}
