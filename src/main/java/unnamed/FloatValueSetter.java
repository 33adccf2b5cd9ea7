/*
 * Graphics-layer block that copies a slider's current value into the layer's Z rotation. Both mode
 * values take the same path: read TransitionChild.valueState, unbox it as a Number's float, and
 * pass it to setRotationZ.
 */
package unnamed;

public final class FloatValueSetter extends ComposeBase implements Function1 {
    public final byte mode;
    public final TransitionChild slider;

    public FloatValueSetter(TransitionChild transitionChild, byte b) {
        super(1);
        this.mode = b;
        this.slider = transitionChild;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        TransitionChild slider = this.slider;
        switch (b) {
            case 0:
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) obj;
                // valueState must hold a Number; any other type throws ClassCastException here.
                graphicsLayerState.setRotationZ(((Number) slider.valueState.getValue()).floatValue());
                return unit;
            default:
                GraphicsLayerState graphicsLayerState2 = (GraphicsLayerState) obj;
                graphicsLayerState2.setRotationZ(((Number) slider.valueState.getValue()).floatValue());
                return unit;
        }
    }
}
