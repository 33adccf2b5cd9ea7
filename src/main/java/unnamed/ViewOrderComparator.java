/*
 * Orders views for focus traversal so that views linked by next-focus-forward ids stay grouped in
 * chain order. orderViewsByFocus must run before sorting: it records list positions, links each
 * view to a forward target that is also in the list, and maps chain members to the chain's head.
 * compare then reads those maps, ordering members within one chain and otherwise comparing the
 * positions of the heads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {

    /**
     * Holds each view's position in the list given to orderViewsByFocus.
     */
    public final IndexMap indexMap;
    /**
     * Maps a view to its forward focus target, stored only when that target is in the list.
     */
    public final ValueMap parentMap;
    /**
     * Holds views that another listed view forwards to, so they cannot start a chain.
     */
    public final ViewSet visitedSet;
    /**
     * Maps a chain member to its chain's head; a head maps to itself.
     */
    public final ValueMap resolvedMap;

    public ViewOrderComparator(Logger3 unused) {
        IndexMap indexMap;
        long[] emptyMetadata = ResultSchema$Authority.EMPTY;
        this.parentMap = new ValueMap();
        int emptyValue = SetConstants.EMPTY_VALUE;
        this.visitedSet = new ViewSet();
        this.resolvedMap = new ValueMap();

        IndexMap emptyIndexMap = IndexMaps.EMPTY;
        indexMap = new IndexMap();
        this.indexMap = indexMap;
    }

    public final void orderViewsByFocus(ArrayList range, ViewGroup parent) {
        int i = 0;
        int size = range.size();
        for (int i2 = i; i2 < size; i2 = i2 + 1) {
            // Positions are recorded first because the linking step below accepts only targets
            // already present in indexMap.
            this.indexMap.put(i2, (View) range.get(i2));
        }

        // Link each view to the view it forwards focus to, if that view is in the list
        int len = range.size() - 1;
        if (len >= 0) {
            while (true) {
                int i3 = len - 1;
                View view = (View)range.get(len);

                int id = view.getNextFocusForwardId();
                View target;
                // 0 and -1 (View.NO_ID) are treated as no forward target, so no lookup is made.
                if (id != 0 && id != -1) {
                    target = CompatHelpers.findFocusTarget(2, view, parent);
                } else {
                    target = null;
                }

                if (target != null && this.indexMap.indexOf(target) >= 0) {
                    this.parentMap.put(view, target);
                    this.visitedSet.add(target);
                }
                if (i3 < 0) {
                    break;
                }
                len = i3;
            }
        }

        // Walk each focus chain from its head and record the chain's head for every member
        len = range.size() - 1;
        if (len >= 0) {
            while (true) {
                int i4 = len - 1;
                View child = (View)range.get(len);
                // Only chain heads start a walk: views that have a forward link and that no other
                // listed view targets.
                if ((View)parentMap.get(child) != null && !this.visitedSet.contains(child)) {
                    View head = child;
                    for (; child != null; child = (View)parentMap.get(child)) {
                        View ancestor = (View)resolvedMap.get(child);
                        if (ancestor != null) {
                            // Reaching a member already mapped to this head ends the walk, so a
                            // chain that loops back on itself stops.
                            if (ancestor == head) {
                                break;
                            }
                            child = head;
                            head = ancestor;
                        }
                        resolvedMap.put(child, head);
                    }
                }
                if (i4 < 0) {
                    return;
                }
                len = i4;
            }
        }
    }

    @Override
    public final int compare(Object p1, Object p2) {
        View a = (View)p1;
        View b = (View)p2;
        if (a == b) {
            return 0;
        }
        // A null view sorts before any non-null view.
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        ValueMap resolvedMap = this.resolvedMap;
        View ancestorA = (View)resolvedMap.get(a);
        View ancestorB = (View)resolvedMap.get(b);
        boolean sameAncestor = ancestorA == ancestorB;
        if (sameAncestor) {
            if (ancestorA != null) {
                // Within one chain, the head comes first; for chain H->X->Y, compare(H, Y) is -1
                // and compare(Y, X) is 1 because Y has no forward link.
                if (a == ancestorA) {
                    return -1;
                }
                if (b != ancestorA && parentMap.get(a) != null) {
                    return -1;
                }
                return 1;
            }
        }

        View resolvedA = ancestorA != null ? ancestorA : a;
        View resolvedB = ancestorB != null ? ancestorB : b;

        // Two views outside any chain compare as equal, which leaves their relative order to the
        // sort.
        if (ancestorA == null && ancestorB == null) {
            return 0;
        }

        IndexMap indexMap = this.indexMap;
        // A chain is placed by its head's position; for example, a plain view at position 5
        // against a member whose head is at position 2 returns 1.
        return indexMap.getIndex(resolvedA) < indexMap.getIndex(resolvedB) ? -1 : 1;
    }
}
