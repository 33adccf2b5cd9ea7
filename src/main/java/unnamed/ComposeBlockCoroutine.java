/*
 * Deferred call that renders one block through SearchBarHelper.renderBlock. The constructor
 * captures every argument. Later, apply is invoked with a composer and an int and passes all of
 * them back unchanged, together with freshly computed flags.
 */
package unnamed;

public final class ComposeBlockCoroutine implements BinaryFunction {
    public final int $$changed;
    public final Action $colors;
    public final int $defaultsIndex;
    public final boolean $enabled;
    public final Action $icon;
    public final Action $label;
    public final Action $modifier;
    public final Action $onClick;
    public final boolean $selected;
    public final Action $shape;
    public final Action $trailingContent;
    public final Action $startFloat;
    public final Action $verticalArrangement;
    public final Action $verticalAlignment;
    public final Action $toFloat;

    /**
     * apply passes the fields to renderBlock in this constructor's parameter order, not in the
     * order the fields are declared, so both must change together.
     */
    public ComposeBlockCoroutine(int i, boolean z, boolean z2, Action action, Action action2, Action action3, int i2, Action action4, Action action5, Action action6, Action action7, Action action8, Action action9, Action action10, Action action11, int i3) {
        this.$$changed = i;
        this.$selected = z;
        this.$enabled = z2;
        this.$modifier = action;
        this.$icon = action2;
        this.$label = action3;
        this.$defaultsIndex = i2;
        this.$onClick = action4;
        this.$trailingContent = action5;
        this.$colors = action6;
        this.$shape = action7;
        this.$startFloat = action8;
        this.$verticalArrangement = action9;
        this.$verticalAlignment = action10;
        this.$toFloat = action11;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The int argument is read but discarded. The flags passed on always come from the fixed
        // constant 12582913 run through ResourceMapper.adjustChangedFlags, whatever the caller
        // supplied.
        int flags = ResourceMapper.adjustChangedFlags(12582913);
        SearchBarHelper.renderBlock(this.$$changed, this.$selected, this.$enabled, this.$modifier, this.$icon, this.$label, this.$defaultsIndex, this.$onClick, this.$trailingContent, this.$colors, this.$shape, this.$startFloat, this.$verticalArrangement, this.$verticalAlignment, this.$toFloat, composer, flags);
        // Always returns the shared UnitResult.VALUE; the render produces no value for the caller.
        return UnitResult.VALUE;
    }
}
