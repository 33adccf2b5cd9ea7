/*
 * Names the two outcomes a dismissal can report.
 */
package unnamed;

public enum DismissResult {
    Dismissed,
    ActionPerformed;

    private DismissResult() {
    }
}
