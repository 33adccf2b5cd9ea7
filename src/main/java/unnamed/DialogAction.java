/*
 * Runs one editing command on a Trigger, chosen by kind, and then dismisses the DialogController
 * through CloseHelper. Kinds 0 to 3 call cut, copy(false), paste and selectAll, and any other kind
 * runs the optional extraAction.
 */
package unnamed;

public final class DialogAction extends ComposeBase implements Action {
    public final DialogController callback;
    public final Trigger state;
    public final byte kind;

    public DialogAction(DialogController dialogController, Trigger trigger, byte kind) {
        // super(0) matches invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.callback = dialogController;
        this.state = trigger;
    }

    // Each kind runs one action on the state, then dismisses.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.cut();
                CloseHelper.dismiss(this.callback);
                break;
            case 1:
                this.state.copy(false);
                CloseHelper.dismiss(this.callback);
                break;
            case 2:
                this.state.paste();
                CloseHelper.dismiss(this.callback);
                break;
            case 3:
                this.state.selectAll();
                CloseHelper.dismiss(this.callback);
                break;
            default:
                // A null extraAction is skipped, yet dismiss still runs, so every kind dismisses.
                Action action = this.state.extraAction;
                if (action != null) {
                    action.invoke();
                }
                CloseHelper.dismiss(this.callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
