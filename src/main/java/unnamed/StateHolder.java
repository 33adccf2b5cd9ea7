/*
 * Holds one mutable session executor reference that callers read and replace.
 */
package unnamed;

public final class StateHolder {

    public TaskExecutor2 sessionState;
}
