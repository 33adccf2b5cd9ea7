/*
 * Walks a flat array that holds each key at an even index and its value at the next index, moving
 * the inherited index forward by one pair on every next call.
 */
package unnamed;

public final class ArrayPairIterator extends ArrayIteratorBase {
    public final byte kind;

    public ArrayPairIterator(byte kind) {
        super();
        this.kind = kind;
    }

    // kind 0 yields entries, kind 1 keys, any other kind values
    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Example: with index 2, this returns an entry of array[2] and array[3] and leaves
                // index at 4.
                int i = this.index;
                Object key = this.array[i];
                Object value = this.array[i + 1];
                this.index = i + 2;
                return new ArrayEntry(key, value, (byte) 0);
            case 1:
                int i2 = this.index;
                Object key2 = this.array[i2];
                this.index = i2 + 2;
                return key2;
            default:
                // The value case reads index + 1 and then stores that plus 1, so index still
                // advances by 2, the same as in the other kinds.
                int i3 = this.index + 1;
                Object value2 = this.array[i3];
                this.index = i3 + 1;
                return value2;
        }
    }
}
