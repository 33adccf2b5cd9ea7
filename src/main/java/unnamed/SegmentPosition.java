/*
 * Four positions a segment can take: alone, first, middle or last.
 */
package unnamed;

public enum SegmentPosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST
}
