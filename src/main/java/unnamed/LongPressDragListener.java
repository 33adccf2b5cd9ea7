/*
 * Turns drag events into selection updates through SelectionCallbacks, for the node that
 * nodeSource returns at each event. position holds the last position the callbacks accepted, and
 * pendingDelta holds the deltas not yet accepted. onStartDrag sets position and onDrag builds on
 * it, so a drag must start before it moves. onComplete and onCancel both call the end listener
 * when SelectionChecks.isActive holds for token.
 */
package unnamed;

public final class LongPressDragListener implements DragObserver {
    public final NodeSource nodeSource;
    public final SelectionCallbacks callbacks;
    public final long token;
    public long position;
    public long pendingDelta;

    public LongPressDragListener(NodeSource nodeSource, SelectionCallbacks callbacks, long token) {
        this.nodeSource = nodeSource;
        this.callbacks = callbacks;
        this.token = token;
        position = 0L;
        pendingDelta = 0L;
    }

    @Override
    public final void onComplete() {
        long token = this.token;
        SelectionCallbacks callbacks = this.callbacks;
        if (SelectionChecks.isActive(callbacks, token)) {
            SelectionEndListener endListener = callbacks.endListener;
            if (endListener != null) {
                endListener.invoke();
            }
        }
    }

    @Override
    public final void onReset() {}

    /**
     * Notification that the drag has just started at the given position.
     */
    @Override
    public final void onStartDrag(long startPosition) {
        // A non-null but detached node ends the call with nothing changed. A null node skips the
        // start notice and the position update, but pendingDelta is still cleared when the
        // selection is active.
        LayoutHandle node = (LayoutHandle) nodeSource.invoke();
        SelectionCallbacks callbacks = this.callbacks;
        if (node != null) {
            if (!node.isAttached()) {
                return;
            }
            SelectionAdjustment adjustment = SelectionAdjustments.standard;
            SelectionStartListener startListener = callbacks.startListener;
            if (startListener != null) {
                startListener.notifyStart(Boolean.TRUE, node, new PackedOffset(startPosition), adjustment);
            }
            position = startPosition;
        }
        if (SelectionChecks.isActive(callbacks, token)) {
            pendingDelta = 0L;
            return;
        }
    }

    @Override
    public final void onAbort() {}

    /**
     * Notification of drag progress; the delta is added to the deltas not yet applied.
     */
    @Override
    public final void onDrag(long delta) {
        LayoutHandle node = (LayoutHandle) nodeSource.invoke();
        if (node != null && node.isAttached()) {
            SelectionCallbacks callbacks = this.callbacks;
            if (SelectionChecks.isActive(callbacks, token)) {
                // Refused moves are kept. With deltas d1 then d2 and the first update refused, the
                // second attempt targets position plus d1 plus d2 through PackedOffset.plus. When
                // updateSelection returns true, position becomes the target and pendingDelta
                // returns to zero.
                long accumulated = pendingDelta = PackedOffset.plus(pendingDelta, delta);
                long target = PackedOffset.plus(position, accumulated);
                if (callbacks.updateSelection(node, target, position, SelectionAdjustments.standard, true)) {
                    position = target;
                    pendingDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        long token = this.token;
        SelectionCallbacks callbacks = this.callbacks;
        if (SelectionChecks.isActive(callbacks, token)) {
            SelectionEndListener endListener = callbacks.endListener;
            if (endListener != null) {
                endListener.invoke();
            }
        }
    }
}
