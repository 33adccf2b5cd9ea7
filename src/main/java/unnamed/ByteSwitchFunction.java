/*
 * A single Function1 class whose behaviour is picked by a byte tag fixed at construction. invoke
 * switches on that tag and casts its argument to the type the branch expects, so passing the wrong
 * type throws ClassCastException. Many branches ask an attached layout node for relayout,
 * remeasure, semantics or layer invalidation and return Unit. Other branches read composition
 * locals, set ActionScope properties, or convert between packed longs and float pairs. The public
 * constants are shared instances for tags 0 through 29, and tag 29 falls through to the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ByteSwitchFunction extends ComposeBase implements Function1 {

    /**
     * Each constant behaves as the switch branch for its tag, whatever its name says. For example,
     * OFFSET_CALLBACK (29) reaches the default branch and expects Resources.
     */
    public static final ByteSwitchFunction ROOT_LAYOUT_CALLBACK = new ByteSwitchFunction(1, (byte) 0);
    public static final ByteSwitchFunction MEASURE_CALLBACK = new ByteSwitchFunction(1, (byte) 1);
    public static final ByteSwitchFunction ATTACH_CALLBACK = new ByteSwitchFunction(1, (byte) 2);
    public static final ByteSwitchFunction DETACH_CALLBACK = new ByteSwitchFunction(1, (byte) 3);
    public static final ByteSwitchFunction CONTEXT_PROVIDER = new ByteSwitchFunction(1, (byte) 4);
    public static final ByteSwitchFunction DRAW_CALLBACK = new ByteSwitchFunction(1, (byte) 5);
    public static final ByteSwitchFunction RECOMPOSE_CALLBACK = new ByteSwitchFunction(1, (byte) 6);
    public static final ByteSwitchFunction DISPOSE_CALLBACK = new ByteSwitchFunction(1, (byte) 7);
    public static final ByteSwitchFunction LAYOUT_INVALIDATOR = new ByteSwitchFunction(1, (byte) 8);
    public static final ByteSwitchFunction FOCUS_CALLBACK = new ByteSwitchFunction(1, (byte) 9);
    public static final ByteSwitchFunction SEMANTICS_CALLBACK = new ByteSwitchFunction(1, (byte) 10);
    public static final ByteSwitchFunction KEY_CALLBACK = new ByteSwitchFunction(1, (byte) 11);
    public static final ByteSwitchFunction POINTER_CALLBACK = new ByteSwitchFunction(1, (byte) 12);
    public static final ByteSwitchFunction SCROLL_CALLBACK = new ByteSwitchFunction(1, (byte) 13);
    public static final ByteSwitchFunction TEXT_CALLBACK = new ByteSwitchFunction(1, (byte) 14);
    public static final ByteSwitchFunction WINDOW_CALLBACK = new ByteSwitchFunction(1, (byte) 15);
    public static final ByteSwitchFunction THEME_CALLBACK = new ByteSwitchFunction(1, (byte) 16);
    public static final ByteSwitchFunction DENSITY_CALLBACK = new ByteSwitchFunction(1, (byte) 17);
    public static final ByteSwitchFunction LAYOUT_DIRECTION_CALLBACK = new ByteSwitchFunction(1, (byte) 18);
    public static final ByteSwitchFunction FONT_CALLBACK = new ByteSwitchFunction(1, (byte) 19);
    public static final ByteSwitchFunction RESOURCE_CALLBACK = new ByteSwitchFunction(1, (byte) 20);
    public static final ByteSwitchFunction CONFIGURATION_CALLBACK = new ByteSwitchFunction(1, (byte) 21);
    public static final ByteSwitchFunction VIEW_TREE_CALLBACK = new ByteSwitchFunction(1, (byte) 22);
    public static final ByteSwitchFunction ACCESSIBILITY_CALLBACK = new ByteSwitchFunction(1, (byte) 23);
    public static final ByteSwitchFunction AUTOFILL_CALLBACK = new ByteSwitchFunction(1, (byte) 24);
    public static final ByteSwitchFunction HAPTIC_CALLBACK = new ByteSwitchFunction(1, (byte) 25);
    public static final ByteSwitchFunction CLIP_CALLBACK = new ByteSwitchFunction(1, (byte) 26);
    public static final ByteSwitchFunction GRAPHICS_CALLBACK = new ByteSwitchFunction(1, (byte) 27);
    public static final ByteSwitchFunction SIZE_CALLBACK = new ByteSwitchFunction(1, (byte) 28);
    public static final ByteSwitchFunction OFFSET_CALLBACK = new ByteSwitchFunction(1, (byte) 29);

    /**
     * Selects the switch branch in invoke, and any value outside 0–28 takes the default branch.
     */
    public final byte tag;

    public ByteSwitchFunction(int arity, byte selector) {
        super(arity);
        this.tag = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result;
        switch (tag) {
            case 0:
                LayoutNode node0 = (LayoutNode) arg;
                result = Unit.INSTANCE;
                // A missing handle is skipped, so nodes without a resource do nothing here.
                ResourceHandle handle = node0.handle;
                if (handle != null) ((ResourceHandleImpl) handle).release();
                return result;

            case 1:
                LayoutNode node1 = (LayoutNode) arg;
                result = Unit.INSTANCE;
                // Work happens only when the node is attached and updateLayerParameters(true)
                // reports a change.
                if (node1.isAttached() && node1.updateLayerParameters(true)) {
                    LayoutTreeNode inner = node1.treeNode;
                    MeasurePassState measure = inner.measureState;
                    // Relayout is requested only when some children use coordinates and those
                    // coordinates were actually read. The children are then notified either way.
                    if (measure.childrenUsingCoordinates > 0) {
                        if (measure.coordinatesAccessedInModifier || measure.coordinatesAccessed) inner.requestRelayout(false);
                        measure.measureDelegate.notifyChildrenUsingCoordinates();
                    }
                    inner.invalidateLayer();
                    OwnerScope ownerScope = OwnerLookup.requireOwner(inner);
                    ownerScope.getRectManager().update(inner);
                    // When the node has layer dependents, it is added to the rect registry,
                    // flagged dirty, and an update is scheduled on the owner.
                    int d = inner.layerDependents;
                    if (d > 0) {
                        PreferenceDaoImpl daoRef = (PreferenceDaoImpl) ownerScope.dependencyTracker.store;

                        if (d > 0) {
                            ((RectRegistry) daoRef.registry).add(inner);
                            inner.dependentsDirty = true;
                        }
                        ownerScope.scheduleUpdate(null);
                    }
                }

                return result;

            case 2:
                AttachedNode node2 = (AttachedNode) arg;
                result = Unit.INSTANCE;
                if (node2.isAttached()) node2.owner.invalidate();
                return result;

            // Branches 3, 12, 15, 17, 26 and 28 only cast their argument and return Unit. The cast
            // still fails on an argument of the wrong type.
            case 3:
                ActionScope actionScope3 = (ActionScope) arg;
                return Unit.INSTANCE;

            case 4:
                LocalConsumerNode composerCtx = (LocalConsumerNode) arg;
                int flags4 = RuntimeFlags.value;
                ContentKey key4 = AndroidCompositionLocals_androidKt.b;
                // The context, density and overscroll configuration are read as the current
                // composition-local values at this consumer node.
                Context context4 = (Context) PeopleIcons.currentValueOf(composerCtx, key4);
                DensityRef densityRef4 = (DensityRef) PeopleIcons.currentValueOf(composerCtx, DensityLocals.localDensity);
                OverscrollConfiguration holder4 = (OverscrollConfiguration) PeopleIcons.currentValueOf(composerCtx, OverscrollLocals.localConfiguration);

                // No effect is created without an overscroll configuration.
                return holder4 != null ? new OverscrollEffect(context4, densityRef4, holder4.glowColor, holder4.drawPadding) : null;

            case 5:
                LayoutTreeNode node5 = (LayoutTreeNode) arg;
                if (node5.isAttached()) node5.requestRelayout(false);
                return Unit.INSTANCE;

            case 6:
                LayoutTreeNode node6 = (LayoutTreeNode) arg;
                if (node6.isAttached()) node6.requestRelayout(false);
                return Unit.INSTANCE;

            // Tags 7 and 8 request a lookahead relayout, while tags 5 and 6 above request a normal
            // one, in each case only for attached nodes.
            case 7:
                LayoutTreeNode node7 = (LayoutTreeNode) arg;
                if (node7.isAttached()) node7.requestLookaheadRelayout(false);
                return Unit.INSTANCE;

            case 8:
                LayoutTreeNode node8 = (LayoutTreeNode) arg;
                if (node8.isAttached()) node8.requestLookaheadRelayout(false);
                return Unit.INSTANCE;

            case 9:
                LayoutTreeNode node9 = (LayoutTreeNode) arg;
                // Tags 9 and 10 use the default-argument helpers for remeasure and lookahead
                // remeasure, passing 7 as the mask.
                if (node9.isAttached()) LayoutTreeNode.requestRemeasureDefault(node9, false, 7);
                return Unit.INSTANCE;

            case 10:
                LayoutTreeNode node10 = (LayoutTreeNode) arg;
                if (node10.isAttached()) LayoutTreeNode.requestLookaheadRemeasureDefault(node10, false, 7);
                return Unit.INSTANCE;

            case 11:
                LayoutTreeNode node11 = (LayoutTreeNode) arg;
                if (node11.isAttached()) node11.invalidateSemantics();
                return Unit.INSTANCE;

            case 12:
                GraphicsLayerState state12 = (GraphicsLayerState) arg;

                return Unit.INSTANCE;

            case 13:
                PickerView pickerView = (PickerView) arg;
                // The refresh is skipped while the view is detached from the window.
                if (pickerView.isAttachedToWindow()) pickerView.refresh();
                return Unit.INSTANCE;

            case 14:
                Context context2 = (Context) arg;

                return EmptyValues.EMPTY;
            case 15:
                ActionScope actionScope = (ActionScope) arg;

                return Unit.INSTANCE;

            case 16:
                ActionScope actionScope4 = (ActionScope) arg;

                DefaultPosition noOffset = DefaultPosition.DEFAULT;

                ActionKey[] keys16 = ActionMenu.keys;
                ActionKey watchMe = ActionMenu.keys[1];
                // Sets the progress-range property to the default position on the given scope.
                actionScope4.setValue(ActionProperties.progressRange, noOffset);

                return Unit.INSTANCE;
            case 17:
                PlacementScope placementScope = (PlacementScope) arg;
                return Unit.INSTANCE;

            case 18:
                ValueWrapper wrapper = (ValueWrapper) arg;

                return wrapper.label;
            case 19:
                ValueWrapper wrapper2 = (ValueWrapper) arg;

                return wrapper2.provider.invoke();

            case 20:
                final int resId = ((Number) arg).intValue();
                return new IntWrapper(resId);

            case 21:
                PhaseState loadingState = (PhaseState) arg;

                // Yields true for every phase except 2.
                return Boolean.valueOf(!(loadingState.phase == 2));

            case 22:
                ActionScope actionScope5 = (ActionScope) arg;

                ActionKey[] keys22 = ActionMenu.keys;

                actionScope5.setValue(ActionProperties.selectableGroup, Unit.INSTANCE);
                return Unit.INSTANCE;

            case 23:
                // Unpacks the two floats unless the value is the unspecified marker.
                long packed = ((PackedOffset) arg).packedValue;
                // The high 32 bits hold the first float and the low 32 bits the second, so this is
                // the inverse of tag 24.
                return (packed & 9223372034707292159L) != 9205357640488583168L
                        ? new FloatPair(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L))) : EmptyOffset.UNSPECIFIED;

            case 24:
                FloatPair pair = (FloatPair) arg;

                long first = Float.floatToRawIntBits(pair.first);
                long second = Float.floatToRawIntBits(pair.second);
                // Masking the second value keeps a negative float's sign-extended bits out of the
                // high half. For example, pair (1.0f, 2.0f) gives bits 1065353216 shifted left 32,
                // ORed with 1073741824.
                long packed2 = (second & 4294967295L) | (first << 32);

                return new PackedOffset(packed2);
            case 25:
                final long rawTimestamp = ((Number) arg).longValue();
                return new LongWrapper(rawTimestamp);

            case 26:
                PlacementScope place = (PlacementScope) arg;

                return Unit.INSTANCE;

            case 27:
                ActionScope actionScope6 = (ActionScope) arg;
                ActionKey[] keys27 = ActionMenu.keys;
                ActionKey reprayKey = ActionMenu.keys[5];
                // Marks the scope as a traversal group by storing Boolean.TRUE.
                actionScope6.setValue(ActionProperties.traversalGroup, (Object) Boolean.TRUE);
                return Unit.INSTANCE;

            case 28:
                Node node28 = (Node) arg;

                return Unit.INSTANCE;

            default:
                Resources res = (Resources) arg;

                // Returns a Boolean derived from selected bits of the configuration's uiMode.
                return Boolean.valueOf((res.getConfiguration().uiMode & 48) == 32);
        }
    }
}
