/*
 * Places nine optional child layouts inside a field of fixed width and height, moving the label
 * between a resting position and the top edge by alignment.progress. usableHeight excludes
 * extraItem's height, and the leading and trailing items are centered within it; the extra item
 * then sits just below it at x 0. Across the field the order runs leading, then center, then top
 * and end, then bottom just before trailing at the right edge. The center, top, end and bottom
 * items get their y from FieldPositions.verticalPosition.
 */
package unnamed;

public final class IconLabelPlacer extends ComposeBase implements Function1 {
    public final MeasureScope measureScope;
    public final FieldLabelState alignment;
    public final Placeable startItem;
    public final Placeable endItem;
    public final Placeable topItem;
    public final Placeable bottomItem;
    public final Placeable centerItem;
    public final Placeable leadingItem;
    public final Placeable labelItem;
    public final Placeable trailingItem;
    public final Placeable extraItem;
    public final int height;
    public final int width;

    public IconLabelPlacer(int height, int width, Placeable leadingItem, Placeable trailingItem, Placeable centerItem, Placeable bottomItem, Placeable topItem, Placeable labelItem, Placeable endItem, Placeable startItem, Placeable extraItem, FieldLabelState alignment, MeasureScope measureScope) {
        super(1);
        this.height = height;
        this.width = width;
        this.leadingItem = leadingItem;
        this.trailingItem = trailingItem;
        this.centerItem = centerItem;
        this.bottomItem = bottomItem;
        this.topItem = topItem;
        this.labelItem = labelItem;
        this.endItem = endItem;
        this.startItem = startItem;
        this.extraItem = extraItem;
        this.alignment = alignment;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        PlacementScope scope = (PlacementScope) receiverArg;
        float t = this.alignment.progress;
        boolean centered = this.alignment.centered;
        float density = this.measureScope.getDensity();
        LayoutDirectionValue direction = this.measureScope.getLayoutDirection();
        AnimatedValue padding = this.alignment.padding;
        int baseOffset = FieldPositions.baseOffset;
        // startItem goes at offset 0 and is the only item placed with placeWithOffset.
        PlacementScope.placeWithOffset(scope, this.startItem, 0L);
        float spacing = LayoutConstants.spacing;
        Placeable extra = this.extraItem;
        int extraHeight = extra != null ? extra.height : 0;
        // Example: height 56 with a 16-pixel extraItem leaves usableHeight 40, and a 24-pixel
        // leading icon then gets y = round(16 / 2) = 8.
        int usableHeight = this.height - extraHeight;
        int topPadding = Rounding.roundToInt(padding.top * density);
        int startPadding = Rounding.roundToInt(androidx.compose.foundation.layout.b.d(padding, direction) * density);
        // Each padding value is multiplied by density to get pixels; topPadding and startPadding
        // are also rounded to whole pixels.
        float paddingPx = LayoutConstants.iconPadding * density;
        if (this.leadingItem != null) {
            PlacementScope.place(scope, this.leadingItem, 0, Math.round((float) (usableHeight - this.leadingItem.height) / 2.0F * 1.0F));
        }

        if (this.labelItem != null) {
            // Moves the label from its resting position to straddling the top edge as t goes to 1.
            int labelTargetY = centered ? Math.round((float) (usableHeight - this.labelItem.height) / 2.0F * 1.0F) : topPadding;
            // Example: centered, with usableHeight 56 and a 20-pixel label, the target is 18; at t
            // 1 the y becomes -10, with half the label above the top.
            int animatedY = ReactionParser.lerp(t, labelTargetY, -(this.labelItem.height / 2));
            // The x shift starts at the leading item's width less the icon padding and shrinks to
            // 0 at t 1, so the fully raised label lines up with startPadding; with no leading item
            // it is always 0.
            float targetOffset = this.leadingItem == null ? 0.0F : (1.0F - t) * (this.leadingItem.width - paddingPx);
            PlacementScope.place(scope, this.labelItem, Rounding.roundToInt(targetOffset) + startPadding, animatedY);
        }

        if (this.centerItem != null) {
            PlacementScope.place(scope, this.centerItem, this.leadingItem != null ? this.leadingItem.width : 0, FieldPositions.verticalPosition(centered, usableHeight, topPadding, this.labelItem, this.centerItem));
        }

        int leadingWidth = this.leadingItem != null ? this.leadingItem.width : 0;
        int centerWidth = this.centerItem != null ? this.centerItem.width : 0;
        int defaultXPosition = leadingWidth + centerWidth;
        // The top and end items share x = leadingWidth + centerWidth.
        PlacementScope.place(scope, this.topItem, defaultXPosition, FieldPositions.verticalPosition(centered, usableHeight, topPadding, this.labelItem, this.topItem));
        if (this.endItem != null) {
            PlacementScope.place(scope, this.endItem, defaultXPosition, FieldPositions.verticalPosition(centered, usableHeight, topPadding, this.labelItem, this.endItem));
        }

        if (this.bottomItem != null) {
            int trailingWidth = this.trailingItem != null ? this.trailingItem.width : 0;
            // Right-aligned next to the trailing item: with width 300, trailing width 48 and
            // bottom width 40, x = 212.
            PlacementScope.place(scope, this.bottomItem, this.width - trailingWidth - this.bottomItem.width, FieldPositions.verticalPosition(centered, usableHeight, topPadding, this.labelItem, this.bottomItem));
        }

        if (this.trailingItem != null) {
            PlacementScope.place(scope, this.trailingItem, this.width - this.trailingItem.width, Math.round((float) (usableHeight - this.trailingItem.height) / 2.0F * 1.0F));
        }

        if (extra != null) {
            PlacementScope.place(scope, extra, 0, usableHeight);
        }

        return Unit.INSTANCE;
    }
}
