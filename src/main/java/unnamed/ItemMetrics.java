/*
 * Read-only view of an item's color as a long, its shape and its scale.
 */
package unnamed;

public interface ItemMetrics {
    long getColor();

    ItemShape getShape();

    float getScale();
}
