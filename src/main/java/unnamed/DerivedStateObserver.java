/*
 * Read observer for a derived state calculation: it records the nesting level of each tracked
 * state read and rejects the derived state reading itself.
 */
package unnamed;

public final class DerivedStateObserver implements Function1 {

    public final DerivedStateImpl derivedState;

    public final IntHolder snapshot;

    public final ObjectIntTable stateRecords;

    public final int staleAge;

    public DerivedStateObserver(DerivedStateImpl derivedStateImpl, IntHolder snapshot, ObjectIntTable records, int i) {
        this.derivedState = derivedStateImpl;
        this.snapshot = snapshot;
        this.stateRecords = records;
        this.staleAge = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reading the derived state itself logs an error and returns null instead of Unit.
        if (obj != this.derivedState) {
            if (obj instanceof TrackedState) {
                // Keep the lowest nesting level at which each state object was read
                int level = this.snapshot.value - this.staleAge;
                ObjectIntTable records = this.stateRecords;
                int i = records.indexOf(obj);
                // Example: snapshot value 5 and staleAge 2 give level 3; a stored 1 stays 1, while
                // an absent object gets min(3, MAX_VALUE) = 3. Objects that are not TrackedState
                // are ignored.
                records.put(Math.min(level, i >= 0 ? records.values[i] : Integer.MAX_VALUE), obj);
            }
            return Unit.INSTANCE;
        }
        Logger2.error("A derived state calculation cannot read itself");
        return null;
    }
}
