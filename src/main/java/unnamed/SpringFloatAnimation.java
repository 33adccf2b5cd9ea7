/*
 * Float spring animation. Value and velocity at a play time come from one stepped spring model,
 * and the duration is found by solving when the mass-scaled displacement settles within 1 of the
 * target. The constructor keeps sqrt(stiffness) as the natural frequency together with the damping
 * ratio. getValue and getVelocity set the model's scale to the target before each step, then read
 * one half of the packed result.
 */
package unnamed;

public final class SpringFloatAnimation implements FloatAnimation {

    public final float mass;
    public final SpringModel springModel;

    public SpringFloatAnimation(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringModel model = new SpringModel();
        model.scale = 1.0F;
        model.naturalFrequency = 7.0710678118654755;
        model.dampingRatio = 1.0F;
        if (dampingRatio < 0.0F) {
            Preconditions.throwIllegalArgument("Damping ratio must be non-negative");
        }
        model.dampingRatio = dampingRatio;
        if ((float) (model.naturalFrequency * model.naturalFrequency) <= 0.0F) {
            Preconditions.throwIllegalArgument("Spring stiffness constant must be positive.");
        }

        // Stiffness is stored as its square root, and getDurationNanos squares it back; stiffness
        // 100 gives frequency 10.
        model.naturalFrequency = Math.sqrt((double) stiffness);
        this.springModel = model;
    }

    @Override
    public final float getInitialValue(float velocity, float startValue, float endValue) {
        return 0.0F;
    }

    @Override
    public final float getValue(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division truncates to whole milliseconds, so 1,999,999 ns steps as 1 ms.
        var playTimeMillis = playTimeNanos / (long) 1000000;
        SpringModel model = this.springModel;
        model.scale = targetValue;
        // getValue reads the high 32 bits of step's result as float bits, and getVelocity reads
        // the low 32 bits.
        return Float.intBitsToFloat((int) (model.step(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        var playTimeMillis = playTimeNanos / (long) 1000000;
        var model = this.springModel;
        model.scale = targetValue;
        return Float.intBitsToFloat((int) (model.step(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringModel model = this.springModel;
        double frequency = model.naturalFrequency;
        float stiffness = (float) (frequency * frequency);
        float dampingRatio = model.dampingRatio;
        float mass = this.mass;
        // Dividing by mass means the settle threshold of 1 applies to the scaled values, so a
        // larger mass settles sooner.
        float displacement = (initialValue - targetValue) / mass;
        float velocity = initialVelocity / mass;
        long durationMillis;
        if (dampingRatio == 0.0F) {
            // Zero damping never settles. 9223372036854 ms times 1,000,000 stays just under
            // Long.MAX_VALUE, so the final multiply does not overflow.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = velocity;
            double x0 = displacement;
            // The coefficient c = 2ζ√k and discriminant c² − 4k give roots (−c ± √disc)/2. A
            // negative discriminant puts √|disc| in the imaginary part, which leaves both real
            // parts at −c/2.
            double dampingCoefficient = Math.sqrt(k) * (zeta * 2.0);
            double discriminant = dampingCoefficient * dampingCoefficient - k * 4.0;
            double imaginaryPart;
            double realPart;
            if (discriminant < 0.0) {
                imaginaryPart = Math.sqrt(Math.abs(discriminant));
                realPart = 0.0;
            } else {
                realPart = Math.sqrt(discriminant);
                imaginaryPart = 0.0;
            }
            double negated = -dampingCoefficient;
            double root1 = (negated + realPart) * 0.5;
            double root1Imaginary = imaginaryPart * 0.5;
            double root2 = (negated - realPart) * 0.5;
            if (x0 == 0.0 && v0 == 0.0) {
                durationMillis = 0L;
            } else {
                // A negative start is mirrored: the velocity is negated and the magnitude p0 is
                // used, so the rest assumes the spring starts above the target.
                if (x0 < 0.0) {
                    v0 = -v0;
                }
                double p0 = Math.abs(x0);
                double overdampedSign = 1.0;
                double criticalSign = -1.0;
                double delta = Double.MAX_VALUE;
                double t;
                // Overdamped motion is c1·e^(r1 t) + c2·e^(r2 t), with c1 + c2 = p0 and c1 r1 + c2
                // r2 = v0. The first guesses are the times at which each term alone shrinks to 1.
                if (zeta > 1.0) {
                    // Overdamped
                    double rootDiff = root1 - root2;
                    double c2 = (root1 * p0 - v0) / rootDiff;
                    double c1 = p0 - c2;
                    t = Math.log(Math.abs(1.0 / c1)) / root1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / root2;
                    // Keep the larger estimate when both are finite
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * root1;
                    // tPeak is where velocity is zero. If that extremum stays above −1, the solve
                    // aims at +1 (sign −1). Otherwise Newton starts from the inflection point
                    // given by the second-derivative formula.
                    double tPeak = Math.log(c1r1 / (-c2 * root2)) / (root2 - root1);
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0)) {
                        if (tPeak > 0.0) {
                            double term = Math.exp(root1 * tPeak) * c1;
                            if (-(Math.exp(tPeak * root2) * c2 + term) < 1.0) {
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                                overdampedSign = -1.0;
                            } else {
                                t = Math.log(-(c2 * root2 * root2) / (c1r1 * root1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * root2 * root2) / (c1r1 * root1)) / rootDiff;
                        }
                    } else {
                        overdampedSign = -1.0;
                    }
                    double slopeTerm = Math.exp(root1 * t) * c1r1;
                    double c2r2 = c2 * root2;
                    // Newton runs only when the starting slope is at least 0.0001 in size,
                    // avoiding division by a near-zero slope. It stops once a step moves t by at
                    // most 0.001 s, or after 100 steps.
                    if (!(Math.abs(Math.exp(root2 * t) * c2r2 + slopeTerm) < 0.0001)) {
                        // Newton iterations
                        int iteration = 0;
                        while (delta > 0.001 && iteration < 100) {
                            iteration++;
                            double exponent1 = root1 * t;
                            double part1 = Math.exp(exponent1) * c1;
                            double exponent2 = root2 * t;
                            double value = Math.exp(exponent2) * c2 + part1 + overdampedSign;
                            double slope1 = Math.exp(exponent1) * c1r1;
                            double next = t - value / (Math.exp(exponent2) * c2r2 + slope1);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (!(zeta < 1.0)) {
                    // Critically damped
                    double r1p0 = root1 * p0;
                    // Critical motion is (p0 + c2 t)·e^(r1 t), with c2 = v0 − r1 p0. The second
                    // guess refines t = (ln|1/c2| − ln|t|)/r1 six times.
                    double c2 = v0 - r1p0;
                    t = Math.log(Math.abs(1.0 / p0)) / root1;
                    double log;
                    double logInverse = log = Math.log(Math.abs(1.0 / c2));
                    int i = 0;
                    double t2;
                    while (true) {
                        t2 = log / root1;
                        if (i >= 6) {
                            break;
                        }
                        log = logInverse - Math.log(Math.abs(t2));
                        i++;
                    }
                    // Keep the larger estimate when both are finite
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // The default sign −1 aims at x = 1. If the extremum at tPeak overshoots past
                    // −1, t restarts at the inflection point −2/r1 − p0/c2 and the sign becomes
                    // +1, aiming at −1.
                    double tPeak = -(r1p0 + c2) / (root1 * c2);
                    double exponent = root1 * tPeak;
                    double part = Math.exp(exponent) * p0;
                    double peak = Math.exp(exponent) * (c2 * tPeak) + part;
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0)) {
                        if (tPeak > 0.0 && -peak < 1.0) {
                            t = c2 < 0.0 && p0 > 0.0 ? 0.0 : t;
                        } else {
                            t = -(2.0 / root1) - p0 / c2;
                            criticalSign = 1.0;
                        }
                    }
                    // Newton iterations
                    int iteration = 0;
                    while (delta > 0.001 && iteration < 100) {
                        iteration++;
                        double exponent1 = root1 * t;
                        double next = t - (Math.exp(exponent1) * (c2 * t + p0) + criticalSign)
                                / (Math.exp(exponent1) * ((exponent1 + 1.0) * c2 + r1p0));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                } else {
                    // Underdamped
                    double c2 = (v0 - root1 * p0) / root1Imaginary;
                    t = Math.log(1.0 / Math.sqrt(c2 * c2 + p0 * p0)) / root1;
                }
                // Seconds are truncated to whole milliseconds before the final conversion to
                // nanoseconds.
                durationMillis = (long) (t * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }

}
