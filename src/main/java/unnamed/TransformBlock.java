/*
 * Graphics-layer block that reads two animated states and applies them as rotation and uniform
 * scale. variant decides which state drives which property.
 */
package unnamed;

public final class TransformBlock implements UnaryFunction {
    /**
     * 0 takes rotation from $flashRotation and scale from $flashScale. Any other value swaps them
     * and pins the transform origin.
     */
    public final byte variant;
    public final ListState $flashRotation;
    public final ListState $flashScale;

    public TransformBlock(ListState listState, ListState listState2, byte b) {
        this.variant = b;
        this.$flashRotation = listState;
        this.$flashScale = listState2;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.variant;
        UnitResult unit = UnitResult.VALUE;
        ListState listState = this.$flashScale;
        ListState listState2 = this.$flashRotation;
        GraphicsLayerState graphicsLayerState = (GraphicsLayerState) obj;
        switch (b) {
            case 0:
                // Scale X and Y always read the same state, so the scale is uniform.
                graphicsLayerState.setRotationZ(((Number) listState2.getValue()).floatValue());
                graphicsLayerState.setScaleX(((Number) listState.getValue()).floatValue());
                graphicsLayerState.setScaleY(((Number) listState.getValue()).floatValue());
                return unit;
            default:
                // In this branch $flashRotation drives scale and $flashScale drives rotation, so
                // callers must pass the states in the order this variant expects.
                graphicsLayerState.setScaleX(((Number) listState2.getValue()).floatValue());
                graphicsLayerState.setScaleY(((Number) listState2.getValue()).floatValue());
                graphicsLayerState.setRotationZ(((Number) listState.getValue()).floatValue());
                // Pivot set to fractions (1.0, 1.0) of the layer; only this variant changes the
                // origin.
                graphicsLayerState.setTransformOrigin(TransformOrigins.of(1.0f, 1.0f));
                return unit;
        }
    }
}
