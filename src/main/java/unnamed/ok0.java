/*
 * Three choices: vertical, horizontal, or both.
 */
package unnamed;

public enum ok0 {
    Vertical,
    Horizontal,
    Both
}
