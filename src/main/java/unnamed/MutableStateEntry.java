/*
 * A map entry that keeps its own current value. On setValue it writes the new value back into the
 * adapter's store if the key is still present there, then refreshes the adapter's snapshot from
 * the store's data.
 */
package unnamed;

public final class MutableStateEntry extends StateEntryBase {
    public final AdapterHolder holder;
    public Object currentValue;

    public MutableStateEntry(AdapterHolder holder, Object key, Object value) {
        super(key, value, (byte) 0);
        this.holder = holder;
        this.currentValue = value;
    }

    @Override
    public final Object getValue() {
        return currentValue;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The old value is returned on every path, including the early return, so callers can tell
        // what was replaced.
        Object previousValue = currentValue;
        currentValue = newValue;
        ArrayAdapterBase adapter = (ArrayAdapterBase) holder.adapter;
        WorkSpecStore store = adapter.store;
        Object currentKey = key;
        // If the key has been removed from the store, only the local value changes and the adapter
        // is left untouched.
        if (!store.containsKey(currentKey)) {
            return previousValue;
        }

        // When the adapter is locked, the entry at its current position is registered again after
        // the put, using the key at that entry's index and that key's hash, or 0 for a null key.
        boolean locked = adapter.locked;
        if (locked) {
            if (!locked) {
                Logger3.unreachable();
                return null;
            }
            WorkSpec entry = adapter.entries[adapter.index];
            Object keyInternal = entry.keys[entry.index];
            store.put(currentKey, newValue);
            int keyCode = keyInternal != null ? keyInternal.hashCode() : 0;
            adapter.addEntry(keyCode, store.storage, keyInternal, 0);
        } else {
            store.put(currentKey, newValue);
        }

        // The snapshot is refreshed after either write path so the adapter sees the store's
        // updated data.
        adapter.snapshot = store.data;
        return previousValue;
    }
}
