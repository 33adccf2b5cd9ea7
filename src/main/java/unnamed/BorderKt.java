/*
 * Supplies border strokes for the enabled and disabled cases. Two BorderStroke constants are
 * shared, and a factory hands them back when width and color are the defaults. A composer-aware
 * helper opens a replace group and reads DefaultBorder, then either remembers a StrokeState over a
 * remembered color state or falls back to the factory.
 */
package unnamed;

public abstract class BorderKt {
    public static final ContentKey DefaultBorder;
    public static final ContentKey DisabledBorder;
    public static final BorderStroke DefaultStroke;
    public static final BorderStroke DisabledStroke;

    static {
        SpanStyleDefaults g = SpanStyleDefaults.DEFAULT;
        DefaultBorder = new ContentKey(g, (byte) 1);
        SpanStyleDefaults g2 = SpanStyleDefaults.DISABLED;
        DisabledBorder = new ContentKey(g2, (byte) 0);
        DefaultStroke = new BorderStroke(true, Float.NaN, ColorValue.value);
        DisabledStroke = new BorderStroke(false, Float.NaN, ColorValue.value);
    }

    public static final BorderStroke createBorderStroke(boolean z, float f, long j2) {
        // Default width and color reuse a shared instance rather than allocating. For example,
        // (false, NaN, ColorValue.value) returns DisabledStroke, while any other width gets a new
        // BorderStroke.
        if (Dp.areEqual(f, Float.NaN) && ColorUtils.areEqual(j2, ColorValue.value)) {
            return z ? DefaultStroke : DisabledStroke;
        }
        return new BorderStroke(z, f, j2);
    }

    public static final Border rememberBorderStroke(boolean z, float f, Composer composerImpl, int i, int i2) {
        // Bit 1 of i2 marks z as omitted and bit 2 marks f as omitted; e.g. i2 = 3 yields z = true
        // and f = NaN.
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            f = Float.NaN;
        }
        long j2 = ColorValue.value;
        composerImpl.startReplaceGroup(-1280632857);
        Border border;
        // The Boolean provided for DefaultBorder picks the branch: true gives a remembered
        // StrokeState, false a plain stroke.
        if (((Boolean) composerImpl.consume(DefaultBorder)).booleanValue()) {
            ProvidedValue providedValue = BorderColors.providedValue;
            MutableState mutableState = SearchIcons.rememberState(new ColorValue(j2), composerImpl);
            // a parameter counts as changed if the caller's flags say so or the composer sees a new value
            int changed = ((i & 14 ^ 6) > 4 && composerImpl.changed(z) || (i & 6) == 4 ? 1 : 0)
                    | (((i & 112 ^ 48) <= 32 || !composerImpl.changed(f)) && (i & 48) != 32 ? 0 : 1);
            Object obj = composerImpl.rememberedValue();
            // A new StrokeState is stored when z or f changed or nothing was remembered yet;
            // otherwise the earlier one is reused together with its color state.
            if (changed != 0 || obj == ComposerEmpty.Empty) {
                obj = new StrokeState(z, f, mutableState);
                composerImpl.updateRememberedValue(obj);
            }
            border = (StrokeState) obj;
        } else {
            border = BorderKt.createBorderStroke(z, f, j2);
        }
        // Both branches reach this call, which pairs with the startReplaceGroup above.
        composerImpl.endReplaceGroup(false);
        return border;
    }
}
