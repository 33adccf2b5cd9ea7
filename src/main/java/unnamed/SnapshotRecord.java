/*
 * State record holding a FrozenList plus two int counters; assign copies all three from another
 * SnapshotRecord while holding Objects2.lock.
 */
package unnamed;

public final class SnapshotRecord extends StateRecord {
    public int snapshotId;
    public int generation;
    public FrozenList state;

    public SnapshotRecord(long l, FrozenList initialState) {
        super(l);
        this.state = initialState;
    }

    @Override
    public final void assign(StateRecord value) {
        synchronized (Objects2.lock) {
            SnapshotRecord b = (SnapshotRecord)value;
            this.state = b.state;
            this.snapshotId = b.snapshotId;
            this.generation = b.generation;
        }
    }

    @Override
    public final StateRecord create(long snapshotId) {
        // Only state is carried over, so the new record's snapshotId and generation fields start
        // at 0; the id argument goes to the superclass.
        return new SnapshotRecord(snapshotId,this.state);
    }
}
