package unnamed;

import java.util.List;

/**
 * A list that also supports observers, copying, indexed access and conversion to a plain list.
 */
public interface MutableSnapshotList extends List {
    void registerObserver(gu observer);

    MutableSnapshotList copyOf();

    Object elementAt(int i);

    List toPlainList();
}
