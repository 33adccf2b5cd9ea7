/*
 * Two pointer-input gesture loops for text. selectionGesture takes one down event and routes it to
 * mouse selection or touch selection. stylusHandwritingGesture follows an unconsumed stylus or
 * eraser down until that pointer is released, lost, long-pressed or moves past touch slop. Only
 * crossing the slop starts handwriting: the node is focused if it needs to be, then notified, and
 * the rest of that pointer's stream is consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastFirstOrNull

private suspend fun AwaitPointerEventScope.selectionGesture(
    mouseSelectionObserver: MouseSelectionObserver,
    clicksCounter: ClicksCounter,
    textDragObserver: TextDragObserver
) {
    val downEvent = awaitDown()
    // A precise pointer without the primary button, or with an already consumed change, matches
    // neither branch, so the gesture ends having done nothing.
    if (downEvent.isPrecisePointer &&
        downEvent.buttons.isPrimaryPressed &&
        downEvent.changes.fastAll { !it.isConsumed }
    ) {
        mouseSelection(mouseSelectionObserver, clicksCounter, downEvent)
    } else if (!downEvent.isPrecisePointer) {
        touchSelection(textDragObserver, downEvent)
    }
}

private suspend fun AwaitPointerEventScope.stylusHandwritingGesture(node: StylusHandwritingNode) {
    val firstDown = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    // Finger and mouse downs leave at once without being consumed, so other handlers still receive
    // them.
    if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) return
    val position = firstDown.position
    val isInBounds = position.x >= 0f && position.x < size.width &&
        position.y >= 0f && position.y < size.height
    // An unfocused node touched outside its bounds listens on the Main pass, after its
    // descendants; otherwise the Initial pass lets it see the stroke before they do.
    val pass = if (!node.focused && !isInBounds) PointerEventPass.Main else PointerEventPass.Initial
    var event = awaitPointerEvent(pass)
    var slopChange: PointerInputChange? = null
    while (true) {
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        }
        // Stop on a lost pointer, a long press or a release
        if (change == null ||
            change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
            event.type == PointerEventType.Release
        ) {
            slopChange = null
            break
        }
        // Slop is measured as straight-line distance: with a touch slop of 8, a move of (6, 8) has
        // distance 10 and starts handwriting.
        if ((change.position - firstDown.position).getDistance() > viewConfiguration.touchSlop) {
            slopChange = change
            break
        }
        event = awaitPointerEvent(pass)
    }
    // Nothing has been consumed yet, so a tap, long press or lost pointer stays available to other
    // handlers.
    if (slopChange == null) return
    if (!node.focused) {
        // Focus the first focus target (kind mask 0x400) of this node, its delegates or its children
        run search@{
            // First phase: a depth-first walk over this node and its delegates, where the first
            // FocusTargetNode reached takes focus and ends the search.
            var current: Modifier.Node? = node.node
            var stack: MutableVector<Modifier.Node>? = null
            while (current != null) {
                if (current is FocusTargetNode) {
                    // A target that cannot take focus itself hands focus to the child it picks for
                    // entering in the Enter direction.
                    if (current.fetchFocusProperties().canFocus) {
                        current.requestFocus()
                    } else {
                        current.findChildCorrespondingToFocusEnter(FocusDirection.Enter) { it.requestFocus() }
                    }
                    return@search
                }
                // The first matching delegate becomes the next node directly. A second match
                // pushes that node and every later match onto the stack, so the single-match case
                // needs no allocation.
                if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
                    var delegate = current.delegate
                    var count = 0
                    while (delegate != null) {
                        if (delegate.kindSet and 0x400 != 0) {
                            count++
                            if (count == 1) {
                                current = delegate
                            } else {
                                val vector = stack ?: mutableVectorOf<Modifier.Node>().also { stack = it }
                                if (current != null) {
                                    vector.add(current)
                                    current = null
                                }
                                vector.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // With one match the walk continues from it; with zero or several it continues
                    // from the stack.
                    if (count == 1) continue
                }
                current = stack.pop()
            }

            // Second phase, reached only when neither the node nor its delegates held a target:
            // descendants are searched, taking branches from the end of the vector so the latest
            // added is visited first.
            val self = node.node
            check(self.isAttached) { "visitChildren called on an unattached node" }
            val branches = mutableVectorOf<Modifier.Node>()
            val child = self.child
            if (child == null) branches.addLayoutNodeChildren(self) else branches.add(child)
            while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                // No node in this branch's chain carries the bit, so the search goes straight to
                // the layout children below it.
                if (branch.aggregateChildKindSet and 0x400 == 0) {
                    branches.addLayoutNodeChildren(branch)
                    continue
                }
                var candidate: Modifier.Node? = branch
                while (candidate != null) {
                    if (candidate.kindSet and 0x400 != 0) {
                        var inner: Modifier.Node? = candidate
                        var innerStack: MutableVector<Modifier.Node>? = null
                        while (inner != null) {
                            if (inner is FocusTargetNode) {
                                if (inner.fetchFocusProperties().canFocus) {
                                    inner.requestFocus()
                                } else {
                                    inner.findChildCorrespondingToFocusEnter(FocusDirection.Enter) { it.requestFocus() }
                                }
                                return@search
                            }
                            if (inner.kindSet and 0x400 != 0 && inner is DelegatingNode) {
                                var delegate = inner.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x400 != 0) {
                                        count++
                                        if (count == 1) {
                                            inner = delegate
                                        } else {
                                            val vector = innerStack
                                                ?: mutableVectorOf<Modifier.Node>().also { innerStack = it }
                                            if (inner != null) {
                                                vector.add(inner)
                                                inner = null
                                            }
                                            vector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            inner = innerStack.pop()
                        }
                        // Only the first node in the chain carrying the bit is searched; if it
                        // yields no target, the rest of the chain is skipped and the next branch
                        // is taken.
                        break
                    }
                    candidate = candidate.child
                }
            }
        }
    }
    // From here on, each later unconsumed, pressed change of the pointer is consumed on the
    // Initial pass until the pointer lifts or disappears, so later handlers see the stroke as
    // consumed.
    node.onHandwritingSlopExceeded()
    slopChange.consume()
    while (true) {
        val change = awaitPointerEvent(PointerEventPass.Initial).changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        } ?: break
        change.consume()
    }
}
