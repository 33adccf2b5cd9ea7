/*
 * Shared TaskState markers for REMOVED_TASK and CLOSED_EMPTY, both built with byte argument 1.
 */
package unnamed;

public abstract class TaskStateConstants {
    public static final TaskState removedTask = new TaskState("REMOVED_TASK", (byte) 1);
    public static final TaskState closedEmpty = new TaskState("CLOSED_EMPTY", (byte) 1);
}
