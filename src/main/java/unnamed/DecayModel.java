/*
 * Models a decaying fling. From a velocity it derives a travel distance and a duration, using a
 * scale that depends on screen density.
 */
package unnamed;

public final class DecayModel {

    public final float initialValue;
    public final float decayScale;

    public DecayModel(float f, DensityInfo density) {
        this.initialValue = f;
        // Fixed constants multiplied by display density, so the same inputs give different results
        // on different densities.
        this.decayScale = density.getDensity() * 386.0878F * 160.0F * 0.84F;
    }

    public final IntValue sampleAt(float f) {
        double logValue = this.logDecay(f);
        double scale = this.initialValue * this.decayScale;
        // Both distance and duration grow with |f| because logDecay rises with it; the sign of f
        // is dropped.
        float distance = (float)(Math.exp(1.7362676463664735 * logValue) * scale);
        long duration = (long)(Math.exp(logValue / 1.3582017421722412) * 1000.0);
        return new IntValue(f, distance, duration);
    }

    public final double logDecay(float f) {
        float product = this.initialValue * this.decayScale;
        // Returns ln(|f| * 0.35 / (initialValue * decayScale)); an f of 0 gives negative infinity,
        // which makes both distance and duration 0.
        return Math.log((double)(Math.abs(f) * 0.35F) / product);
    }

}
