/*
 * Computes one value derived from a WorkDao's anchor state, chosen by a byte: the anchors, an
 * anchors-plus-offset pair, a settled or nearest target value, or the progress fraction between
 * two anchors. Each call reads the state afresh, so a repeated invocation reflects its current
 * values.
 */
package unnamed;

public final class SliderStateLambda extends ComposeBase
    implements Action {
    // Selects which value derived from the state is computed.
    public final byte variant;
    public final WorkDao state;


    public SliderStateLambda(final WorkDao state, final byte variant) {
        super(0);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.state.getAnchors();
            case 1: {
                final MapDraggableAnchors anchors = this.state.getAnchors();
                // Pairs the anchors with the current offset, so the result changes when either one
                // does.
                return new NamedValue(anchors, ((DerivedStateImpl) this.state.currentOffset).getValue());
            }
            case 2: {
                // A non-null target state wins outright; the anchor search below runs only when it
                // is null.
                final Object value = ((ValueState) this.state.targetState).getValue();
                if (value != null) {
                    return value;
                }
                final float position = ((ChatContext) this.state.context).getPosition();
                final ValueState from = (ValueState) this.state.fromState;
                // A NaN position means no usable offset, so the from value is returned unchanged.
                if (Float.isNaN(position)) {
                    return from.getValue();
                }
                final Object current = from.getValue();
                final MapDraggableAnchors anchors = this.state.getAnchors();
                final float positionOf = anchors.positionOf(current);
                // Searches only when the current value's anchor lies at a different, known
                // position; otherwise the current value stands.
                if (positionOf != position && !Float.isNaN(positionOf)) {
                    // Direction follows the motion: current anchor at 0 and position 30 searches
                    // with true, current at 100 and position 30 searches with false.
                    if (positionOf < position) {
                        final Object closestAnchorDirectional = anchors.closestAnchorDirectional(position, true);
                        if (closestAnchorDirectional != null) {
                            return closestAnchorDirectional;
                        }
                    } else {
                        final Object closestAnchorDirectional = anchors.closestAnchorDirectional(position, false);
                        if (closestAnchorDirectional != null) {
                            return closestAnchorDirectional;
                        }
                    }
                }
                // Also the fallback when the directional search finds no anchor.
                return current;
            }
            case 3: {
                final float fromPosition = this.state.getAnchors().positionOf(((ValueState) this.state.fromState).getValue());
                // Distance from the from anchor to the to anchor, for example 0 to 200 gives 200.
                final float distance = this.state.getAnchors().positionOf(((DerivedStateImpl) this.state.toState).getValue()) - fromPosition;
                final float abs = Math.abs(distance);
                // Coincident or unknown anchors count as already complete, which also keeps the
                // division below from using a zero distance.
                if (Float.isNaN(abs) || abs <= 1.0E-6f) {
                    return 1.0f;
                }
                // With anchors at 0 and 200 and progress 50 the fraction is 0.25; a NaN progress
                // passes both checks below and is returned as NaN.
                final float fraction = (this.state.getProgress() - fromPosition) / distance;
                // Values within 1e-6 of the ends snap to 0 or 1, and anything beyond is clamped:
                // progress 199.9999 gives 0.9999995, which returns 1.0.
                if (fraction < 1.0E-6f) {
                    return 0.0f;
                }
                if (fraction > 0.999999f) {
                    return 1.0f;
                }
                return fraction;
            }
            default: {
                final Object value = ((ValueState) this.state.targetState).getValue();
                if (value != null) {
                    return value;
                }
                final float position = ((ChatContext) this.state.context).getPosition();
                final ValueState from = (ValueState) this.state.fromState;
                // When the offset is known, resolveValue picks the value for that position with
                // zero velocity, starting from the from value.
                if (!Float.isNaN(position)) {
                    return this.state.resolveValue(position, 0.0f, from.getValue());
                }
                return from.getValue();
            }
        }
    }
}
