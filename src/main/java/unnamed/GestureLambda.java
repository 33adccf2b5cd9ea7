/*
 * A one-argument lambda over a shared GestureState, with two kinds. Kind 0 takes a gesture event,
 * marks the state started and runs its onStart action; the event itself is only cast, never read.
 * Any other kind draws: it reads the state's layer and scale factors when invoked and draws the
 * layer into the given DrawingScope under a temporary scale transform.
 */
package unnamed;

public final class GestureLambda extends ComposeBase implements l11 {
    public final byte kind;
    public final GestureState $velocityGestureStart;

    public GestureLambda(GestureState gestureState, byte b) {
        super(1);
        this.kind = b;
        this.$velocityGestureStart = gestureState;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                GestureEvent dragEvent = (GestureEvent) obj;
                GestureState gestureState = this.$velocityGestureStart;
                // started is set before onStart runs, so the callback already sees the gesture as
                // started. The cast above still throws ClassCastException for an argument of the
                // wrong type.
                gestureState.started = true;
                gestureState.onStart.invoke();
                return Unit.INSTANCE;
            default:
                DrawingScope drawWithContent = (DrawingScope) obj;
                LayerContent layer = this.$velocityGestureStart.layer;
                float scaleX = this.$velocityGestureStart.scaleX;
                float scaleY = this.$velocityGestureStart.scaleY;
                TripleHolder drawContext = drawWithContent.getDrawContext();
                // The size saved here and the canvas save below are undone together by
                // restoreCanvas in the finally block, so an exception from layer.draw still leaves
                // both as they were for later drawing.
                long previousSize = drawContext.getSize();
                drawContext.getCanvas().save();
                // scale around the origin and draw, then restore canvas and size
                try {
                    ((TransformHandle) drawContext.transform).scale(scaleX, scaleY, 0L);
                    layer.draw(drawWithContent);
                } finally {
                    StringUtils.restoreCanvas(drawContext, previousSize);
                }
                return Unit.INSTANCE;
        }
    }
}
