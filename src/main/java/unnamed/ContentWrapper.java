/*
 * Captures the arguments of a composable call and replays that call each time it is invoked with a
 * Composer. The stored changed flags get their low bit set and pass through
 * ResourceMapper.updateChangedFlags before the call.
 */
package unnamed;

public final class ContentWrapper extends ComposeBase implements Function2 {
    public final Function1 content;
    public final byte mask;
    public final int changed;
    public final ModifierHolder modifier;
    public final boolean enabled;
    public final boolean selected;
    public final ColorsHolder colors;

    public ContentWrapper(boolean enabled, Function1 content, ModifierHolder modifier, boolean selected, ColorsHolder colors, int changed, int mask) {
        super(2);
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.selected = selected;
        this.colors = colors;
        this.changed = changed;
        // The narrowing cast keeps only the low 8 bits of mask.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number)arg2).intValue();
        // Every stored field is forwarded in the same order as on construction, with the composer
        // inserted before the flags.
        androidx.compose.material3.a.a(this.enabled, this.content, this.modifier, this.selected, this.colors, composer, ResourceMapper.updateChangedFlags(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
