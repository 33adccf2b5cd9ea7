/*
 * When invoked, returns the owner's current progress value for mode 0 or its total value for any
 * other mode, converted to float and boxed.
 */
package unnamed;

public final class ProgressSupplier extends ComposeBase implements Action {
    public final byte mode;
    public final ProgressHost owner;

    public ProgressSupplier(ProgressHost owner, byte mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ProgressHost owner = this.owner;
        switch (mode) {
            case 0:
                return (float) owner.progress.current.getValue();
            default:
                return (float) owner.progress.total.getValue();
        }
    }
}
