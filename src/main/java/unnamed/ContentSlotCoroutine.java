/*
 * Deferred call that renders a content slot through ContentSlot.renderContentSlot. The constructor
 * stores the slider config, scope, callbacks, style, sizes and cache keys. apply, given a composer
 * and a number, forwards them together with recomputed flags and returns the unit value.
 */
package unnamed;

public final class ContentSlotCoroutine extends ComposeBase implements BinaryFunction {
    public final long $alignment;
    public final BinaryFunction $content;
    public final ScopeHandle $density;
    public final float $elevation;
    public final FloatSliderConfig $interactionSource;
    public final long $onClick;
    public final float $progress;
    public final MeasureFactory $startFloat;
    public final Action $toFloat;
    public final FontState $textStyle;
    public final UnaryFunction $trackColors;
    public final ModifierHolder $trackShape;
    public final CacheKey $uncheckedThumbColor;
    public final CacheKey $uncheckedTrackColor;

    public ContentSlotCoroutine(FloatSliderConfig floatSliderConfig, ScopeHandle scopeHandle, Action action, UnaryFunction unaryFunction, ModifierHolder modifierHolder, FontState fontState, float f, MeasureFactory measureFactory, long j, long j2, float f2, CacheKey cacheKey, BinaryFunction binaryFunction, CacheKey cacheKey2, int i) {
        // Passes 2 to ComposeBase, the same count as apply's two parameters.
        super(2);
        this.$interactionSource = floatSliderConfig;
        this.$density = scopeHandle;
        this.$toFloat = action;
        this.$trackColors = unaryFunction;
        this.$trackShape = modifierHolder;
        this.$textStyle = fontState;
        this.$progress = f;
        this.$startFloat = measureFactory;
        // Both long values are stored as given and forwarded untouched; $onClick and $alignment
        // hold the constructor's j and j2 in that order.
        this.$onClick = j;
        this.$alignment = j2;
        this.$elevation = f2;
        this.$uncheckedThumbColor = cacheKey;
        this.$content = binaryFunction;
        this.$uncheckedTrackColor = cacheKey2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The caller's number is converted and then ignored. The flags always come from the
        // constant 71 through adjustChangedFlags.
        int flags = ResourceMapper.adjustChangedFlags(71);
        // Argument order here must match the renderContentSlot signature. The fields are passed in
        // the constructor's order, ending with the composer and the flags.
        ContentSlot.renderContentSlot(this.$interactionSource, this.$density, this.$toFloat, this.$trackColors, this.$trackShape, this.$textStyle, this.$progress, this.$startFloat, this.$onClick, this.$alignment, this.$elevation, this.$uncheckedThumbColor, this.$content, this.$uncheckedTrackColor, composer, flags);
        return UnitResult.VALUE;
    }
}
