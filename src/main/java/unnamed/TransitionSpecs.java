/*
 * Builds two shared ComposableBlocks once at class load, wrapping the fade-in and fade-out
 * functions, each under its own fixed key.
 */
package unnamed;

public abstract class TransitionSpecs {
    public static final ComposableBlock fadeIn;
    public static final ComposableBlock fadeOut;

    static {
        TransitionFunction fadeInFunction = TransitionFunction.FADE_IN;
        fadeIn = new ComposableBlock(1425358052, false, fadeInFunction);
        TransitionFunction fadeOutFunction = TransitionFunction.FADE_OUT;
        fadeOut = new ComposableBlock(-1179219109, false, fadeOutFunction);
    }
}
