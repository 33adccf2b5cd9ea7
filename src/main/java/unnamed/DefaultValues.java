/*
 * Holds two shared constants: an int zero and a precomputed long.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int zeroValue = 0;
    public static final long packedDefault = j90.b(0, 0, 5);
}
