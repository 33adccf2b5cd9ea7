/*
 * Walks a chain of LinkedNode from last toward first, following next when direction is 0 and prev
 * otherwise. onRemoved adjusts both ends so the walk stays valid when a node is removed
 * mid-iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeIteratorBase implements Iterator {
    public final byte direction;
    public LinkedNode first;
    public LinkedNode last;

    public NodeIterator(final LinkedNode last, final LinkedNode first, final byte b) {
        super();
        this.direction = b;
        this.first = first;
        this.last = last;
    }

    @Override
    public final boolean hasNext() {
        return this.last != null;
    }

    @Override
    public final void onRemoved(final LinkedNode linkedNode) {
        LinkedNode first = this.first;
        // Removing the only remaining node ends the walk.
        if (first == linkedNode && linkedNode == this.last) {
            this.last = null;
            this.first = null;
            first = null;
        }
        if (first == linkedNode) {
            // The end marker moves one step back toward the current node, the opposite of
            // nextNode, so the walk now stops just before the removed node.
            switch (this.direction) {
                case 0: {
                    first = first.prev;
                    break;
                }
                default: {
                    first = first.next;
                    break;
                }
            }
            this.first = first;
        }
        final LinkedNode last = this.last;
        if (last == linkedNode) {
            // If the current node is removed the walk moves past it, or ends when it was also the
            // end marker.
            this.last = last != first && first != null ? this.nextNode(last) : null;
        }
    }

    @Override
    public final Object next() {
        final LinkedNode last = this.last;
        final LinkedNode first = this.first;
        // Returns the current node and advances unless it is the end marker or first is null. For
        // A→B→C with direction 0, last A and first C, the calls return A, B, C and then hasNext is
        // false.
        this.last = last != first && first != null ? this.nextNode(last) : null;
        return last;
    }

    public final LinkedNode nextNode(final LinkedNode linkedNode) {
        switch (this.direction) {
            case 0: {
                return linkedNode.next;
            }
            default: {
                return linkedNode.prev;
            }
        }
    }
}
