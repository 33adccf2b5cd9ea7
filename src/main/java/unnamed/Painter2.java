/*
 * Base for content drawn into a DrawScope. draw() brings the cached alpha, color filter and layout
 * direction in line with the request, then calls the subclass's onDraw. A subclass that returns
 * true from applyAlpha or applyColorFilter handles that effect itself. Otherwise the effect goes
 * on a lazily created paint, and drawing is routed through a saved layer that uses it. The cached
 * fields let unchanged inputs skip all of this.
 */
package unnamed;

public abstract class Painter2 {
    public float alpha = 1.0f;
    public ColorFilter colorFilter;
    public BubbleIcon paint;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /**
     * True while drawing must pass through a saved layer with the paint; set by whichever of the
     * alpha or filter steps last changed.
     */
    public boolean usePaint = false;

    public abstract long intrinsicSize();

    public abstract void onDraw(DrawScope drawScope);

    public boolean applyAlpha(float alpha) {
        return false;
    }

    public boolean applyColorFilter(ColorFilter colorFilter) {
        return false;
    }

    public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {
    }

    public final void draw(DrawScope target, long size, float alpha, ColorFilter colorFilter) {
        // Work happens only when alpha differs from the cached value. Alpha 1 clears the layer
        // flag and keeps any existing paint, while any other value creates the paint if needed.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                BubbleIcon paint = this.paint;
                if (alpha == 1.0f) {
                    if (paint != null) {
                        paint.setAlpha(alpha);
                    }
                    this.usePaint = false;
                } else {
                    if (paint == null) {
                        paint = ColorKt.Paint();
                        this.paint = paint;
                    }
                    paint.setAlpha(alpha);
                    this.usePaint = true;
                }
            }
            this.alpha = alpha;
        }
        if (!Objects2.isEqual(this.colorFilter, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                BubbleIcon paint2 = this.paint;
                if (colorFilter == null) {
                    if (paint2 != null) {
                        paint2.setColorFilter(null);
                    }
                    this.usePaint = false;
                } else {
                    if (paint2 == null) {
                        paint2 = ColorKt.Paint();
                        this.paint = paint2;
                    }
                    paint2.setColorFilter(colorFilter);
                    this.usePaint = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        // onLayoutDirectionChanged runs before drawing, and only when the direction differs from
        // the last one seen.
        LayoutDirection layoutDirection = target.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Sizes are packed longs, with the width's float bits in the high 32 bits and the height's
        // in the low 32. f and f2 are the target size minus the requested size, so a 200x100
        // target and a 150x100 size give 50 and 0.
        float f = Float.intBitsToFloat((int) (target.getSize() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        float f2 = Float.intBitsToFloat((int) (target.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        ((Canvas) target.getDrawContext().canvas).clipRect(0.0f, 0.0f, f, f2);
        try {
            // Nothing is drawn when alpha is 0 or less, or when either requested dimension is not
            // positive.
            if (alpha > 0.0f) {
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (4294967295L & size)) > 0.0f) {
                    if (this.usePaint) {
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        float height = Float.intBitsToFloat((int) (size & 4294967295L));
                        // The layer bounds run from the origin to the requested size, repacked in
                        // the same width-high, height-low form.
                        Rect rectRect = IdStore.Rect(0L, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L));
                        LayerScope layer = target.getDrawContext().getLayer();
                        BubbleIcon layerPaint = this.paint;
                        if (layerPaint == null) {
                            layerPaint = ColorKt.Paint();
                            this.paint = layerPaint;
                        }
                        try {
                            layer.saveLayer(rectRect, layerPaint);
                            onDraw(target);
                        } finally {
                            layer.restore();
                        }
                    } else {
                        onDraw(target);
                    }
                }
            }
        } finally {
            ((Canvas) target.getDrawContext().canvas).clipRect(-0.0f, -0.0f, -f, -f2);
        }
    }
}
