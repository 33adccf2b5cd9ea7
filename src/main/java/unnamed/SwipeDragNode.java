/*
 * A modifier node holding anchors and a dragging flag.
 */
package unnamed;

public final class SwipeDragNode extends ModifierNodeBase implements ValueMapper {
    public AnchorSet anchors;
    public boolean isDragging;

    @Override
    public final Object transform(Density density, Object obj) {
        // Ignores the density and the input and returns this node.
        return this;
    }
}
