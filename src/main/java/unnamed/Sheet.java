/*
 * Marker interface that adds nothing to MutableIndexedList.
 */
package unnamed;

public interface Sheet extends MutableIndexedList {
}
