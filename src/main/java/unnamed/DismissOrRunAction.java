/*
 * Works as a back or dismiss handler: when invoked, if the visible flag holds true it sets that
 * flag to false and resets the text state to an empty string; otherwise it runs the fallback
 * action. Both mode branches do the same thing, so the mode byte never changes the outcome, and
 * every path returns Unit.a.
 */
package unnamed;

public final class DismissOrRunAction implements Action {
    public final byte mode;
    public final Action fallbackAction;
    public final MutableState visibleState;
    public final MutableState textState;

    public DismissOrRunAction(Action fallbackAction, MutableState visibleState, MutableState textState, byte mode) {
        this.mode = mode;
        this.fallbackAction = fallbackAction;
        this.visibleState = visibleState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.a;
        Action action = this.fallbackAction;
        MutableState textState = this.textState;
        MutableState visibleState = this.visibleState;
        switch (mode) {
            case 0:
                // The visible state must hold a Boolean, because the cast and unboxing fail on any
                // other value, null included.
                if (((Boolean) visibleState.getValue()).booleanValue()) {
                    visibleState.setValue(false);
                    textState.setValue("");
                    return unit;
                }
                action.invoke();
                return unit;
            default:
                if (((Boolean) visibleState.getValue()).booleanValue()) {
                    visibleState.setValue(false);
                    textState.setValue("");
                    return unit;
                }
                action.invoke();
                return unit;
        }
    }
}
