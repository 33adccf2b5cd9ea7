/*
 * Captures a modifier, a spacing and a CacheKey, and when invoked with a Composer calls
 * ScreenContent.render with them. The flags constructor argument is not kept, and the changed
 * value passed on comes from updateChangedFlags(433) rather than from the second argument, which
 * is only unboxed.
 */
package unnamed;

public final class ScreenContentLambda2 extends ComposeBase implements Function2 {
    public final ModifierHolder modifier;
    public final CacheKey niceRowHandler;
    public final float spacing;

    public ScreenContentLambda2(final ModifierHolder modifier, final float spacing, final CacheKey niceRowHandler, final int flags) {
        super(2);
        this.modifier = modifier;
        this.spacing = spacing;
        this.niceRowHandler = niceRowHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        final int changed = ComposeFlags.updateChangedFlags(433);
        ScreenContent.render(this.modifier, this.spacing, this.niceRowHandler, composer, changed);
        return Unit.INSTANCE;
    }
}
