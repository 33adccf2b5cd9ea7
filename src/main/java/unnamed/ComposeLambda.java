/*
 * Holds one captured object and a kind byte that picks among five behaviours. Case 0 creates a
 * SQLite cursor after passing the query to a hook, and case 1 renders an item through a composer.
 * Case 2 sets a ViewStructure's bounds, case 3 starts and ends a drag at a clamped position, and
 * the default case emits a column node for a list entry. The two composing cases build dirty bits
 * from the changed mask and skip the group when shouldExecute declines.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.view.ViewStructure;

import java.util.Objects;

// Four-argument callback whose behaviour is selected by kind.
public final class ComposeLambda extends ComposeBase implements Action4 {
    /**
     * Values 0 to 3 pick a case; any other value runs the default branch.
     */
    public final byte kind;
    /**
     * The captured object's type depends on kind: a QueryHook, CacheKey, ViewStructure, DragState
     * or ItemList.
     */
    public final Object second;

    public ComposeLambda(Object obj, byte b) {
        // 4 matches the number of arguments invoke takes.
        super(4);
        this.kind = b;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // Reports the query to the hook and creates the cursor for it.
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
                    String editTable = (String) obj3;
                    SQLiteQuery query = (SQLiteQuery) obj4;
                    ((QueryHook) this.second).accept(new QueryWrapper(Objects.requireNonNull(query)));
                    return new SQLiteCursor(driver, editTable, query);
                }
            case 1:
                {
                    ItemScope scope = (ItemScope) obj;
                    ((Number) obj2).intValue();
                    ComposeWriter composer = (ComposeWriter) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty = changed;
                    // When bits 6 of changed are clear, the scope's own change test fills them: 4
                    // if the scope changed, 2 if not.
                    if ((changed & 6) == 0) {
                        dirty |= composer.changed(scope) ? 4 : 2;
                    }
                    // Example: changed 0 with an unchanged scope gives dirty 2. Since 2 & 0x83 is
                    // 2, not 130, the second argument is true.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
                        ((CacheKey) this.second).render(scope, composer, dirty & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Arguments are left, top, right and bottom. Example: 10, 20, 110, 70 give
                    // width 100 and height 50.
                    int offset = ((Number) obj).intValue();
                    int top = ((Number) obj2).intValue();
                    int width = ((Number) obj3).intValue();
                    int height = ((Number) obj4).intValue();
                    // Left, top, no scroll, then width and height from the right and bottom edges.
                    ((ViewStructure) this.second).setDimens(offset, top, 0, 0, width - offset, height - top);
                    return unit;
                }
            case 3:
                {
                    boolean tracking = (Boolean) obj;
                    LayoutInfo component = (LayoutInfo) obj2;
                    // The position holds x's float bits in the high 32 bits and y's in the low 32.
                    long pos = ((PackedOffset) obj3).packedValue;
                    DragCallback dragControl = (DragCallback) obj4;
                    DragState dragState = (DragState) this.second;
                    // The size holds the width as an int in the high 32 bits and the height in the
                    // low 32.
                    long componentSize = component.getSize();
                    float maxX = (int) (componentSize >> 32);
                    float maxY = (int) (componentSize & 0xffffffffL);
                    int xBits = (int) (pos >> 32);
                    float x = Float.intBitsToFloat(xBits);
                    // A position outside the component is clamped into its bounds.
                    inside: {
                        if (0.0F <= x && x <= maxX) {
                            float y = Float.intBitsToFloat((int) (pos & 0xffffffffL));
                            if (0.0F <= y && y <= maxY) {
                                break inside;
                            }
                        }
                        // maxX and maxY are reused as the clamped coordinates: below zero gives 0,
                        // above the size keeps the size, and otherwise the coordinate itself is
                        // used. Example: size 100 by 50 and position (120, -5) become (100, 0).
                        if (Float.intBitsToFloat(xBits) < 0.0F) {
                            maxX = 0.0F;
                        } else if (!(Float.intBitsToFloat(xBits) > maxX)) {
                            maxX = Float.intBitsToFloat(xBits);
                        }
                        int yBits = (int) (pos & 0xffffffffL);
                        if (Float.intBitsToFloat(yBits) < 0.0F) {
                            maxY = 0.0F;
                        } else if (!(Float.intBitsToFloat(yBits) > maxY)) {
                            maxY = Float.intBitsToFloat(yBits);
                        }
                        // The clamped pair is repacked in the same bit layout as the input
                        // position.
                        pos = (long) Float.floatToRawIntBits(maxX) << 32 | Float.floatToRawIntBits(maxY) & 0xffffffffL;
                    }
                    long posRel = dragState.clamp(component, pos);
                    // 9205357640488583168L marks an unspecified position.
                    if ((0x7fffffff7fffffffL & posRel) != 9205357640488583168L) {
                        // A drag is started at the position and ended within this same call, with
                        // velocity tracking reset and dragging cleared in between.
                        dragState.setTracking(tracking);
                        dragState.pendingDrag = null;
                        dragState.startDrag(posRel, 9205357640488583168L, false, dragControl);
                        VelocityTrackers.reset(dragState.velocityTracker);
                        dragState.dragging = false;
                        dragState.onDragEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Emits a column node holding the list entry at the given index.
                    ItemScope scope = (ItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeWriter composer = (ComposeWriter) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // Same scope bits as case 1: 4 if the scope changed, 2 if not, unless changed
                    // already carries bits 6.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // When bits 0x30 of changed are clear, the index's change test adds 32 if the
                    // index changed, 16 if not.
                    if ((changed & 0x30) == 0) {
                        dirty |= !composer.changed(index) ? 16 : 32;
                    }
                    // Example: changed 0 with an unchanged scope and index gives dirty 2 | 16 =
                    // 18. Since 18 & 0x93 is 18, not 146, the second argument is true.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) ((ItemList) this.second).get(index);
                        composer.startReplaceGroup(1883445609);
                        ViewModifier modifier = ItemScope.itemModifier(scope, ViewModifiers.NONE, null, 7);
                        MeasureRule measureRule = ColumnLayouts.measureRule(ArchiveIcons.TOP_ARRANGEMENT, NotificationHelper.START_ALIGNMENT, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentScopeMap();
                        ViewModifier materialized = Modifiers.materialize(composer, modifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // While inserting, a new node is created; otherwise the existing node is
                        // reused. The setters that follow update it in both cases.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_MEASURE_RULE, measureRule);
                        NodeUpdater.set(composer, NodeSetters.SET_LOCAL_VALUES, locals);
                        KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The key hash is written only on insert or when it differs from the
                        // remembered value.
                        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), keyHash)) {
                            CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        EntryViews.render(entry, composer, 0);
                        // The two end calls close, in reverse order, the node and the replace
                        // group opened above.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
