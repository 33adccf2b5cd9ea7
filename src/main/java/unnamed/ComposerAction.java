/*
 * Wraps a Composer in a no-argument Action whose byte variant selects the call: 0 applies pending
 * changes through applyChanges(null, null) and returns Unit, while 1 and any other value return
 * getState().
 */
package unnamed;

public final class ComposerAction implements Action {
    // 0 applies the pending changes, any other value returns the composer's state.
    public final byte variant;
    public final Composer composer;

    /**
     * The marker is not stored; this constructor always produces variant 0.
     */
    public ComposerAction(final Composer composer, final ScopeMarker marker) {
        this.variant = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.composer.applyChanges(null, null);
                return Unit.INSTANCE;
            }
            case 1: {
                return this.composer.getState();
            }
            default: {
                return this.composer.getState();
            }
        }
    }

    public ComposerAction(final Composer composer, final byte variant) {
        this.variant = variant;
        this.composer = composer;
    }
}
