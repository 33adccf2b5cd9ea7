/*
 * Looks up a service handle by class, or reports whether one exists.
 */
package unnamed;

public interface ClassRegistry {

    ServiceHandle getService(Class serviceClass);

    boolean hasService(Class serviceClass);

}
