/*
 * Places the parts of a text-field-style row once measurement is done, taking one of two paths
 * depending on whether textPlaceable exists. The container and label are placed on both paths,
 * while every other slot is skipped when null. Leading and trailing sit at the two edges and are
 * centred vertically, prefix follows leading, label and supporting start after both, suffix ends
 * just before trailing, and bottom goes under the rest. With textPlaceable present, its top moves
 * with the progress value from params and the other middle slots share one top; without it, each
 * slot's top comes from LayoutHelpers.A.
 */
package unnamed;

public final class RowPlacementBlock extends ComposeBase implements Function1 {
    public final Placeable textPlaceable;
    public final int totalWidth;
    public final int totalHeight;
    public final Placeable labelPlaceable;
    public final Placeable supportingPlaceable;
    public final Placeable leadingPlaceable;
    public final Placeable trailingPlaceable;
    public final Placeable prefixPlaceable;
    public final Placeable suffixPlaceable;
    public final Placeable containerPlaceable;
    public final Placeable bottomPlaceable;
    public final TextFieldLayoutParams params;
    public final int paddingOffset;
    /**
     * The measure scope whose b() value multiplies LayoutConstants.b and params.c.b to get the
     * offsets used below.
     */
    public final MeasureScope animationProgress;

    public RowPlacementBlock(Placeable textPlaceable, int totalWidth, int totalHeight, Placeable labelPlaceable, Placeable supportingPlaceable, Placeable leadingPlaceable, Placeable trailingPlaceable, Placeable prefixPlaceable, Placeable suffixPlaceable, Placeable containerPlaceable, Placeable bottomPlaceable, TextFieldLayoutParams params, int paddingOffset, MeasureScope animationProgress) {
        super(1);
        this.textPlaceable = textPlaceable;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.labelPlaceable = labelPlaceable;
        this.supportingPlaceable = supportingPlaceable;
        this.leadingPlaceable = leadingPlaceable;
        this.trailingPlaceable = trailingPlaceable;
        this.prefixPlaceable = prefixPlaceable;
        this.suffixPlaceable = suffixPlaceable;
        this.containerPlaceable = containerPlaceable;
        this.bottomPlaceable = bottomPlaceable;
        this.params = params;
        this.paddingOffset = paddingOffset;
        this.animationProgress = animationProgress;
    }

    @Override
    public final Object invoke(Object scope) {
        PlacementScope placementScope = (PlacementScope) scope;
        TextFieldLayoutParams textFieldLayoutParams = this.params;
        boolean centered = textFieldLayoutParams.centered;
        MeasureScope measureScope = this.animationProgress;
        Placeable bottom = this.bottomPlaceable;
        Placeable suffix = this.suffixPlaceable;
        Placeable prefix = this.prefixPlaceable;
        Placeable trailing = this.trailingPlaceable;
        Placeable leading = this.leadingPlaceable;
        Placeable supporting = this.supportingPlaceable;
        int totalHeight = this.totalHeight;
        Placeable text = this.textPlaceable;
        int totalWidth = this.totalWidth;
        Placeable label = this.labelPlaceable;
        Placeable container = this.containerPlaceable;
        if (text != null) {
            int paddingOffset = this.paddingOffset;
            // Prefix, label, supporting and suffix all share this top: the height e of
            // textPlaceable plus paddingOffset, so they sit below a block of that height starting
            // at paddingOffset.
            int contentTop = text.e + paddingOffset;
            float progress = textFieldLayoutParams.b;
            float density = measureScope.b();
            // The container is placed first at the origin, so every slot placed after it lies on
            // top of it in placement order.
            PlacementScope.k(placementScope, container, 0L);
            float labelOffset = LayoutConstants.b;
            // Height left for the row once the bottom slot is reserved; bottom is later placed at
            // exactly this y, so it sits below everything else.
            int height = totalHeight - (bottom != null ? bottom.e : 0);
            if (leading != null) {
                // Vertical centring within that height: with height 56 and a leading height of 24,
                // y = round(32 / 2) = 16.
                PlacementScope.m(placementScope, leading, 0, Math.round((height - leading.e) / 2.0f * 1.0f));
            }
            int start;
            // When params.centered is set, the text starts centred the same way as leading and
            // trailing; otherwise it starts at LayoutConstants.b scaled by the measure scope.
            if (centered) {
                start = Math.round((height - text.e) / 2.0f * 1.0f);
            } else {
                start = MathHelpers.M(LayoutConstants.b * density);
            }
            // Moves the text from its start position towards the padding offset as progress grows
            int textTop = start - MathHelpers.M((start - paddingOffset) * progress);
            PlacementScope.m(placementScope, text, leading != null ? leading.d : 0, textTop);
            if (prefix != null) {
                PlacementScope.m(placementScope, prefix, leading != null ? leading.d : 0, contentTop);
            }
            // The x at which label and supporting begin is leading width plus prefix width, each
            // counting as zero when absent, for example 48 + 20 = 68.
            int contentStart = (leading != null ? leading.d : 0) + (prefix != null ? prefix.d : 0);
            // Unlike the other optional slots, label is placed without a null check.
            PlacementScope.m(placementScope, label, contentStart, contentTop);
            if (supporting != null) {
                PlacementScope.m(placementScope, supporting, contentStart, contentTop);
            }
            if (suffix != null) {
                // Suffix is right-aligned against trailing: with totalWidth 300, trailing 48 wide
                // and suffix 20 wide, x = 300 - 48 - 20 = 232.
                PlacementScope.m(placementScope, suffix, totalWidth - (trailing != null ? trailing.d : 0) - suffix.d, contentTop);
            }
            if (trailing != null) {
                PlacementScope.m(placementScope, trailing, totalWidth - trailing.d, Math.round((height - trailing.e) / 2.0f * 1.0f));
            }
            if (bottom != null) {
                PlacementScope.m(placementScope, bottom, 0, height);
            }
        } else {
            float density = measureScope.b();
            PlacementScope.k(placementScope, container, 0L);
            float labelOffset = LayoutConstants.b;
            int height = totalHeight - (bottom != null ? bottom.e : 0);
            // Top padding from params.c.b, scaled the same way; LayoutHelpers.A combines it with
            // centered, the row height and each slot to pick that slot's top.
            int topPadding = MathHelpers.M(textFieldLayoutParams.c.b * density);
            if (leading != null) {
                PlacementScope.m(placementScope, leading, 0, Math.round((height - leading.e) / 2.0f * 1.0f));
            }
            if (prefix != null) {
                PlacementScope.m(placementScope, prefix, leading != null ? leading.d : 0, LayoutHelpers.A(centered, height, topPadding, prefix));
            }
            int contentStart = (leading != null ? leading.d : 0) + (prefix != null ? prefix.d : 0);
            PlacementScope.m(placementScope, label, contentStart, LayoutHelpers.A(centered, height, topPadding, label));
            if (supporting != null) {
                PlacementScope.m(placementScope, supporting, contentStart, LayoutHelpers.A(centered, height, topPadding, supporting));
            }
            if (suffix != null) {
                PlacementScope.m(placementScope, suffix, totalWidth - (trailing != null ? trailing.d : 0) - suffix.d, LayoutHelpers.A(centered, height, topPadding, suffix));
            }
            if (trailing != null) {
                PlacementScope.m(placementScope, trailing, totalWidth - trailing.d, Math.round((height - trailing.e) / 2.0f * 1.0f));
            }
            if (bottom != null) {
                PlacementScope.m(placementScope, bottom, 0, height);
            }
        }
        return Unit.a;
    }
}
