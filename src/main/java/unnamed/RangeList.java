/*
 * Provides a live, resizable window over another List, covering backing indices from offset
 * (inclusive) to end (exclusive). Every indexed read and write adds offset to the view index. Each
 * insertion or removal made through the view moves end, so size() = end - offset stays accurate;
 * changes made to the backing list directly are not tracked. subList nests another RangeList whose
 * backing is this view, so its edits pass through this view's methods and update both bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RangeList implements List, MutableIndexedList {
    public final List backing;
    public final int offset;
    /**
     * Only end moves; offset is fixed, so an insert or removal anywhere in the view shifts just
     * end.
     */
    public int end;

    /**
     * Example: RangeList(list, 2, 5) exposes list[2], list[3] and list[4], so size() is 3.
     */
    public RangeList(List list, int i, int i2) {
        this.backing = list;
        this.offset = i;
        this.end = i2;
    }

    @Override
    public final void add(int i, Object element) {
        // The view index is shifted by offset: with offset 2, add(0, x) inserts at backing index 2
        // and grows end by one.
        int i0 = i + this.offset;
        this.backing.add(i0, element);
        this.end++;
    }

    @Override
    public final boolean addAll(int i, Collection elements) {
        int i0 = i + this.offset;
        this.backing.addAll(i0, elements);
        int i1 = elements.size();
        this.end += i1;
        // Returns true only when the collection was non-empty, which is also the only case where
        // end grew.
        return i1 > 0;
    }

    @Override
    public final void clear() {
        // Removes from the last element down to offset so that each removal leaves the lower
        // indices still to visit unchanged; an empty view (end == offset) skips the loop and end
        // stays at offset.
        int i = this.end - 1;
        int i0 = this.offset;
        if (i0 <= i) {
            while (true) {
                this.backing.remove(i);
                if (i == i0) {
                    break;
                }
                --i;
            }
        }
        this.end = i0;
    }

    @Override
    public final boolean contains(Object e) {
        int i1 = this.end;
        int i = this.offset;
        int i0 = i;
        boolean z = false;

        // Scans only the window, lets Objects2.areEqual decide each match and stops at the first
        // hit.
        while (true) {
            if (i0 >= i1) {
                break;
            }
            Object a = this.backing.get(i0);
            if (Objects2.areEqual(a, e)) {
                z = true;
            }
            if (!z) {
                ++i0;
                continue;
            }
            break;
        }
        return z;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Stops at the first element that is not contained; an empty collection yields true.
        boolean z = true;
        Iterator i = elements.iterator();

        while (true) {
            if (!i.hasNext()) {
                break;
            }
            Object o = i.next();
            z = this.contains(o);
            if (z) {
                continue;
            }
            z = false;
            break;
        }
        return z;
    }

    @Override
    public final Object get(int i) {
        // RangeListChecks checks the index against this view before offset is added.
        RangeListChecks.checkIndex(i, this);
        int i0 = i + this.offset;
        return this.backing.get(i0);
    }

    @Override
    public final int indexOf(Object element) {
        int i1 = this.end;
        int i = this.offset;
        int i0 = i;
        int i3 = -1;

        while (true) {
            int i2 = i3;
            if (i0 >= i1) {
                break;
            }
            Object a = this.backing.get(i0);
            if (Objects2.areEqual(a, element)) {
                // The result is relative to the view: with offset 3, a match at backing index 5
                // returns 2; no match returns -1.
                i2 = i0 - i;
            }

            if (i2 != -1) {
                i3 = i2;
                break;
            }

            i3 = i2;
            int i5 = i0 + 1;
            i0 = i5;
        }
        return i3;
    }

    @Override
    public final boolean isEmpty() {
        int j;
        if (this.end == this.offset) {
            j = 1;
        } else {
            j = 0;
        }

        if (j == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Iterator iterator() {
        return new RangeListIterator(0, this);
    }

    @Override
    public final int lastIndexOf(Object element) {
        int i2;
        // Scans backward from end - 1 to offset so the last match wins; an empty view returns -1.
        int i = this.end - 1;
        int i0 = this.offset;
        if (i0 <= i) {
            int i1 = i;

            while (true) {
                Object a = this.backing.get(i1);
                int i3 = i1;
                if (Objects2.areEqual(a, element)) {
                    i2 = i3 - i0;
                    break;
                }

                if (i3 == i0) {
                    i2 = -1;
                    break;
                }

                int i4 = i3 - 1;
                i1 = i4;
            }
        } else {
            i2 = -1;
        }

        return i2;
    }

    @Override
    public final ListIterator listIterator() {
        return new RangeListIterator(0, this);
    }

    @Override
    public final boolean remove(Object element) {
        int i1 = this.end;
        int i = this.offset;
        int i0 = i;

        while (true) {
            boolean z = false;
            if (i0 >= i1) {
                break;
            }
            int i2 = i0;
            Object a = this.backing.get(i2);
            if (Objects2.areEqual(a, element)) {
                this.backing.remove(i2);
                --this.end;
                z = true;
            }
            if (z) {
                return true;
            }
            int i4 = i0 + 1;
            i0 = i4;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // Compares end before and after, so the result is true if any call to remove shrank the
        // view.
        int i = this.end;
        Iterator i0 = elements.iterator();

        while (i0.hasNext()) {
            Object a = i0.next();
            this.remove(a);
        }

        return i != this.end;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int i2 = this.end;
        // Walks backward from end - 1 so that removing at i1 never shifts indices still to be
        // visited; elements absent from the collection are dropped.
        int i = this.end - 1;
        int i0 = this.offset;
        if (i0 <= i) {
            int i1 = i;

            while (true) {
                Object a = this.backing.get(i1);
                if (!elements.contains(a)) {
                    this.backing.remove(i1);
                    --this.end;
                }
                if (i1 == i0) {
                    break;
                }
                --i1;
            }
        }
        return i2 != this.end;
    }

    @Override
    public final Object set(int i, Object element) {
        RangeListChecks.checkIndex(i, this);
        int i0 = i + this.offset;
        return this.backing.set(i0, element);
    }

    @Override
    public final int size() {
        return this.end - this.offset;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeListChecks.checkRange(this, fromIndex, toIndex);
        // The new view's backing is this view, so fromIndex and toIndex are relative to this view
        // and its edits also move this view's end.
        return new RangeList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return ImageDecoder2.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ImageDecoder2.toTypedArray(this, array);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new RangeListIterator(i, this);
    }

    @Override
    public final boolean add(Object element) {
        List b = this.backing;
        // Appends at backing index end, the slot just past the window, so backing elements after
        // the view move right by one.
        int i = this.end;
        this.end++;
        b.add(i, element);
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        int i5;
        int j;
        List b = this.backing;
        int i8 = this.end;
        // Inserts the whole collection at end, then grows end by the collection's size.
        b.addAll(i8, elements);
        int i6 = elements.size();
        int i7 = this.end;
        this.end = i6 + i7;

        if (i6 > 0) {
            i5 = 1;
        } else {
            i5 = 0;
        }

        if (i5 == 0) {
            j = 0;
        } else {
            j = 1;
        }

        return j != 0;
    }

    @Override
    public final Object remove(int i) {
        // Returns the element taken from the backing list and shrinks end by one.
        RangeListChecks.checkIndex(i, this);
        int i0 = i + this.offset;
        Object a = this.backing.remove(i0);
        this.end--;
        return a;
    }
}
