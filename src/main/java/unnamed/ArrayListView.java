/*
 * Adapts an ObjectArrayList to java.util.List. Most calls map onto one backing method, while get,
 * set and lastIndexOf read or write the backing elements array and size directly. The index
 * arguments of get, set and remove(int) are checked through ListValidation before the array is
 * touched, and subList ranges through checkSubListRange. Iterators and subLists are
 * ListIteratorImpl and RangeList objects built over this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A List view that forwards all calls to a backing ObjectArrayList.
 */
public final class ArrayListView<E> implements List<E>, MutableIndexedList<E> {
    public final ObjectArrayList<E> backingList;

    public ArrayListView(ObjectArrayList<E> backingList) {
        this.backingList = backingList;
    }

    @Override // java.util.List
    public void add(int i, E e) {
        this.backingList.insert(i, e);
    }

    @Override // java.util.Collection
    public boolean add(E element) {
        this.backingList.append(element);
        return true;
    }

    @Override // java.util.Collection
    public boolean addAll(Collection<? extends E> elements) {
        ObjectArrayList<E> objectArrayList = this.backingList;
        // Appending is an insert at the current size; the result is whatever insertAll reports.
        return objectArrayList.insertAll(objectArrayList.size, elements);
    }

    @Override // java.util.Collection, java.util.List
    public void clear() {
        this.backingList.clear();
    }

    @Override // java.util.Collection, java.util.List
    public boolean contains(Object element) {
        return this.backingList.contains(element);
    }

    @Override // java.util.Collection, java.util.List
    public boolean containsAll(Collection<? extends Object> elements) {
        // Each element is checked with the backing contains; an empty argument returns true.
        Iterator<?> it = elements.iterator();
        while (it.hasNext()) {
            if (!this.backingList.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public E get(int i) {
        ListValidation.checkElementIndex(i, this);
        // Read straight from the backing array after the check, with no copy.
        return this.backingList.elements[i];
    }

    @Override // java.util.List
    public int indexOf(Object element) {
        return this.backingList.indexOf(element);
    }

    @Override // java.util.Collection, java.util.List
    public boolean isEmpty() {
        return this.backingList.size == 0;
    }

    @Override // java.util.List, java.lang.Iterable
    public Iterator<E> iterator() {
        return new ListIteratorImpl(0, this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object element) {
        ObjectArrayList<E> objectArrayList = this.backingList;
        // Scans from the end, so the highest match wins: [a, b, a] with a gives 2, and no match
        // gives -1.
        int i = objectArrayList.size - 1;
        Object[] objArr = objectArrayList.elements;
        while (i >= 0) {
            if (Objects2.areEqual(element, objArr[i])) {
                return i;
            }
            i--;
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator<E> listIterator() {
        return new ListIteratorImpl(0, this);
    }

    @Override // java.util.List
    public E remove(int i) {
        ListValidation.checkElementIndex(i, this);
        return this.backingList.removeAt(i);
    }

    @Override // java.util.Collection, java.util.List
    public boolean removeAll(Collection<? extends Object> elements) {
        // An empty argument returns false at once; otherwise each element is passed to remove
        // once, and the result is whether size changed.
        if (!elements.isEmpty()) {
            ObjectArrayList<E> objectArrayList = this.backingList;
            int i = objectArrayList.size;
            Iterator<?> it = elements.iterator();
            while (it.hasNext()) {
                objectArrayList.remove(it.next());
            }
            if (i != objectArrayList.size) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public boolean retainAll(Collection<? extends Object> elements) {
        ObjectArrayList<E> objectArrayList = this.backingList;
        int i = objectArrayList.size;
        // Walks backwards so a removal at i2 only shifts elements already checked: [a, b, c]
        // retaining {b} removes c, keeps b, removes a and returns true.
        int i2 = objectArrayList.size - 1;
        // An empty list gives i2 = -1, skips the loop and returns false.
        if (-1 < i2) {
            while (true) {
                if (!elements.contains(objectArrayList.elements[i2])) {
                    objectArrayList.removeAt(i2);
                }
                if (i2 == 0) {
                    break;
                }
                i2--;
            }
        }
        return i != objectArrayList.size;
    }

    @Override // java.util.List
    public E set(int i, E e) {
        ListValidation.checkElementIndex(i, this);
        // Writes straight into the backing array and returns the element it replaced.
        E[] eArr = this.backingList.elements;
        E e2 = eArr[i];
        eArr[i] = e;
        return e2;
    }

    @Override // java.util.Collection, java.util.List
    public int size() {
        return this.backingList.size;
    }

    @Override // java.util.List
    public List<E> subList(int start, int end) {
        // The range is checked here; the RangeList is then built over this view.
        ListValidation.checkSubListRange(this, start, end);
        return new RangeList(this, start, end);
    }

    @Override // java.util.Collection, java.util.List
    public Object[] toArray() {
        return ImageDecoder2.toArray(this);
    }

    @Override // java.util.Collection, java.util.List
    public <T> T[] toArray(T[] a) {
        return (T[]) ImageDecoder2.toArrayTyped(this, a);
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection<? extends E> c) {
        return this.backingList.insertAll(index, c);
    }

    @Override // java.util.List
    public ListIterator<E> listIterator(int index) {
        return new ListIteratorImpl(index, this);
    }

    @Override // java.util.Collection, java.util.List
    public boolean remove(Object obj) {
        return this.backingList.remove(obj);
    }
}
