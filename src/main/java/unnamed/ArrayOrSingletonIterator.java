/*
 * Bidirectional iterator over either a slice of an Object array or one single object, with the
 * cursor in index kept by IndexedIteratorBase. The kind field set by the constructor decides
 * whether next and previous read from the array or return the single source.
 */
package unnamed;

public final class ArrayOrSingletonIterator
    extends IndexedIteratorBase {

    public final byte kind;
    public final Object source;

    /**
     * Array form: n is the starting index and n2 the size passed to the base class.
     */
    public ArrayOrSingletonIterator(Object[] arrobject, int n, int n2) {
        super(n, n2);
        this.kind = 0;
        this.source = arrobject;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Object item;
                if (this.hasNext()) {
                    // Post-increment on next and pre-decrement on previous keep the cursor between
                    // elements, so next followed by previous returns the same item.
                    item = ((Object[])this.source)[this.index++];
                } else {
                    // Past either end the failure is reported through Logger3, and null is
                    // returned if that call returns.
                    Logger3.noSuchElement();
                    item = null;
                }
                return item;
            }
            default: {
                Object item;
                if (this.hasNext()) {
                    this.index++;
                    item = this.source;
                } else {
                    Logger3.noSuchElement();
                    item = null;
                }
                return item;
            }
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0: {
                Object item;
                if (this.hasPrevious()) {
                    item = ((Object[])this.source)[--this.index];
                } else {
                    Logger3.noSuchElement();
                    item = null;
                }
                return item;
            }
            default: {
                Object item;
                if (this.hasPrevious()) {
                    this.index--;
                    item = this.source;
                } else {
                    Logger3.noSuchElement();
                    item = null;
                }
                return item;
            }
        }
    }

    /**
     * Single form: the size is 1, so the same object is yielded at most once in each direction; n
     * is the start index.
     */
    public ArrayOrSingletonIterator(int n, Object object) {
        super(n, 1);
        this.kind = 1;
        this.source = object;
    }
}
