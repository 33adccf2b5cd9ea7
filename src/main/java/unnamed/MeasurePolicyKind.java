/*
 * Implements a MeasurePolicy whose behaviour is chosen by a kind byte, with shared constants for
 * kinds 0 to 10. Each case measures the children (the MeasureContext entries of the list) into
 * Placeables. It then works out a size from those results or from the constraints, and passes the
 * size and a placement block to measureScope.layout. The block objects, not this class, place the
 * children. Several cases find a child by the string androidx.compose.ui.layout.a.a returns for
 * it. The static wrapLine helper serves the wrapping-row case: it updates the running totals kept
 * in the ResultHolder and ArrayList arguments passed to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyKind implements MeasurePolicy {

    public static final MeasurePolicyKind ROW = new MeasurePolicyKind((byte) 0);
    public static final MeasurePolicyKind COLUMN = new MeasurePolicyKind((byte) 1);
    public static final MeasurePolicyKind BOX = new MeasurePolicyKind((byte) 2);
    public static final MeasurePolicyKind TEXT_FIELD = new MeasurePolicyKind((byte) 3);
    public static final MeasurePolicyKind SNACKBAR = new MeasurePolicyKind((byte) 4);
    public static final MeasurePolicyKind SPACER_ROW = new MeasurePolicyKind((byte) 5);
    public static final MeasurePolicyKind SPACER_COLUMN = new MeasurePolicyKind((byte) 6);
    public static final MeasurePolicyKind FLOW_ROW = new MeasurePolicyKind((byte) 7);
    public static final MeasurePolicyKind LABEL_ROW = new MeasurePolicyKind((byte) 8);
    public static final MeasurePolicyKind FLOATING_ROW = new MeasurePolicyKind((byte) 9);
    public static final MeasurePolicyKind LIST_ITEM = new MeasurePolicyKind((byte) 10);

    /**
     * This is the only value measure reads, and it is fixed at construction. Any value outside 0
     * to 11 takes the default case.
     */
    public final byte kind;

    public MeasurePolicyKind(byte kind) {
        this.kind = kind;
    }

    // Closes the current row of a wrapping layout and records its height and vertical offset.
    public static final void wrapLine(ArrayList rows, ResultHolder totalHeight, MeasureScope measureScope, ArrayList currentRow, ArrayList rowHeights, ResultHolder currentRowHeight, ArrayList rowOffsets, ResultHolder maxWidth, ResultHolder currentRowWidth) {
        // The 12 dp gap is added before every row except the first, so totalHeight becomes the top
        // of the row being closed.
        if (!rows.isEmpty()) {
            totalHeight.value = measureScope.toPx(12.0f) + totalHeight.value;
        }
        rows.add(ListUtils.snapshot(currentRow));
        // The height and offset are appended at the same index as the row, which keeps rows,
        // rowHeights and rowOffsets parallel.
        rowHeights.add(Integer.valueOf(currentRowHeight.value));
        rowOffsets.add(Integer.valueOf(totalHeight.value));
        // The offset was recorded before this addition, so it marks the row's top, and totalHeight
        // now ends at the row's bottom.
        totalHeight.value += currentRowHeight.value;
        maxWidth.value = Math.max(maxWidth.value, currentRowWidth.value);
        // Clearing the row and zeroing its running width and height lets the caller start the next
        // row empty. The isEmpty checks in the measure loop depend on this.
        currentRow.clear();
        currentRowWidth.value = 0;
        currentRowHeight.value = 0;
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        switch (this.kind) {
            // Kind 0 gives every child the incoming constraints and takes the width of the widest
            // child and the height of the tallest. With no children it falls back to the minimum
            // constraints.
            case 0: {
                int i = 0;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int height = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    Placeable placeable = ((MeasureContext) list.get(i2)).measure(constraints);
                    i = Math.max(i, placeable.width);
                    height = Math.max(height, placeable.height);
                    arrayList.add(placeable);
                }
                if (list.isEmpty()) {
                    i = Constraints.minWidth(constraints);
                    height = Constraints.minHeight(constraints);
                }
                return measureScope.layout(i, height, Alignment.TOP_START, new PlaceablesBlock(arrayList, (byte) 1));
            }
            case 1: {
                // Kind 1 returns 0 by 0 with DefaultMeasureBlock.EMPTY for no children and exactly
                // the child's size for one child. For more children it takes the largest width and
                // height among them. Unlike kind 0, empty input does not fall back to the minimum
                // constraints.
                int size2 = list.size();
                if (size2 == 0) {
                    return measureScope.layout(0, 0, Alignment.TOP_START, DefaultMeasureBlock.EMPTY);
                }
                if (size2 == 1) {
                    Placeable single = ((MeasureContext) list.get(0)).measure(constraints);
                    return measureScope.layout(single.width, single.height, Alignment.TOP_START, new SinglePlaceableBlock(single, (byte) 0));
                }
                ArrayList placeables = new ArrayList(list.size());
                int count = list.size();
                int width = 0;
                int height = 0;
                for (int index = 0; index < count; index++) {
                    Placeable placeable = ((MeasureContext) list.get(index)).measure(constraints);
                    width = Math.max(width, placeable.width);
                    height = Math.max(height, placeable.height);
                    placeables.add(placeable);
                }
                return measureScope.layout(width, height, Alignment.TOP_START, new PlaceablesBlock(placeables, (byte) 2));
            }
            case 2: {
                // Kind 2 measures every child but always reports the maximum constraints as its
                // size, whatever the children measure.
                ArrayList arrayList2 = new ArrayList(list.size());
                int size3 = list.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    arrayList2.add(((MeasureContext) list.get(i3)).measure(constraints));
                }
                return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), Alignment.TOP_START, new PlaceablesBlock(arrayList2, (byte) 4));
            }
            // Kind 3 measures no child and takes the minimum constraints.
            case 3:
                return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Alignment.TOP_START, DefaultMeasureBlock.MIN_SIZE);
            case 4: {
                // Kind 4 first looks for optional leading and trailing icons, each being the first
                // child whose a.a value matches. Each icon is measured with Constraints.copy of
                // the incoming constraints, and a missing icon counts as 0 by 0.
                MeasureContext leadingMeasurable = null;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MeasureContext candidate = (MeasureContext) list.get(index);
                    if (Intrinsics.areEqual(androidx.compose.ui.layout.a.a(candidate), "leadingIcon")) {
                        leadingMeasurable = candidate;
                        break;
                    }
                }
                Placeable leadingIcon = leadingMeasurable != null ? leadingMeasurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 10)) : null;
                float iconSpacing = IconSpacing.DEFAULT;
                int leadingWidth;
                int leadingHeight;
                if (leadingIcon != null) {
                    leadingWidth = leadingIcon.width;
                    leadingHeight = leadingIcon.height;
                } else {
                    leadingHeight = 0;
                    leadingWidth = 0;
                }
                MeasureContext trailingMeasurable = null;
                int size1 = list.size();
                for (int index = 0; index < size1; index++) {
                    MeasureContext candidate = (MeasureContext) list.get(index);
                    if (Intrinsics.areEqual(androidx.compose.ui.layout.a.a(candidate), "trailingIcon")) {
                        trailingMeasurable = candidate;
                        break;
                    }
                }
                Placeable trailingIcon = trailingMeasurable != null ? trailingMeasurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 10)) : null;
                int trailingWidth;
                int trailingHeight;
                if (trailingIcon != null) {
                    trailingWidth = trailingIcon.width;
                    trailingHeight = trailingIcon.height;
                } else {
                    trailingWidth = 0;
                    trailingHeight = 0;
                }
                int size2 = list.size();
                for (int index = 0; index < size2; index++) {
                    MeasureContext measurable = (MeasureContext) list.get(index);
                    if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a(measurable), "label")) {
                        continue;
                    }
                    // The label child is required and is measured with constraints that
                    // ConstraintsMath.offset derives from minus the combined icon widths. The
                    // result is as wide as both icons plus the label and as tall as the tallest of
                    // the three. Example: icons 24 and 24 wide and a label of 100 by 20 give 148
                    // by 24.
                    Placeable label = measurable.measure(ConstraintsMath.offset(-(leadingWidth + trailingWidth), 0, 2, constraints));
                    int width = leadingWidth + label.width + trailingWidth;
                    int height = Math.max(leadingHeight, Math.max(label.height, trailingHeight));
                    return measureScope.layout(width, height, Alignment.TOP_START, new IconLabelBlock(leadingIcon, leadingHeight, height, label, leadingWidth, trailingIcon, trailingHeight));
                }
                // This is reached only when no child has the value "label". null is returned only
                // if noSuchElement itself returns.
                CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
            // Kind 5 ignores the children and fills the maximum constraints with an EmptyBlock.
            case 5:
                return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), Alignment.TOP_START, EmptyBlock.INSTANCE);
            // Kind 6 sizes like kind 0 but reports 0 by 0 for no children instead of the minimum
            // constraints.
            case 6: {
                ArrayList arrayList3 = new ArrayList(list.size());
                int size4 = list.size();
                int i4 = 0;
                int i5 = 0;
                for (int i6 = 0; i6 < size4; i6++) {
                    Placeable placeable = ((MeasureContext) list.get(i6)).measure(constraints);
                    i4 = Math.max(i4, placeable.width);
                    i5 = Math.max(i5, placeable.height);
                    arrayList3.add(placeable);
                }
                return measureScope.layout(i4, i5, Alignment.TOP_START, new PlaceablesBlock(arrayList3, (byte) 7));
            }
            // Kind 7 measures no child and takes the maximum on each bounded axis and 0 on an
            // unbounded one.
            case 7:
                return measureScope.layout(Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 0, Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 0, Alignment.TOP_START, ByteSwitchFunction.CLIP_CALLBACK);
            // Kind 8 requires a child whose a.a value is "Spacer". That child gets one dp in
            // pixels as the second Constraints.copy argument, and every other child gets half the
            // maximum width in the same argument. The layout fills the maximum constraints and is
            // placed by SpacerSplitBlock with mode 0.
            case 8: {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MeasureContext measurable = (MeasureContext) list.get(index);
                    if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a(measurable), "Spacer")) {
                        continue;
                    }
                    Placeable spacer = measurable.measure(Constraints.copy(constraints, 0, measureScope.toPx(1.0f), 0, 0, 12));
                    // The other children keep their original order, and every "Spacer" child is
                    // skipped, not only the first.
                    ArrayList others = new ArrayList(list.size());
                    int count = list.size();
                    for (int k = 0; k < count; k++) {
                        Object item = list.get(k);
                        if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a((MeasureContext) item), "Spacer")) {
                            others.add(item);
                        }
                    }
                    ArrayList placeables = new ArrayList(others.size());
                    int otherCount = others.size();
                    for (int k = 0; k < otherCount; k++) {
                        placeables.add(((MeasureContext) others.get(k)).measure(Constraints.copy(constraints, 0, Constraints.maxWidth(constraints) / 2, 0, 0, 12)));
                    }
                    return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), Alignment.TOP_START, new SpacerSplitBlock(placeables, spacer, (byte) 0));
                }
                CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
            // Kind 9 mirrors kind 8 but uses the fourth Constraints.copy argument. The spacer gets
            // one dp there and the other children get half the maximum height, and
            // SpacerSplitBlock is given mode 1.
            case 9: {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MeasureContext measurable = (MeasureContext) list.get(index);
                    if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a(measurable), "Spacer")) {
                        continue;
                    }
                    Placeable spacer = measurable.measure(Constraints.copy(constraints, 0, 0, 0, measureScope.toPx(1.0f), 3));
                    ArrayList others = new ArrayList(list.size());
                    int count = list.size();
                    for (int k = 0; k < count; k++) {
                        Object item = list.get(k);
                        if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a((MeasureContext) item), "Spacer")) {
                            others.add(item);
                        }
                    }
                    ArrayList placeables = new ArrayList(others.size());
                    int otherCount = others.size();
                    for (int k = 0; k < otherCount; k++) {
                        placeables.add(((MeasureContext) others.get(k)).measure(Constraints.copy(constraints, 0, 0, 0, Constraints.maxHeight(constraints) / 2, 3)));
                    }
                    return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), Alignment.TOP_START, new SpacerSplitBlock(placeables, spacer, (byte) 1));
                }
                CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
            // Kind 10 measures nothing and takes the minimum constraints with a
            // ConstantLayoutBlock.
            case 10:
                return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Alignment.TOP_START, new ConstantLayoutBlock((byte) 8));
            // Kind 11 lays the children out in wrapping rows, with 8 dp between neighbours and 12
            // dp between rows. wrapLine closes a row when the next child would push it past the
            // maximum width.
            case 11: {
                ArrayList rows = new ArrayList();
                ArrayList rowHeights = new ArrayList();
                ArrayList rowOffsets = new ArrayList();
                ResultHolder maxWidth = new ResultHolder();
                ResultHolder totalHeight = new ResultHolder();
                ArrayList currentRow = new ArrayList();
                ResultHolder currentRowWidth = new ResultHolder();
                ResultHolder currentRowHeight = new ResultHolder();
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Placeable placeable = ((MeasureContext) list.get(index)).measure(constraints);
                    // The first child of a row is never wrapped, so a child wider than the maximum
                    // gets a row of its own. Example at one pixel per dp with a maximum width of
                    // 100 and child widths 40, 40, 30: 8+40+40 = 88 fits and the row becomes 88
                    // wide. Then 8+88+30 = 126 overflows, so wrapLine closes the first row and 30
                    // starts the second.
                    if (!currentRow.isEmpty()) {
                        int rowWidth = currentRowWidth.value;
                        if (measureScope.toPx(8.0f) + rowWidth + placeable.width > Constraints.maxWidth(constraints)) {
                            wrapLine(rows, totalHeight, measureScope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                        }
                    }
                    if (!currentRow.isEmpty()) {
                        int rowWidth = currentRowWidth.value;
                        // The gap is added only after the wrap check and only to a non-empty row,
                        // so no row starts with a gap.
                        currentRowWidth.value = measureScope.toPx(8.0f) + rowWidth;
                    }
                    currentRow.add(placeable);
                    currentRowWidth.value += placeable.width;
                    currentRowHeight.value = Math.max(currentRowHeight.value, placeable.height);
                }
                // This closes the last partial row. With no children nothing is recorded and the
                // size falls back to the minimum constraints.
                if (!currentRow.isEmpty()) {
                    wrapLine(rows, totalHeight, measureScope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                }
                // The reported size is at least the minimum constraints, and FlowRowsBlock
                // receives that width together with the row offsets.
                int width = Math.max(maxWidth.value, Constraints.minWidth(constraints));
                return measureScope.layout(width, Math.max(totalHeight.value, Constraints.minHeight(constraints)), Alignment.TOP_START, new FlowRowsBlock(rows, measureScope, width, rowOffsets));
            }
            // The default kind lays out a required "text" child with optional "action" and
            // "dismissAction" children. The width is the maximum constraint capped at 600 dp.
            default: {
                int min = Math.min(Constraints.maxWidth(constraints), measureScope.toPx(600.0f));
                MeasureContext actionMeasurable = null;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MeasureContext candidate = (MeasureContext) list.get(index);
                    if (Intrinsics.areEqual(androidx.compose.ui.layout.a.a(candidate), "action")) {
                        actionMeasurable = candidate;
                        break;
                    }
                }
                Placeable action = actionMeasurable != null ? actionMeasurable.measure(constraints) : null;
                MeasureContext dismissMeasurable = null;
                int size1 = list.size();
                for (int index = 0; index < size1; index++) {
                    MeasureContext candidate = (MeasureContext) list.get(index);
                    if (Intrinsics.areEqual(androidx.compose.ui.layout.a.a(candidate), "dismissAction")) {
                        dismissMeasurable = candidate;
                        break;
                    }
                }
                Placeable dismissAction = dismissMeasurable != null ? dismissMeasurable.measure(constraints) : null;
                int width;
                int height;
                if (action != null) {
                    width = action.width;
                    height = action.height;
                } else {
                    height = 0;
                    width = 0;
                }
                int width2;
                int height2;
                if (dismissAction != null) {
                    width2 = dismissAction.width;
                    height2 = dismissAction.height;
                } else {
                    height2 = 0;
                    width2 = 0;
                }
                // The text width is the layout width minus both action widths, minus a further 8
                // dp when there is no dismiss action. It never goes below the minimum width.
                // Example: 600 wide, action 80, no dismiss, one pixel per dp: 600-80-0-8 = 512.
                int textMaxWidth = min - width - width2 - (width2 == 0 ? measureScope.toPx(8.0f) : 0);
                int minWidth = Constraints.minWidth(constraints);
                if (textMaxWidth < minWidth) {
                    textMaxWidth = minWidth;
                }
                int size2 = list.size();
                for (int index = 0; index < size2; index++) {
                    MeasureContext measurable = (MeasureContext) list.get(index);
                    if (!Intrinsics.areEqual(androidx.compose.ui.layout.a.a(measurable), "text")) {
                        continue;
                    }
                    Placeable text = measurable.measure(Constraints.copy(constraints, 0, textMaxWidth, 0, 0, 9));
                    AlignmentLine alignmentLine = Baselines.FIRST_BASELINE;
                    int i7 = text.get(alignmentLine);
                    int i8 = text.get(Baselines.LAST_BASELINE);
                    // min2 is the width to the left of the dismiss action and i9 the width to the
                    // left of both actions. Both are passed to SnackbarLayoutBlock with the
                    // vertical offsets.
                    int min2 = min - width2;
                    int i9 = min2 - width;
                    int max;
                    int textY;
                    int actionY;
                    // Single-line text (or missing baselines) is centred; multi-line text is placed by its first baseline.
                    if (i7 == i8 || i7 == Integer.MIN_VALUE || i8 == Integer.MIN_VALUE) {
                        // The height is at least 48 dp, and the action is shifted so its first
                        // baseline lines up with the text's. Example: height 48 and text 20 tall
                        // with first baseline 15 give textY 14. An action baseline of 18 then
                        // gives actionY 15+14-18 = 11.
                        max = Math.max(measureScope.toPx(48.0f), Math.max(height, height2));
                        textY = (max - text.height) / 2;
                        if (action != null) {
                            int i10 = action.get(alignmentLine);
                            actionY = i10 != Integer.MIN_VALUE ? (i7 + textY) - i10 : 0;
                        } else {
                            actionY = 0;
                        }
                    } else {
                        // The text's first baseline is pinned 30 dp down. The height is at least
                        // 68 dp, or tall enough for the text below that line, and the action is
                        // centred.
                        textY = measureScope.toPx(30.0f) - i7;
                        max = Math.max(measureScope.toPx(68.0f), text.height + textY);
                        actionY = action != null ? (max - action.height) / 2 : 0;
                    }
                    // The dismiss action is centred vertically in both branches.
                    int dismissY = dismissAction != null ? (max - dismissAction.height) / 2 : 0;
                    return measureScope.layout(min, max, Alignment.TOP_START, new SnackbarLayoutBlock(text, textY, dismissAction, min2, dismissY, action, i9, actionY));
                }
                CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
        }
    }
}
