/*
 * Supplies one l12 padding fixed at construction, and isDynamic always reports false.
 */
package unnamed;

public final class ConstantPaddingProvider implements SuspendMarker {
    public final l12 padding;

    public ConstantPaddingProvider(l12 paddingValues) {
        this.padding = paddingValues;
    }

    public final boolean isDynamic() {
        return false;
    }

    public final l12 getPadding() {
        return this.padding;
    }
}
