/*
 * Exposes size elements of source starting at offset and forwards each read with the offset added.
 * Bounds are checked against source on construction and against the window on each get. A nested
 * subList points back at the same source rather than wrapping this view.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

// Read-only view over a range of another list.
public final class SubListView extends BaseList implements RandomAccess {
    public final BaseList source;
    public final int offset;
    public final int size;

    /**
     * i is the exclusive end. For example, fromIndex 2 and i 5 give offset 2 and size 3.
     */
    public SubListView(BaseList source, int fromIndex, int i) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        AppHelpers.checkFromToIndex(fromIndex, i, source.getSize());
        this.size = i - fromIndex;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int i) {
        int localSize = this.size;
        if (i >= 0 && i < localSize) {
            return this.source.get(this.offset + i);
        } else {
            Logger3.indexOutOfBounds(IntMath.message("index: ", i, localSize, ", size: "));
            return null;
        }
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        AppHelpers.checkFromToIndex(fromIndex, toIndex, this.size);
        // Indices are shifted into source coordinates. For example, with offset 2, subList(1, 3)
        // covers source indices 3 to 5.
        return new SubListView(this.source, fromIndex + this.offset, this.offset + toIndex);
    }
}
