/*
 * Produces one of two composable bodies from a title string and a content action, picked by the
 * constructor that built it. The two-argument constructor gives the SurfaceHelper.b body, and the
 * three-argument one gives a direct call to SearchBarHelper.U; its int argument is not stored.
 */
package unnamed;

public final class SettingsContentBlock implements Function2 {
    public final byte mode;
    public final String title;
    public final Action content;

    public SettingsContentBlock(String title, Action content) {
        this.mode = 0;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte mode = this.mode;
        Unit unit = Unit.a;
        Action content = this.content;
        String title = this.title;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // Emits only when composer.R accepts bit 0 and the (changed & 3) != 2 flag;
                // otherwise composer.U() runs and nothing is drawn.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    BarColors colors = BarColorDefaults.l(((ColorPair) composer.j(ColorLocals.a)).F, 0L, 0L, 0L, composer, 30);
                    // The title goes into a SettingsTitleLambda and the content action into an
                    // ActionComposable, each wrapped by ComposableLambdas.C under its own fixed
                    // key, then both are passed with the colours to SurfaceHelper.b.
                    SurfaceHelper.b(ComposableLambdas.C(-1602610000, new SettingsTitleLambda(title, (byte) 1), composer), null, ComposableLambdas.C(-996835218, new ActionComposable(content, (byte) 7), composer), null, 0.0f, null, colors, composer, 390, 186);
                    return unit;
                }
                composer.U();
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SearchBarHelper.U(title, content, composer, ResourceMapper.T(49));
                return unit;
            }
        }
    }

    public SettingsContentBlock(String title, Action content, int variant) {
        this.mode = 1;
        this.title = title;
        this.content = content;
    }
}
