/*
 * Two-valued direction flag with the constants TO and FROM.
 */
package unnamed;

public enum Direction {
    TO,
    FROM
}
