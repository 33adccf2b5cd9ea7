/*
 * One Function1 whose mode byte selects between two unrelated callbacks that share four
 * constructor slots. Mode 0 is a draw callback: it draws the node's own content, then draws a
 * vector group on top when the block supplier returns true, mirrored horizontally if traced is
 * set. Any other mode is a completion handler that takes a Throwable, records a work stop reason,
 * and ends an Android async trace section.
 */
package unnamed;

import android.os.Trace;

public final class AsyncTraceAction extends ComposeBase implements Function1 {
    /**
     * 0 selects the draw callback and every other value selects the completion handler.
     */
    public final byte mode;
    /**
     * In mode 0, a Function0 returning Boolean that gates the vector draw; otherwise, the
     * BackoffCounterView whose stopReason may be set.
     */
    public final Object block;
    /**
     * In mode 0, whether to mirror the drawing; otherwise, whether a trace section must be ended.
     */
    public final boolean traced;
    /**
     * In mode 0, the VectorGroup; otherwise, the trace section name, which may be null.
     */
    public final Object channel;
    /**
     * In mode 0, the GroupParams; otherwise, the WorkRunnable whose id hash serves as the trace
     * cookie.
     */
    public final Object owner;

    public AsyncTraceAction(byte mode, Object obj, Object obj2, Object obj3, boolean z) {
        super(1);
        this.mode = mode;
        this.block = obj;
        this.traced = z;
        this.channel = obj2;
        this.owner = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        Object channel = this.channel;
        boolean traced = this.traced;
        Object block = this.block;
        switch (mode) {
            case 0:
                ContentDrawer drawer = (ContentDrawer) obj;
                // Content is drawn first so the vector group lands over it.
                drawer.drawContent();
                CanvasScope canvasScope = drawer.canvasScope;
                if ((Boolean) ((Function0) block).invoke()) {
                    VectorGroup group = (VectorGroup) channel;
                    GroupParams params = (GroupParams) owner;
                    if (traced) {
                        // Mirror horizontally around the center while drawing.
                        long center = canvasScope.center();
                        DrawContext drawContext = canvasScope.drawContext;
                        long previousSize = drawContext.size();
                        // Save here and restore in finally so the mirror transform does not leak
                        // into later drawing, even if drawGroup throws.
                        drawContext.canvas().save();
                        try {
                            ((DrawTransform) drawContext.transform).scale(-1.0F, 1.0F, center);
                            VectorDrawing.drawGroup(drawer, group, params);
                        } finally {
                            StringUtils.restoreTransform(drawContext, previousSize);
                        }
                    } else {
                        VectorDrawing.drawGroup(drawer, group, params);
                    }
                }
                return unit;
            default:
                if (((Throwable) obj) instanceof WorkStoppedException) {
                    BackoffCounterView counter = (BackoffCounterView) block;
                    // compareAndSet replaces only -256, so a reason already recorded is kept.
                    counter.stopReason.compareAndSet(-256, ((WorkStoppedException) obj).reason);
                }
                if (!traced) return unit;
                String fun = (String) channel;
                if (fun == null) return unit;
                // Name and cookie must match those given to beginAsyncSection. Android limits
                // section names to 127 characters, so a 200-character name keeps only its first
                // 127.
                int cookie = ((WorkRunnable) owner).id.hashCode();
                String traceName = fun.length() > 127 ? fun.substring(0, 127) : fun;
                Trace.endAsyncSection(traceName, cookie);
                return unit;
        }
    }
}
