/*
 * Layout node that measures its child, then passes the child's size and the incoming constraints
 * to loader, which returns a pair of anchors and a target value. When those anchors differ from
 * the ones painterNode holds, the node stores the new anchors. It then either moves straight to
 * the target under the drag mutex or, if the mutex is busy, records the target for later. The
 * measured flag limits this work to the first lookahead pass until reset clears it, while
 * non-lookahead passes always run it.
 */
package unnamed;

public final class AsyncImageNode extends LayoutModifierNode implements IntrinsicMeasurePolicy {
    public WorkDao painterNode;
    public Function2 loader;
    public Config sizeMeasurer;
    public boolean measured;

    @Override
    public final void reset() {
        // Clearing the flag lets the next lookahead pass call loader again.
        this.measured = false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Placeable placeable = measurable.measure(j);
        if (!measureScope.isLookahead() || !this.measured) {
            // Width in the high 32 bits, height in the low 32 bits.
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            NamedValue pair = (NamedValue) this.loader.invoke(new Params(size), new Constraints(j));
            WorkDao painterNode = this.painterNode;
            MapDraggableAnchors anchors = (MapDraggableAnchors) pair.first;
            Object target = pair.second;
            if (!Objects2.equalTo(painterNode.getAnchors(), anchors)) {
                ((StateHolder) painterNode.anchorsState).setValue(anchors);
                Mutex mutex = ((DragMutex) painterNode.dragMutex).mutex;
                // tryLock does not wait: if another holder owns the mutex, the target is only
                // recorded through setDragTarget and the anchors stay replaced.
                if (mutex.tryLock()) {
                    try {
                        DragScope dragScope = (DragScope) painterNode.dragScope;
                        float position = painterNode.getAnchors().positionOf(target);
                        // A NaN position skips dragTo and keeps any stored drag target, but
                        // setCurrentValue still runs.
                        if (!Float.isNaN(position)) {
                            DragScope.dragTo(dragScope, position);
                            painterNode.setDragTarget(null);
                        }
                        painterNode.setCurrentValue(target);
                    } finally {
                        // Unlocking in finally releases the mutex even when dragTo or
                        // setCurrentValue throws.
                        mutex.unlock(null);
                    }
                } else {
                    painterNode.setDragTarget(target);
                }
            }
        }
        // Becomes true after any lookahead pass and then stays true through later non-lookahead
        // passes.
        this.measured = measureScope.isLookahead() || this.measured;
        int i = placeable.width;
        int i2 = placeable.height;
        AnimationProgress animationProgress = new AnimationProgress(measureScope, this, placeable, (byte) 8);
        return measureScope.layout(i, i2, Alignment.EMPTY, animationProgress);
    }
}
