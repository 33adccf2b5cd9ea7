/*
 * Declares a range setter, clear, size queries, indexed long and object reads, and getters for a
 * key, index, flags and stamp.
 */
package unnamed;

public interface IndexedBuffer {

    void setRange(int first, int second, int third, int fourth);

    boolean isEmpty();

    int capacity();

    void clear();

    long getStamp();

    int count();

    long getLongAt(int index);

    Object getValueAt(int index);

    Object getKey();

    int getIndex();

    int getFlags();

    int getSlotCount();

}
