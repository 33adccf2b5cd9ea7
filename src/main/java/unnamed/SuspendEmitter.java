/*
 * A single method that sends values to a collector, taking a continuation to resume with.
 */
package unnamed;

public interface SuspendEmitter {
    Object emit(SuspendCollector suspendcollector, Continuation continuation);
}
