/*
 * A three-argument composable that reads the current color from ColorLocals.localColor and
 * attaches a ShadowDrawer to the receiver modifier through androidx.compose.ui.draw.a.b. The
 * drawer is built from that color, the stored block and the clip flag. It is kept in the
 * composer's slot and rebuilt only when a change check reports true or the slot still holds
 * ComposerSentinels.EMPTY.
 */
package unnamed;

public final class ShadowModifierFactory extends ComposeBase implements ComposableFunction {
    public final Action block;
    public final boolean clip;

    public ShadowModifierFactory(Action action, boolean z) {
        super(3);
        this.block = action;
        this.clip = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierHolder receiver = (ModifierHolder) obj;
        t70 composer = (t70) obj2;
        composer.b0(-196777734);
        long color = ((ColorValue) composer.j(ColorLocals.localColor)).color;
        boolean changed = composer.e(color);
        Action block = this.block;
        // The checks are combined with a non-short-circuit |, so all three composer calls run in
        // every composition even when an earlier one already returned true.
        boolean changedBlock = changed | composer.f(block);
        boolean clip = this.clip;
        boolean changedAny = changedBlock | composer.g(clip);
        // the draw lambda is remembered until color, block or clip change
        Object drawer = composer.O();
        if (changedAny || drawer == ComposerSentinels.EMPTY) {
            drawer = new ShadowDrawer(color, block, clip);
            composer.m0(drawer);
        }
        ModifierHolder then = androidx.compose.ui.draw.a.b(receiver, (l11) drawer);
        composer.p(false);
        return then;
    }
}
