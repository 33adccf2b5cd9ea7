/*
 * Maps anchor keys to numeric positions and answers drag queries: the nearest key, the nearest key
 * in one direction, the smallest position and a key's position. Every query scans the map in its
 * iteration order, so ties go to the entry met first. An empty map gives null for key queries and
 * NaN for positions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    /**
     * Chooses the smallest absolute distance. Example: anchors {A=0, B=100} with f=40 give
     * distances 40 and 60, so A wins. At f=50 the tie keeps A, because only a strictly larger
     * current distance is replaced. A single entry is returned without computing its distance.
     */
    public final Object closestAnchor(float f) {
        Map.Entry entry;
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        if (!it.hasNext()) {
            entry = null;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                entry = (Map.Entry) next;
            } else {
                Map.Entry entry2 = (Map.Entry) next;
                float fAbs = Math.abs(f - ((Number) entry2.getValue()).floatValue());
                do {
                    Object next2 = it.next();
                    Map.Entry entry3 = (Map.Entry) next2;
                    float fAbs2 = Math.abs(f - ((Number) entry3.getValue()).floatValue());
                    // Float.compare ranks NaN above every number, so a NaN distance never replaces
                    // a real one but is itself replaced.
                    if (Float.compare(fAbs, fAbs2) > 0) {
                        fAbs = fAbs2;
                        entry2 = entry3;
                    }
                } while (it.hasNext());
                entry = entry2;
            }
        }
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * With z true only anchors at or above f count; with z false only those at or below. Example:
     * {A=0, B=100} with f=40 gives B for z true and A for z false. If every anchor is behind, all
     * distances become infinite and the first entry wins, so a non-empty map still returns a key.
     */
    public final Object closestAnchorDirectional(float f, boolean z) {
        Map.Entry entry;
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        if (!it.hasNext()) {
            entry = null;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                entry = (Map.Entry) next;
            } else {
                Map.Entry entry2 = (Map.Entry) next;
                float fFloatValue = ((Number) entry2.getValue()).floatValue();
                float f3;
                if (z) {
                    f3 = fFloatValue - f;
                } else {
                    f3 = f - fFloatValue;
                }
                // Anchors behind the drag direction never win
                if (f3 < 0.0f) {
                    f3 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next2 = it.next();
                    Map.Entry entry3 = (Map.Entry) next2;
                    float fFloatValue2 = ((Number) entry3.getValue()).floatValue();
                    float f4 = z ? fFloatValue2 - f : f - fFloatValue2;
                    if (f4 < 0.0f) {
                        f4 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f3, f4) > 0) {
                        entry2 = entry3;
                        f3 = f4;
                    }
                } while (it.hasNext());
                entry = entry2;
            }
        }
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns NaN for an empty map; Math.min also carries any NaN position through to the result.
     */
    public final float minAnchorPosition() {
        Float fMin;
        Iterable iterable = (Iterable) this.anchors.values();
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            fMin = null;
        } else {
            float fMin2 = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                fMin2 = Math.min(fMin2, ((Number) it.next()).floatValue());
            }
            fMin = Float.valueOf(fMin2);
        }
        if (fMin != null) {
            return fMin.floatValue();
        }
        return Float.NaN;
    }

    public final float positionOf(Object obj) {
        // The cast requires Float values. A missing key or a null value gives NaN.
        Float f = (Float) this.anchors.get(obj);
        return f != null ? f.floatValue() : Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapDraggableAnchors)) {
            return false;
        }
        Map map = ((MapDraggableAnchors) obj).anchors;
        return this.anchors.equals(map);
    }

    @Override
    public final int hashCode() {
        // Equality and hashing depend on the anchor map alone.
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
