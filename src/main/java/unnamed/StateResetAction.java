/*
 * Action that resets a pair of text fields and an error to their empty state and marks the status
 * as set. invoke always clears firstText and secondText to empty strings and error to null; only
 * the status value depends on kind.
 */
package unnamed;

public final class StateResetAction implements Action {
    public final byte kind;
    public final MutableState status;
    public final MutableState firstText;
    public final MutableState secondText;
    public final MutableState error;

    public StateResetAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, byte b) {
        this.kind = b;
        this.status = mutableState;
        this.firstText = mutableState2;
        this.secondText = mutableState3;
        this.error = mutableState4;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.status;
        // kind 0 stores PrimaryStatus.SET; any other value stores SecondaryStatus.SET.
        switch (this.kind) {
            case 0:
                mutableState.setValue(PrimaryStatus.SET);
                this.firstText.setValue("");
                this.secondText.setValue("");
                this.error.setValue(null);
                break;
            default:
                mutableState.setValue(SecondaryStatus.SET);
                this.firstText.setValue("");
                this.secondText.setValue("");
                this.error.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
