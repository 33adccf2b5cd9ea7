/*
 * A layout modifier node that measures its content with the incoming constraints unchanged and
 * reports the content's own size. Placement is delegated to a PlacementBlock built with selector
 * 13.
 */
package unnamed;

public final class BoxMeasureNode extends ModifierNode implements LayoutModifierNode {
    public float widthFraction;
    public float heightFraction;
    public boolean matchParentSize;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasureContext measureContext, long constraints) {
        Placeable placeable = measureContext.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock fn = new PlacementBlock(this, placeable, measureScope, (byte)13);

        return measureScope.layout(width, height, Alignment.EMPTY, fn);
    }

    @Override
    public final boolean canCacheMeasure() {
        // Returning false keeps the layout system from reusing a cached measurement, so measure
        // runs on every pass.
        return false;
    }
}
