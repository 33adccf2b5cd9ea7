/*
 * Two enum constants, Width at ordinal 0 and Height at ordinal 1.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
