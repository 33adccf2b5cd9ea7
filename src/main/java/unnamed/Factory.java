/*
 * Single-method interface that builds an object from a CompositionContext.
 */
package unnamed;

public interface Factory {
    Object create(CompositionContext compositionContext);
}
