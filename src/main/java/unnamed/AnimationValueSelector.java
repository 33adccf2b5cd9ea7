/*
 * Picks per-state animation values for an enter/exit transition from an EnterSpec and an ExitSpec,
 * acting as a one-argument function whose behaviour is fixed by the mode byte. Modes 0 and 2 take
 * a StateSegment and return the animation spec for fade or scale. Mode 1 and every other mode take
 * a VisibilityPhase and return the target alpha or scale as a Float. The enter spec governs the
 * segment into Visible and phase ordinal 0, and the exit spec governs the segment out of Visible
 * and ordinal 2. Anything not configured falls back to TransitionDefaults or 1.0.
 */
package unnamed;

public final class AnimationValueSelector
    extends ComposeBase
    implements SingleArgFunction {

    /**
     * Selects the branch of select: 0 gives the fade spec, 1 the fade target, 2 the scale spec,
     * and any other value the scale target.
     */
    public final byte mode;
    public final EnterSpec startState;
    public final ExitSpec endState;

    public AnimationValueSelector(EnterSpec enterSpec, ExitSpec exitSpec, byte b) {
        super(1);
        this.mode = b;
        this.startState = enterSpec;
        this.endState = exitSpec;
    }

    /**
     * The argument's expected type depends on mode: a StateSegment for 0 and 2, a VisibilityPhase
     * otherwise; a wrong type fails at the cast.
     */
    @Override
    public final Object select(Object object) {
        byte mode = this.mode;
        VisibilityPhase postExit = VisibilityPhase.PostExit;
        VisibilityPhase visible = VisibilityPhase.Visible;
        VisibilityPhase preEnter = VisibilityPhase.PreEnter;
        // Stays null only on the unexpected-ordinal path; otherwise it is boxed from value.
        Float result = null;
        // Default target when no matching spec is present, meaning full opacity or unscaled size.
        float value = 1.0F;
        EnterSpec startState = this.startState;
        ExitSpec endState = this.endState;
        switch (mode) {
            case 0: {
                StateSegment segment = (StateSegment) object;
                AnimSpec spec;
                // Entering segment: an enter fade that carries its own spec wins, while a missing
                // fade or a fade without a spec falls through to the shared default.
                if (segment.matches(preEnter, visible)) {
                    FadeSpec fade = startState.data.fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else if (segment.matches(visible, postExit)) {
                    FadeSpec fade = endState.data.fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else {
                    // Segments between any other pair of phases get the default spec.
                    spec = TransitionDefaults.defaultSpec;
                }
                return spec;
            }
            case 1: {
                int ordinal = ((VisibilityPhase) object).ordinal();
                // Ordinal 0 reads the enter spec, ordinal 2 the exit spec, and ordinal 1 keeps
                // 1.0; any other ordinal is reported through Logger3 and null is returned.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Logger3.unexpectedBranch();
                            return result;
                        }
                        // A configured fade sets the target to 0.0 whatever its own fields hold,
                        // so that phase is fully transparent.
                        if (endState.data.fade != null) {
                            value = 0.0F;
                        }
                    }
                } else if (startState.data.fade != null) {
                    value = 0.0F;
                }
                result = value;
                return result;
            }
            case 2: {
                StateSegment segment = (StateSegment) object;
                AnimSpec spec;
                // Same segment rules as mode 0, but reading the scale spec instead of the fade
                // spec.
                if (segment.matches(preEnter, visible)) {
                    ScaleSpec scale = startState.data.scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else if (segment.matches(visible, postExit)) {
                    ScaleSpec scale = endState.data.scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else {
                    spec = TransitionDefaults.defaultSpec;
                }
                return spec;
            }
            default: {
                int ordinal = ((VisibilityPhase) object).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Logger3.unexpectedBranch();
                            return result;
                        }
                        ScaleSpec scale = endState.data.scale;
                        if (scale != null) {
                            // Unlike the fade case, the target comes from the spec's scaleValue;
                            // for example, an exit scale with scaleValue 0.8 gives 0.8 for ordinal
                            // 2.
                            value = scale.scaleValue;
                        }
                    }
                } else {
                    ScaleSpec scale = startState.data.scale;
                    if (scale != null) {
                        value = scale.scaleValue;
                    }
                }
                result = value;
                return result;
            }
        }
    }
}
