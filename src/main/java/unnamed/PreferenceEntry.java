/*
 * Immutable pair of a string key and a Long value, with value-based equality, hashing and a
 * readable text form.
 */
package unnamed;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality uses both fields, so two entries match only when key and value are both
            // equal; a null key or value makes equals or hashCode throw NullPointerException.
            return other instanceof PreferenceEntry entry
                    && this.key.equals(entry.key)
                    && this.value.equals(entry.value);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode();
        result = result * 31 + this.value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }

}
