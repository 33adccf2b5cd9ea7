/*
 * No-argument action that reports whether the TransitionChild's state value, read as a float, is
 * above zero; both modes make the same check. For example, 0.0 gives false, 0.01 gives true, and
 * NaN gives false.
 */
package unnamed;

public final class PositiveValueCheck extends ComposeBase implements Action {
    public final byte mode;
    public final TransitionChild this$0;

    public PositiveValueCheck(TransitionChild transitionChild, byte b) {
        super(0);
        this.mode = b;
        this.this$0 = transitionChild;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                TransitionChild transitionChild = this.this$0;
                return ((Number) transitionChild.state.getValue()).floatValue() > 0.0f ? true : z;
            default:
                TransitionChild transitionChild2 = this.this$0;
                return ((Number) transitionChild2.state.getValue()).floatValue() > 0.0f ? true : z;
        }
    }
}
