/*
 * Provides a snapshot-aware derived value that caches its result in a DerivedStateRecord, together
 * with the state objects it read and a hash. getValue reports the read to the current read
 * observer, takes the record readable in the current snapshot and hands it to calculateState. When
 * the record is still valid, calculateState returns it and, if forced, replays the recorded
 * dependency reads to the snapshot's read observer. Otherwise it reruns the computation one
 * nesting level deeper, collecting the new dependencies. A per-thread ThreadState level tracks
 * that nesting, and each computation or replay is bracketed by enter and exit calls on the
 * registered ScopeListeners.
 */
package unnamed;

public final class DerivedStateImpl extends StateObjectImpl implements ListState {
    public final Action parentScope;
    public final SnapshotPolicy policy;
    /**
     * Head of this object's record chain. It is created for the snapshot current at construction.
     */
    public DerivedStateRecord first;

    public DerivedStateImpl(Action parentScope, SnapshotPolicy policy) {
        this.parentScope = parentScope;
        this.policy = policy;
        this.first = new DerivedStateRecord(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.first;
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.first = (DerivedStateRecord) stateRecord;
    }

    @Override
    public final Object getValue() {
        // Reports this derived state itself as read before its value is resolved.
        Function1 observer = SnapshotKt.currentSnapshot().getReadObserver();
        if (observer != null) {
            observer.invoke(this);
        }
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return calculateState((DerivedStateRecord) SnapshotKt.readable(this.first, snapshot), snapshot, true, this.parentScope).value;
    }

    /**
     * Returns either the given record, when it is valid for the snapshot, or a record holding a
     * freshly computed value. `force` controls only whether a valid record's dependencies are
     * replayed to the read observer.
     */
    public final DerivedStateRecord calculateState(DerivedStateRecord derivedState, Snapshot snapshot, boolean force, Action parentScope) {
        DerivedStateRecord derivedState2 = derivedState;
        if (derivedState.isValid(this, snapshot)) {
            // With force set, the cached value is reused, but each recorded dependency is reported
            // to the snapshot's read observer as if it had been read again.
            if (force) {
                ObserverList observers = LazyKt.observers();
                Object[] items = observers.items;
                int size = observers.size;
                for (int index = 0; index < size; index++) {
                    ((ScopeListener) items[index]).enter();
                }
                try {
                    ObjectIntMap dependencies = derivedState.dependencies;
                    ThreadLocalValue threadLocal = LazyKt.threadState;
                    ThreadState threadState = (ThreadState) threadLocal.get();
                    // Creates the per-thread state on the first use in this thread.
                    if (threadState == null) {
                        threadState = new ThreadState();
                        threadLocal.set(threadState);
                    }
                    int currentLevel = threadState.level;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    // Replays the reads of every recorded dependency; the control bytes mark occupied slots
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Full groups are scanned with 8 slots and the last group with 7.
                                // For example, with lastGroup 2, group 0 gives 8 - 0 = 8 and group
                                // 2 gives 8 - 1 = 7, which then ends the scan.
                                int groupSize = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < groupSize; slot++) {
                                    // A low byte under 128 marks an occupied slot, whose key and
                                    // nesting value are read at group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int nesting = values[index];
                                        StateObject dependency = (StateObject) key;
                                        // The observer runs with the level set to the caller's
                                        // level plus the nesting recorded for that dependency.
                                        threadState.level = currentLevel + nesting;
                                        Function1 readObserver = snapshot.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(dependency);
                                        }
                                    }
                                    // Shifts the next slot's control byte into the low byte.
                                    word >>= 8;
                                }
                                if (groupSize != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Puts the thread's level back to what it was before the replay.
                    threadState.level = currentLevel;
                } finally {
                    Object[] exitItems = observers.items;
                    int exitSize = observers.size;
                    for (int index = 0; index < exitSize; index++) {
                        ((ScopeListener) exitItems[index]).exit();
                    }
                }
            }
            return derivedState;
        }
        // Recompute path: DerivedStateObserver fills this fresh map with the objects read and
        // their nesting, relative to currentLevel.
        ObjectIntMap deps = new ObjectIntMap();
        ThreadLocalValue threadLocal = LazyKt.threadState;
        ThreadState threadState = (ThreadState) threadLocal.get();
        if (threadState == null) {
            threadState = new ThreadState();
            threadLocal.set(threadState);
        }
        int currentLevel = threadState.level;
        ObserverList observers = LazyKt.observers();
        Object[] items = observers.items;
        int size = observers.size;
        for (int index = 0; index < size; index++) {
            ((ScopeListener) items[index]).enter();
        }
        // The computation runs one level deeper. A top-level read at level 0 therefore computes at
        // level 1.
        int nextLevel = currentLevel + 1;
        Object newValue;
        try {
            threadState.level = nextLevel;
            newValue = WidgetUiHelpers.runInSnapshot(parentScope, new DerivedStateObserver(this, threadState, deps, currentLevel));
            threadState.level = currentLevel;
        } finally {
            Object[] exitItems = observers.items;
            int exitSize = observers.size;
            for (int index = 0; index < exitSize; index++) {
                ((ScopeListener) exitItems[index]).exit();
            }
        }
        Object lock = SnapshotKt.lock;
        synchronized (lock) {
            Snapshot snapshot2 = SnapshotKt.currentSnapshot();
            Object value = derivedState.value;
            SnapshotPolicy currentPolicy;
            // When a previous value exists and the policy calls the new value equivalent, the old
            // value and record are kept and only the dependencies and hash are refreshed. A null
            // policy or an UNSET value always takes the else branch.
            if (value != DerivedStateRecord.UNSET && (currentPolicy = this.policy) != null && currentPolicy.equivalent(newValue, value)) {
                derivedState.dependencies = deps;
                derivedState.hash = derivedState.computeHash(this, snapshot2);
            } else {
                DerivedStateRecord firstStateRecord = this.first;
                StateRecord newWritableRecord;
                // Locking the same object again succeeds because Java monitors are reentrant.
                synchronized (lock) {
                    // A writable record copied from the head gets the new value, dependencies and
                    // hash, stamped with the current snapshot id.
                    newWritableRecord = SnapshotKt.newWritableRecord(firstStateRecord, this);
                    newWritableRecord.assign(firstStateRecord);
                    newWritableRecord.snapshotId = snapshot2.getSnapshotId();
                }
                derivedState2 = (DerivedStateRecord) newWritableRecord;
                derivedState2.dependencies = deps;
                derivedState2.hash = derivedState2.computeHash(this, snapshot2);
                derivedState2.value = newValue;
            }
        }
        ThreadState threadState3 = (ThreadState) LazyKt.threadState.get();
        // Only at the outermost level (0) is the current snapshot applied, and the record marked
        // valid with that snapshot's id and write count.
        if (threadState3 != null && threadState3.level == 0) {
            SnapshotKt.currentSnapshot().apply();
            synchronized (lock) {
                Snapshot snapshot3 = SnapshotKt.currentSnapshot();
                derivedState2.validSnapshotId = snapshot3.getSnapshotId();
                derivedState2.validSnapshotWriteCount = snapshot3.getWriteCount();
            }
            return derivedState2;
        }
        return derivedState2;
    }

    /**
     * Same lookup as getValue, but without notifying the read observer first and without replaying
     * dependencies for a still-valid record.
     */
    public final DerivedStateRecord recalculate() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return calculateState((DerivedStateRecord) SnapshotKt.readable(this.first, snapshot), snapshot, false, this.parentScope);
    }

    @Override
    public final String toString() {
        DerivedStateRecord first = (DerivedStateRecord) SnapshotKt.readRecord(this.first);
        StringBuilder sb = new StringBuilder("DerivedState(value=");
        DerivedStateRecord record = (DerivedStateRecord) SnapshotKt.readRecord(this.first);
        // Shows the stored value only when the record is valid for the current snapshot. Otherwise
        // it prints "<Not calculated>", so toString never triggers a computation.
        return sb.append(record.isValid(this, SnapshotKt.currentSnapshot()) ? String.valueOf(record.value) : "<Not calculated>").append(")@")
                .append(hashCode()).toString();
    }
}
