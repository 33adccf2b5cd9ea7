/*
 * Holds a content state, modifier, enabled flag, MeasureFactory, handlers, theme, shape and two
 * flag values, and passes all of them to km3.h each time b runs with a t70 as its first argument.
 */
package unnamed;

public final class ScreenContentLambda extends ae1 implements p11 {
    public final yw1 modifier;

    public final tt handlers;

    public final boolean enabled;

    public final short flags;

    public final a11 state;

    public final MeasureFactory spec;

    public final v62 theme;

    public final q11 shape;

    public final int changedFlags;

    public ScreenContentLambda(a11 contentState, yw1 modifier, boolean enabled, MeasureFactory spec, tt handlers, v62 theme, q11 shape, int changedFlags, int defaultsFlags) {
        super(2);
        this.state = contentState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.spec = spec;
        this.handlers = handlers;
        this.theme = theme;
        this.shape = shape;
        this.changedFlags = changedFlags;
        // Narrowing keeps only the low 16 bits, so 65537 is stored as 1.
        this.flags = (short) defaultsFlags;
    }

    @Override
    public final Object b(Object composer, Object changed) {
        t70 currentComposer = (t70) composer;
        ((Number) changed).intValue();
        // Setting bit 0 turns 6 into 7 before er0.T sees it.
        final int updatedFlags = er0.T(this.changedFlags | 1);
        short s = this.flags;
        km3.h(this.state, this.modifier, this.enabled, this.spec, this.handlers, this.theme, this.shape, currentComposer, updatedFlags, s);
        return hd3.a;
    }
}
