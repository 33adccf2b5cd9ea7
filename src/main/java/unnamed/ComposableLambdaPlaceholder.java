/*
 * Captures eleven argument values and two flag words for a LabeledControl.c call, so the call can
 * be run through the two-argument invoke with a composer and a change mask. Each invoke casts the
 * composer and unboxes the passed mask without using it. It recomputes both masks from the
 * captured flags and then calls LabeledControl.c with the captured values.
 */
package unnamed;

public final class ComposableLambdaPlaceholder extends ComposableLambdaBase implements Function2 {
    public final boolean active;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final CacheKey cacheKey;
    public final TextStyle textStyle;
    public final ControlSpec controlSpec;
    public final ControlOptions controlOptions;
    public final ControlBehavior controlBehavior;
    public final ControlColors controlColors;
    public final AnimatedValue animatedValue;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableLambdaPlaceholder(boolean active, Modifier2 modifier, Function0 onClick, boolean enabled, CacheKey cacheKey, TextStyle textStyle, ControlSpec controlSpec, ControlOptions controlOptions, ControlBehavior controlBehavior, ControlColors controlColors, AnimatedValue animatedValue, int changedFlags, int defaultFlags) {
        super(2);
        this.active = active;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.cacheKey = cacheKey;
        this.textStyle = textStyle;
        this.controlSpec = controlSpec;
        this.controlOptions = controlOptions;
        this.controlBehavior = controlBehavior;
        this.controlColors = controlColors;
        this.animatedValue = animatedValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 1 is always set before ResultDefaults.T transforms the flags; for example captured
        // changedFlags 0 becomes 1 before the transform, while defaultFlags is transformed
        // unchanged.
        int changed = ResultDefaults.T(changedFlags | 1);
        int defaults = ResultDefaults.T(defaultFlags);
        LabeledControl.c(active, modifier, onClick, enabled, cacheKey, textStyle, controlSpec, controlOptions, controlBehavior, controlColors, animatedValue, composer, changed, defaults);
        // The call is made only for its effect on the composer, so the shared Unit.a is returned.
        return Unit.a;
    }
}
