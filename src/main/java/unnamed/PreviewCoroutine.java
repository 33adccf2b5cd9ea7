/*
 * Deferred call that renders one message row through MessageUtils.MessageRow. The constructor
 * captures the preview state, layout objects, five longs and base flags; apply then replays them
 * with a composer.
 */
package unnamed;

public final class PreviewCoroutine extends ComposeBase implements BinaryFunction {
    public final long $alignment;
    public final long $contentPadding;
    public final int $flags;
    public final long $onClick;
    public final long $progress;
    public final long $startFloat;
    public final PreviewState $uiState;
    public final MeasureFactory $verticalArrangement;
    public final ModifierHolder $verticalAlignment;

    public PreviewCoroutine(PreviewState previewState, ModifierHolder modifierHolder, MeasureFactory measureFactory, long j, long j2, long j3, long j4, long j5, int i) {
        super(2);
        this.$uiState = previewState;
        this.$verticalAlignment = modifierHolder;
        this.$verticalArrangement = measureFactory;
        this.$alignment = j;
        this.$contentPadding = j2;
        this.$onClick = j3;
        this.$startFloat = j4;
        this.$progress = j5;
        this.$flags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // Forces the lowest bit on before adjustment. For example, a stored 6 becomes 7, and a
        // stored 7 stays 7.
        int flags = ResourceMapper.adjustChangedFlags(this.$flags | 1);
        MessageUtils.MessageRow(this.$uiState, this.$verticalAlignment, this.$verticalArrangement, this.$alignment, this.$contentPadding, this.$onClick, this.$startFloat, this.$progress, composer, flags);
        return UnitResult.VALUE;
    }
}
