/*
 * Declares an abstract subclass of WrappedResources that adds no members of its own.
 */
package unnamed;

public abstract class AbstractPhoneCapable extends WrappedResources {
}
