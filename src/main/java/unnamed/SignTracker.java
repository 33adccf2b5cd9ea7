/*
 * Runs a float through the state's transform and records whether the result is positive or
 * negative in the state's two flags.
 */
package unnamed;

public final class SignTracker implements FloatTransform {
    public final SignState state;

    public SignTracker(SignState signState) {
        this.state = signState;
    }

    @Override // unnamed.FloatTransform
    public final float transform(float f) {
        // NaN returns 0 at once, without calling the transform or changing either flag.
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        SignState signState = this.state;
        float floatValue = ((Number) signState.transform.apply(Float.valueOf(f))).floatValue();
        // A result of exactly 0 sets both flags false; -3 sets only negative.
        signState.positive.setValue(Boolean.valueOf(floatValue > 0.0f));
        signState.negative.setValue(Boolean.valueOf(floatValue < 0.0f));
        return floatValue;
    }
}
