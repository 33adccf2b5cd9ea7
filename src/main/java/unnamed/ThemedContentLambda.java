/*
 * Composes a themed container whose body is built from the leading and trailing contents, then
 * passes that body, the stored content, wrapper, overlay, text style and colors to
 * ThemedLayout.render. On each run it either skips, when the changed flags and the composer allow
 * it, or rebuilds the body lambda and reads a token color from the composer before rendering.
 */
package unnamed;

public final class ThemedContentLambda extends ComposeBase implements Function2 {

    public final CacheKey content;
    public final Function2 wrapper;
    public final CacheKey overlay;
    public final MeasureFactory textStyle;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long rippleColor;
    public final CacheKey leadingContent;
    public final CacheKey trailingContent;

    public ThemedContentLambda(CacheKey content, Function2 wrapper, CacheKey overlay, MeasureFactory textStyle, long containerColor, long contentColor, long borderColor, long rippleColor, CacheKey leadingContent, CacheKey trailingContent) {
        super(2);
        this.content = content;
        this.wrapper = wrapper;
        this.overlay = overlay;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.rippleColor = rippleColor;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeNode composer = (ComposeNode) composerArg;
        // Skip when nothing changed and the composer is allowed to skip.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CacheKey trailing = this.trailingContent;
            CacheKey leading = this.leadingContent;
            // The body is created through ComposableLambdas.create with a fixed key and the
            // composer; PairContentLambda receives leading before trailing, with case byte 1.
            CacheKey body = ComposableLambdas.create(1163543932, new PairContentLambda(leading, trailing, (byte) 1), composer);
            long tokenColor = ColorLocals.tokenColor(26, composer);
            long rippleColor = this.rippleColor;
            // tokenColor is passed between containerColor and contentColor, so the order of the
            // colors in this call differs from the order of the fields.
            ThemedLayout.render(body, null, this.content, this.wrapper, this.overlay, this.textStyle, this.containerColor, tokenColor, this.contentColor, this.borderColor, rippleColor, composer, 6);
        }

        return Unit.INSTANCE;
    }
}
