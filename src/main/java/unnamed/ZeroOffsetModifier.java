/*
 * GridSpec subclass whose apply only calls table.reserve(0), ignoring its other arguments. DEFAULT
 * is one shared instance.
 */
package unnamed;

public final class ZeroOffsetModifier extends GridSpec {
    public static final ZeroOffsetModifier DEFAULT = new ZeroOffsetModifier(0, 0, 3);

    public ZeroOffsetModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void apply(ArgumentReader r, ObjectWriter state, LayoutSlotTable table, ComposeContext trace, ChildReader process) {
        table.reserve(0);
    }
}
