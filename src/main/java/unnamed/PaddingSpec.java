/*
 * Supplies four padding values; start and end depend on layout direction.
 */
package unnamed;

public interface PaddingSpec {
    float startPadding(LayoutDirectionMode direction);

    float endPadding(LayoutDirectionMode direction);

    float topPadding();

    float bottomPadding();
}
