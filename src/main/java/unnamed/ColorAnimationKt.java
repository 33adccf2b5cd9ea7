/*
 * Animates a packed color inside a composition. It remembers a converter scope keyed on the
 * color's vector form, then passes the color, that scope and the caller's spec to the generic
 * value animator and returns the resulting state.
 */
package unnamed;

public abstract class ColorAnimationKt {
    static {
        AnimationDefaults.create(0.0f, 0.0f, null, 7);
    }

    public static final ListState animateColor(long initialValue, AnimationSpec animationSpec, String animationLabel, Composer composer, int hash, int hash2) {
        String label;
        // Bit 4 of hash2 marks the label as defaulted, so the label falls back to
        // "ColorAnimation".
        if ((hash2 & 4) != 0) {
            label = "ColorAnimation";
        } else {
            label = animationLabel;
        }
        boolean changed = composer.changed(ColorValue.toVector(initialValue));
        Object rememberedValue = composer.rememberedValue();
        // The scope is rebuilt only when the color's vector form changed or nothing is remembered
        // yet; otherwise the stored instance is reused across recompositions.
        if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
            ColorSpaceRef vector = ColorValue.toVector(initialValue);
            ConverterLambda state = ConverterLambda.INSTANCE;
            VectorSpec spec = new VectorSpec(vector, (byte) 10);
            TransitionScope defaultValue = TransitionDefaults.INSTANCE;
            TransitionScope newValue = new TransitionScope(state, spec);
            composer.updateRememberedValue(newValue);
            rememberedValue = newValue;
        }
        TransitionScope scope = (TransitionScope)rememberedValue;
        // The caller's hash is remapped before passing; for example, hash 0x10 gives (0x80 &
        // 0x380) | (0x400 & 0xe000) = 0x80.
        return ValueAnimations.animateValue(new ColorValue(initialValue), scope, animationSpec, null, label, composer, hash << 3 & 0x380 | hash << 6 & 0xe000, 8);
    }
}
