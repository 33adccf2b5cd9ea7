/*
 * Transforms a value using a Density; implementers also receive LifecycleCallbacks.
 */
package unnamed;

public interface ValueMapper extends LifecycleCallbacks {
    Object transform(Density density, Object value);
}
