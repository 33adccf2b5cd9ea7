/*
 * Captures the arguments for one call to TrashComponents.rememberHolder and repeats that call on
 * each invocation, returning hd3.a.
 */
package unnamed;

public final class ContentLambda2 implements p11 {
    public final String $placeholder;
    public final ContentConfig $config;
    public final TextStyle2 $colors;
    public final int $m;
    public final short $$changed;
    public final byte $$default;

    public ContentLambda2(String placeholder, ContentConfig config, TextStyle2 colors, int m, int changed, int defaults) {
        this.$placeholder = placeholder;
        this.$config = config;
        this.$colors = colors;
        this.$m = m;
        // Only the low 16 bits of changed and the low 8 bits of defaults are kept. A changed of
        // 0x8000 is stored as -32768 and widens back negative.
        this.$$changed = (short) changed;
        this.$$default = (byte) defaults;
    }

    @Override
    public final Object b(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer or the next cast throws. Its value is
        // otherwise ignored.
        t70 composer = (t70) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored changed flags is set before they pass through er0.T.
        TrashComponents.rememberHolder(this.$placeholder, this.$config, this.$colors, this.$m, composer, er0.T(this.$$changed | 1), this.$$default);
        return hd3.a;
    }
}
