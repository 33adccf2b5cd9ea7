/*
 * Walks one of three sources through a single Iterator: a y0 read by index through c() and get, an
 * Object array, or another Iterator whose elements come back paired with their position in an e81.
 * The kind byte set by each constructor picks the branch in hasNext and next, and index is the
 * shared cursor; remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class ReadOnlyIterator implements Iterator, uc1 {
    public int index;
    public final byte kind;
    public final Object source;

    public ReadOnlyIterator(Object[] array) {
        this.kind = 1;
        this.source = array;
    }

    public ReadOnlyIterator(y0 list) {
        this.kind = 0;
        this.source = list;
    }

    public ReadOnlyIterator(Iterator iterator) {
        this.kind = 2;
        this.source = iterator;
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                return index < ((y0) source).c();
            case 1:
                return index < ((Object[]) source).length;
            default:
                return ((Iterator) source).hasNext();
        }
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object peek = null;
        Object source = this.source;

        switch (kind) {
            case 0:
                // Advances only when hasNext holds, so index never passes c().
                if (hasNext()) peek = ((y0) source).get(index++);
                else zr0.o();
                return peek;

            case 1:
                try {
                    peek = ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undo the increment so a failed read past the end leaves index at the array
                    // length.
                    --index;
                    rr1.g(e.getMessage());
                }
                return peek;

            default:
                int index = this.index;
                this.index = index + 1;
                // A negative index means the counter wrapped past Integer.MAX_VALUE after that
                // many elements.
                if (index < 0) {
                    fb1.c0();
                    throw null;
                }
                return new e81(index, ((Iterator) source).next());
        }
    }

    @Override
    public final void remove() {
        byte kind = this.kind;

        switch (kind) {
            case 0:
            case 1:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
