/*
 * Draw callback that strokes one horizontal divider in dividerColor across the full canvas width.
 * The stroke width is dividerHeight converted to pixels.
 */
package unnamed;

public final class PaddingDrawLambda extends ComposeBase implements Function1 {
    public final float dividerHeight;
    public final long dividerColor;

    public PaddingDrawLambda(float dividerHeight, long dividerColor) {
        super(1);
        this.dividerHeight = dividerHeight;
        this.dividerColor = dividerColor;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        float dividerHeight = this.dividerHeight;
        // The same pixel value sets both the stroke width and the line's y position. A 2 px stroke
        // is drawn at y = 1, so it spans y 0 to 2 flush with the top edge.
        float strokeWidth = drawScope.toPx(dividerHeight);
        // Horizontal line across the full width, centred on the stroke.
        long start = OffsetMath.pack(0.0f, drawScope.toPx(dividerHeight) / 2.0f);
        long end = OffsetMath.pack(PackedSize2.width(drawScope.getSize()), drawScope.toPx(dividerHeight) / 2.0f);
        DrawScope.N(drawScope, this.dividerColor, start, end, strokeWidth, 0, 496);
        return Unit.INSTANCE;
    }
}
