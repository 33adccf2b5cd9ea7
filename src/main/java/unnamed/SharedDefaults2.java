/*
 * Two shared static defaults, each created once when the class initializes.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final TaskRunner defaultShapeKey = new TaskRunner((byte) 7);
    public static final TripleHolder defaultEasing = new TripleHolder((byte) 2);
}
