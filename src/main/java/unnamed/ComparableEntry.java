/*
 * A mutable map entry with a Comparable key. Entries order by key alone, but equality and hashing
 * follow the Map.Entry contract, so this entry equals any Map.Entry with an equal key and value.
 * Writes go through setValue, which asks the owning EntryOwner to check mutability before the
 * value changes.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public Object value;
    public final Comparable key;
    public final EntryOwner owner;

    public final Object getKey() {
        return this.key;
    }
    
    public final Object getValue() {
        return this.value;
    }

    /**
     * Throws ClassCastException if obj is not a ComparableEntry, and NullPointerException if this
     * key is null.
     */
    public final int compareTo(Object obj) {
        return this.key.compareTo(((ComparableEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Comparable comparable = this.key;
            if (comparable == null ? key == null : comparable.equals(key)) {
                Object value1 = this.value;
                Object value2 = entry.getValue();
                if (value1 == null ? value2 == null : value1.equals(value2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object object = this.value;
        // XOR of the key and value hashes, with null counted as 0. This is what Map.Entry
        // requires, so equal entries hash alike.
        return hashCode ^ (object != null ? object.hashCode() : 0);
    }

    public final Object setValue(Object obj) {
        // Runs before the field is written, so if the check throws, the old value stays in place.
        // Otherwise the previous value is returned.
        owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }


    public ComparableEntry(EntryOwner owner, Comparable key, Object value) {
        super();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
