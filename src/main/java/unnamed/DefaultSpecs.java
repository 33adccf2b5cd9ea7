/*
 * Holds two shared defaults: an animation spec and a shape.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final AnimationSpecs defaultAnimationSpec = AnimationSpecs.DEFAULT;
    public static final DispatcherContext defaultShape = DispatcherContext.DEFAULT;
}
