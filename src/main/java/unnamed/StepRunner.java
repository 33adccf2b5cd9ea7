/*
 * Two-argument composable callback that re-invokes one of three step composables with the stored
 * state and owner. kind 0 calls StepScreen, 1 calls StepPanel, and any other value calls
 * StepPanelSection. Each call receives ResourceMapper.updateChangedFlags(1) as its changed flags.
 */
package unnamed;

public final class StepRunner implements Function2 {
    public final byte kind;
    public final StepState state;
    public final StepOwner owner;

    public StepRunner(StepState stepState, StepOwner stepOwner, int i, byte b) {
        this.kind = b;
        this.state = stepState;
        this.owner = stepOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        StepOwner stepOwner = this.owner;
        StepState stepState = this.state;
        // The second argument is only checked as a non-null Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                StepScreens.StepScreen(stepState, stepOwner, composer, ResourceMapper.updateChangedFlags(1));
                return unit;
            case 1:
                StepPanels.StepPanel(stepState, stepOwner, composer, ResourceMapper.updateChangedFlags(1));
                return unit;
            default:
                StepPanels.StepPanelSection(stepState, stepOwner, composer, ResourceMapper.updateChangedFlags(1));
                return unit;
        }
    }
}
