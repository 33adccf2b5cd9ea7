/*
 * Marker interface that adds no members to SizeResult.
 */
package unnamed;

public interface ResultMarker extends SizeResult {
}
