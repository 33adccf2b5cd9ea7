/*
 * Callback interface that takes four arguments and returns one result.
 */
package unnamed;

public interface Action4 extends FunctionMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
