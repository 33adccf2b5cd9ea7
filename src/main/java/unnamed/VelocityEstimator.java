package unnamed;

/**
 * Used to estimate a velocity for a series of data points on a given axis.
 *
 * When samples are added to {@link #samples}, existing entries are mutated in place to avoid allocation.
 */
public final class VelocityEstimator {

    // The estimation operates on a sliding window of this many data points
    private static final int HistorySize = 20;

    // History window size 100 ms. We will only use recent data for velocity estimation
    private static final int HistoryWindowMillis = 100;

    // The maximum interval between data points so that we can consider them part of a single fling
    private static final int AssumePointerMoveStoppedMillis = 40;

    /**
     * Slot of the newest sample. addSample advances it before writing, so the first sample lands
     * in slot 1 and slot 0 fills last.
     */
    public int index;
    public final boolean differential;
    public final VelocityStrategy strategy;
    public final byte minSamples;
    public final DataPointAtTime[] samples;
    public final float[] velocities;
    public final float[] timeDeltas;
    public final float[] coefficients;

    public VelocityEstimator(boolean differential, VelocityStrategy strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // The differential Lsq2 combination is rejected before minSamples is set, so such an
        // estimator is never constructed.
        if (differential && strategy == VelocityStrategy.Lsq2) {
            Logger3.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Lsq2 fills three coefficients and needs at least three points. Impulse needs two points
        // for one displacement over one interval.
        switch (strategy) {
            case Lsq2:
                minSamples = 3;
                break;
            case Impulse:
                minSamples = 2;
                break;
            default:
                Logger3.noWhenBranchMatched();
                throw null;
        }
        samples = new DataPointAtTime[HistorySize];
        velocities = new float[HistorySize];
        timeDeltas = new float[HistorySize];
        coefficients = new float[3];
    }

    public VelocityEstimator() {
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * The argument is not read; this always builds a differential Impulse estimator.
     */
    public VelocityEstimator(int ignored) {
        this(true, VelocityStrategy.Impulse);
    }

    public final void addSample(float dataPoint, long timeMillis) {
        // Ring buffer: after slot 19 the next sample goes to slot 0, overwriting the oldest.
        int i = (index + 1) % HistorySize;
        index = i;
        DataPointAtTime sample = samples[i];
        // Each slot is allocated once and then reused for every later sample written to it.
        if (sample == null) {
            DataPointAtTime created = new DataPointAtTime();
            created.time = timeMillis;
            created.dataPoint = dataPoint;
            samples[i] = created;
            return;
        }
        sample.time = timeMillis;
        sample.dataPoint = dataPoint;
    }

    /**
     * Calculates and returns the estimated velocity of the pointer movement on this axis.
     *
     * @param maximumVelocity the maximum result value permitted. Must be a positive value.
     */
    public final float getVelocity(float maximumVelocity) {
        // NaN also fails this check, because NaN > 0 is false.
        if (!(maximumVelocity > 0f)) {
            ArgumentChecks.invalidArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int lastEntryIndex = index;
        DataPointAtTime lastEntry = samples[lastEntryIndex];
        float velocity;
        if (lastEntry != null) {
            // Walk backwards from the newest sample until a gap or a too old sample is found
            int numDataPointsSampled = 0;
            DataPointAtTime previousEntry = lastEntry;
            do {
                DataPointAtTime currentEntry = samples[lastEntryIndex];
                if (currentEntry == null) {
                    break;
                }
                // Age of this sample relative to the newest one. It is stored negated, so
                // timeDeltas run from 0 for the newest sample down to negative values for older
                // ones.
                float dataPointTimeDeltaMs = lastEntry.time - currentEntry.time;
                float gapMs = Math.abs(currentEntry.time - previousEntry.time);
                // Non-differential Impulse keeps comparing against the newest sample, so its gap
                // equals the age. Every other mode compares neighbouring samples.
                previousEntry = strategy != VelocityStrategy.Lsq2 && !differential ? lastEntry : currentEntry;
                // With a newest sample at 1000 ms, a sample at 890 ms (110 ms old) ends the walk,
                // and so does a 50 ms jump between neighbours.
                if (dataPointTimeDeltaMs > HistoryWindowMillis || gapMs > AssumePointerMoveStoppedMillis) {
                    break;
                }
                velocities[numDataPointsSampled] = currentEntry.dataPoint;
                timeDeltas[numDataPointsSampled] = -dataPointTimeDeltaMs;
                // Steps back one slot, wrapping from 0 to 19.
                lastEntryIndex = (lastEntryIndex == 0 ? HistorySize : lastEntryIndex) - 1;
            } while (++numDataPointsSampled < HistorySize);

            // Calculate the estimated velocity along this axis
            if (numDataPointsSampled >= minSamples) {
                float estimatedVelocityPixelsPerMillis;
                switch (strategy) {
                    case Lsq2:
                        estimatedVelocityPixelsPerMillis = 0f;
                        try {
                            // A failed fit leaves the velocity at 0. Coefficient 1 is the
                            // first-order term, taken at time delta 0, which is the newest sample.
                            SplineSolver.solve(timeDeltas, velocities, numDataPointsSampled, coefficients);
                            estimatedVelocityPixelsPerMillis = coefficients[1];
                        } catch (IllegalArgumentException e) {
                            // The fit failed; the velocity stays zero
                        }
                        break;
                    case Impulse: {
                        // Estimate the kinetic energy of the pointer when traversing from the earliest data point,
                        // accumulating energy as we approach the latest samples, so that more recent data has
                        // higher impact on finding the optimal velocity.
                        int lastSample = numDataPointsSampled - 1;
                        float work = 0f;
                        // Despite the names, previousVelocity and currentVelocity hold time
                        // deltas. The loop runs from the oldest kept sample to the newest.
                        float previousVelocity = timeDeltas[lastSample];
                        for (int i = lastSample; i > 0; i--) {
                            float currentVelocity = timeDeltas[i - 1];
                            // Samples with equal timestamps are skipped, so the division below
                            // never has a zero interval.
                            if (previousVelocity != currentVelocity) {
                                // A differential axis already stores a displacement per sample.
                                // Other axes use the difference of two positions.
                                float energy = (differential ? -velocities[i - 1] : velocities[i] - velocities[i - 1])
                                        / (previousVelocity - currentVelocity);
                                float workSign = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2f);
                                work += (energy - workSign) * Math.abs(energy);
                                // The contribution of the oldest interval is halved.
                                if (i == lastSample) {
                                    work *= 0.5f;
                                }
                            }
                            previousVelocity = currentVelocity;
                        }
                        // Turns work back into a signed speed, v = sign * sqrt(2|work|). For
                        // example, work 0.5 gives 1 px/ms, which becomes 1000 px/s below.
                        estimatedVelocityPixelsPerMillis = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2f);
                        break;
                    }
                    default:
                        Logger3.noWhenBranchMatched();
                        return 0f;
                }

                // Convert from pixels per millisecond to pixels per second.
                velocity = estimatedVelocityPixelsPerMillis * 1000f;
            } else {
                velocity = 0f;
            }
        } else {
            velocity = 0f;
        }

        // Ensure that the velocity calculated is within the permitted range
        if (velocity == 0f || Float.isNaN(velocity)) {
            return 0f;
        }
        // The result is clamped to [-maximumVelocity, maximumVelocity]. With max 8000, a value of
        // 12000 becomes 8000 and -9000 becomes -8000.
        if (velocity > 0f) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else if (velocity < -maximumVelocity) {
            return -maximumVelocity;
        }
        return velocity;
    }
}
