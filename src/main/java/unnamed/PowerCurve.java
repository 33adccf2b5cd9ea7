/*
 * Maps a number through a power curve: kind 0 takes the root x^(1/exponent), and any other kind
 * raises x to the exponent; negative inputs count as 0.
 */
package unnamed;

public final class PowerCurve implements ScalarCurve {
    public final byte kind;
    public final double exponent;

    public PowerCurve(double exponent, byte kind) {
        this.kind = kind;
        this.exponent = exponent;
    }

    @Override
    public final double apply(double d) {
        switch (this.kind) {
            case 0:
                // Clamping prevents Math.pow from returning NaN for a negative base; with exponent
                // 2, an input of 9 gives 3 for kind 0 and 81 otherwise.
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, 1.0d / this.exponent);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.exponent);
        }
    }
}
