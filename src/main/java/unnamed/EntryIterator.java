/*
 * Walks a SimpleArrayMap by position and returns itself from next, so one object serves as the
 * current Map.Entry. getKey, getValue, setValue, equals and hashCode all read the slot at index.
 * valid is set by next and cleared by remove; while it is false, entry accesses go to
 * ExceptionsKt.throwIllegalState. An entry must not be kept after the following next, because it
 * then points at another slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Map.Entry {
    public int N;
    public int index;
    public boolean valid;
    public final SimpleArrayMap map;

    public EntryIterator(SimpleArrayMap map) {
        this.map = map;
        // N is the last index; an empty map gives -1, so hasNext is false at once.
        this.N = map.size - 1;
        // Starting at -1 makes the first next land on slot 0.
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.valid) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                int i = this.index;
                SimpleArrayMap simpleArrayMap = this.map;
                return Objects2.areEqual(key, simpleArrayMap.keyAt(i)) && Objects2.areEqual(entry.getValue(), simpleArrayMap.valueAt(this.index));
            }
            return false;
        }
        ExceptionsKt.throwIllegalState("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            return this.map.keyAt(this.index);
        }
        ExceptionsKt.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            return this.map.valueAt(this.index);
        }
        ExceptionsKt.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // For a map of size 3, N is 2 and hasNext is true at indices -1, 0 and 1, so next succeeds
        // three times.
        return this.index < this.N;
    }

    @Override
    public final int hashCode() {
        if (this.valid) {
            Object keyAt = this.map.keyAt(this.index);
            Object valueAt = this.map.valueAt(this.index);
            int i = 0;
            // A null key or value hashes as 0, and the result is key hash XOR value hash.
            int hashCode = keyAt == null ? 0 : keyAt.hashCode();
            if (valueAt != null) {
                i = valueAt.hashCode();
            }
            return hashCode ^ i;
        }
        ExceptionsKt.throwIllegalState("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        }
        ExceptionsKt.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.valid) {
            // index and N both step back by one. The following next then reads the same slot
            // again, and iteration still ends at the smaller map's last index.
            this.map.removeAt(this.index);
            this.index--;
            this.N--;
            // Clearing valid means a second remove without an intervening next throws
            // IllegalStateException.
            this.valid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.map.setValueAt(this.index, obj);
        }
        ExceptionsKt.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        // Builds the text through getKey and getValue, so it fails the same way when no entry is
        // current.
        StringBuilder sb = new StringBuilder();
        sb.append(getKey());
        sb.append("=");
        sb.append(getValue());
        return sb.toString();
    }
}
