/*
 * Runs one placement step for a PlacementNode; the mode byte selects which one. Mode 0 runs a
 * placement pass over the root's children: it resets per-child pass bookkeeping, starts placement
 * on the owner's coordinator and checks each child's place order against its recorded pass. Mode 1
 * places the node's placeable through the inner coordinator. Any other mode places the inner
 * coordinator at the node's position and z-index, with a graphics layer, a layer block or neither.
 */
package unnamed;

public final class PlacementAction extends ComposeBase implements Action {
    public final byte mode;
    public final PlacementNode node;

    public PlacementAction(PlacementNode node, byte b) {
        super(0);
        this.mode = b;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        PlacementNode node = this.node;
        switch (b) {
            case 0:
                LayoutDelegate layoutDelegate = node.delegate;
                int i = 0;
                // The delegate's pass counter is reset before the children are walked.
                layoutDelegate.pass = 0;
                NodeList children = layoutDelegate.root.getChildren();
                Object[] objArr = children.items;
                int i2 = children.size;
                for (int i3 = 0; i3 < i2; i3++) {
                    PlacementNode placementNode = ((LayoutNode) objArr[i3]).delegate.node;
                    // Each child's pending pass becomes its measured pass and pending is reset to
                    // Integer.MAX_VALUE; the check after onPlacementStart compares this measured
                    // pass with the child's place order.
                    placementNode.measuredPass = placementNode.pendingPass;
                    placementNode.pendingPass = Integer.MAX_VALUE;
                    placementNode.needsRemeasure = false;
                    // A child marked InLayoutBlock drops back to NotUsed at the start of each
                    // pass.
                    if (placementNode.usage == UsageState.InLayoutBlock) {
                        placementNode.usage = UsageState.NotUsed;
                    }
                }
                LayoutNode layoutNode = layoutDelegate.root;
                LayoutNode layoutNode2 = layoutDelegate.root;
                NodeList children2 = layoutNode.getChildren();
                Object[] objArr2 = children2.items;
                int i4 = children2.size;
                // Every child's intrinsics dirty flag is cleared before placement starts, and the
                // last loop copies the value it holds after placement into previousDirty.
                for (int i5 = 0; i5 < i4; i5++) {
                    ((LayoutNode) objArr2[i5]).delegate.node.intrinsics.dirty = false;
                }
                node.getOwner().getCoordinator().onPlacementStart();
                NodeList children3 = layoutNode2.getChildren();
                Object[] objArr3 = children3.items;
                int i6 = children3.size;
                for (int i7 = 0; i7 < i6; i7++) {
                    LayoutNode layoutNode3 = (LayoutNode) objArr3[i7];
                    LayoutDelegate layoutDelegate2 = layoutNode3.delegate;
                    // A child whose measured pass differs from its place order marks the root
                    // dirty and recalculates it; for example, measured 3 and place order 5
                    // triggers this.
                    if (layoutDelegate2.node.measuredPass != layoutNode3.getPlaceOrder()) {
                        layoutNode2.markDirty();
                        layoutNode2.recalculate();
                        // A place order of Integer.MAX_VALUE means this pass did not place the
                        // child, so its alignment lines are marked not dirty if it was placed
                        // before and its layout is reset.
                        if (layoutNode3.getPlaceOrder() == Integer.MAX_VALUE) {
                            if (layoutDelegate2.isPlaced) {
                                AlignmentLines alignmentLines = layoutDelegate2.alignmentLines;
                                alignmentLines.getClass();
                                alignmentLines.setDirty(false);
                            }
                            layoutDelegate2.node.resetLayout();
                        }
                    }
                }
                NodeList children4 = layoutNode2.getChildren();
                Object[] objArr4 = children4.items;
                int i8 = children4.size;
                // Reuses i, which has stayed 0 since its declaration.
                while (i < i8) {
                    IntrinsicsBlocks intrinsics = ((LayoutNode) objArr4[i]).delegate.node.intrinsics;
                    intrinsics.previousDirty = intrinsics.dirty;
                    i++;
                }
                return unit;
            case 1:
                node.delegate.getInnerCoordinator().place(node.placeable);
                return unit;
            default:
                LayoutDelegate layoutDelegate3 = node.delegate;
                MeasureResult measureResult = layoutDelegate3.getInnerCoordinator().result;
                // Uses the placement scope of the inner coordinator's measure result, or the
                // root's outer scope when there is no result yet.
                PlacementScope placementScope = measureResult != null ? measureResult.placementScope : NodeUtils.getOuterScope(layoutDelegate3.root).getPlacementScope();
                Function1 function1 = node.layerBlock;
                GraphicsLayer graphicsLayer = node.layer;
                // An explicit GraphicsLayer takes priority over the layer block, and the block
                // over plain placement; each branch adds the coordinator's own position to the
                // node's position.
                if (graphicsLayer != null) {
                    NodeCoordinator innerCoordinator = layoutDelegate3.getInnerCoordinator();
                    long j = node.position;
                    float f = node.zIndex;
                    placementScope.enter(innerCoordinator);
                    innerCoordinator.placeWithLayer(Preconditions.addOffsets(j, innerCoordinator.position), f, graphicsLayer);
                } else if (function1 == null) {
                    Placeable innerCoordinator2 = layoutDelegate3.getInnerCoordinator();
                    long j2 = node.position;
                    float f2 = node.zIndex;
                    placementScope.enter(innerCoordinator2);
                    innerCoordinator2.placeAt(Preconditions.addOffsets(j2, innerCoordinator2.position), f2, null);
                } else {
                    Placeable innerCoordinator3 = layoutDelegate3.getInnerCoordinator();
                    long j3 = node.position;
                    float f3 = node.zIndex;
                    placementScope.enter(innerCoordinator3);
                    innerCoordinator3.placeAt(Preconditions.addOffsets(j3, innerCoordinator3.position), f3, function1);
                }
                return unit;
        }
    }
}
