/*
 * Wraps a ValueMap whose values are each either a single object or an ObjectList of objects, and
 * offers static helpers over such maps. pop removes the most recent value stored under the null
 * key, and values flattens every stored value into one ObjectList, unpacking lists along the way.
 * Equality, hash and text form all come from the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final ValueMap map;

    public MultiValueMap(ValueMap map) {
        this.map = map;
    }

    /**
     * Works on the null key: returns null when nothing is stored, the removed last element when a
     * list is stored, or the single value after removing the key.
     */
    public static final Object pop(ValueMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof ObjectList) {
            ObjectList list = (ObjectList) value;
            if (!list.isEmpty()) {
                // Example: from [a, b, c], c is returned and [a, b] stays stored; from [a, b], b
                // is returned and the key then holds a alone instead of a list.
                int last = list.size - 1;
                Object removed = list.get(last);
                list.removeAt(last);
                if (list.isEmpty()) {
                    map.remove(null);
                }
                if (list.size == 1) {
                    map.set(null, list.first());
                }
                return removed;
            }
            // An empty stored list is reported through Failures.fail; null is returned if that
            // call comes back.
            Failures.fail("List is empty.");
            return null;
        }
        map.remove(null);
        return value;
    }

    /**
     * Walks the map's metadata one 8-byte group at a time. Each byte describes one slot, whose
     * value sits at index group * 8 + slot; for example, group 2, slot 3 reads values[19].
     */
    public static final ObjectList values(ValueMap map) {
        if (map.isEmpty()) {
            // An empty map yields the shared EMPTY list rather than a new one.
            return EmptyList.EMPTY;
        }
        ObjectList result = new ObjectList();
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skip groups whose slots are all free; a byte below 0x80 marks an occupied slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots. For group == lastGroup, ~0 >>> 31 is
                    // 1, so 7 slots are scanned and the slotCount check below then returns.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            Object entry = values[(group << 3) + slot];
                            if (entry instanceof ObjectList) {
                                ObjectList entries = (ObjectList) entry;
                                if (!entries.isEmpty()) {
                                    // A stored list is appended in bulk: capacity grows once to
                                    // the combined size, then its elements are copied after the
                                    // current end.
                                    int newSize = result.size + entries.size;
                                    Object[] elements = result.elements;
                                    if (elements.length < newSize) {
                                        result.grow(newSize, elements);
                                    }
                                    Object[] target = result.elements;
                                    ArrayUtils.copy(entries.elements, target, result.size, 0, entries.size);
                                    result.size += entries.size;
                                }
                            } else {
                                result.add(entry);
                            }
                        }
                        // Shifts the next slot's metadata byte into the low position.
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                // This also ends the scan when the last group had no occupied slot and was
                // skipped.
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return result;
    }

    /**
     * Two wrappers are equal exactly when their maps are equal; any object that is not a
     * MultiValueMap is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            ValueMap otherMap = ((MultiValueMap) other).map;
            if (this.map.equals(otherMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ")";
    }
}
