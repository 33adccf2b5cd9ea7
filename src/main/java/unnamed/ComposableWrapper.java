/*
 * Deferred call that, when the composer invokes it with a Composer and an int, passes its captured
 * arguments on to NotificationHelper.renderBorderedBox and returns Unit.
 */
package unnamed;

public final class ComposableWrapper extends ComposeBase implements Function2 {
    public final int $developerPanelVisible;
    public final short $dntLegendColumnWidth;
    public final Dispatcher $forwardLegendColumnWidth;
    public final ModifierHolder $length;
    public final float $maxLegendColumnWidth;
    public final float $minLegendColumnWidth;
    public final Shape $onActionClick;
    public final boolean $shape;
    public final MeasureFactory $this_with;
    public final NotificationHelper this$0;

    public ComposableWrapper(NotificationHelper notificationHelper, boolean z, Dispatcher dispatcher, ModifierHolder modifierHolder, Shape shape, MeasureFactory measureFactory, float f, float f2, int i, int i2) {
        super(2);
        this.this$0 = notificationHelper;
        this.$shape = z;
        this.$forwardLegendColumnWidth = dispatcher;
        this.$length = modifierHolder;
        this.$onActionClick = shape;
        this.$this_with = measureFactory;
        this.$minLegendColumnWidth = f;
        this.$maxLegendColumnWidth = f2;
        this.$developerPanelVisible = i;
        // Narrowed to short, so values outside -32768..32767 wrap; for example, 40000 is stored as
        // -25536.
        this.$dntLegendColumnWidth = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the low bit before resolveKey, so a captured 6 becomes 7 while a 7 stays 7.
        int resolveKey = ResourceMapper.resolveKey(this.$developerPanelVisible | 1);
        short s = this.$dntLegendColumnWidth;
        this.this$0.renderBorderedBox(this.$shape, this.$forwardLegendColumnWidth, this.$length, this.$onActionClick, this.$this_with, this.$minLegendColumnWidth, this.$maxLegendColumnWidth, composer, resolveKey, s);
        return Unit.INSTANCE;
    }
}
