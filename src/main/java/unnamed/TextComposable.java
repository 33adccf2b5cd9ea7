/*
 * Stores text styling arguments. When b is called it passes them, together with the first
 * argument, to SearchIcons.render and returns hd3.a.
 */
package unnamed;

public final class TextComposable extends ComposeBase implements p11 {
    public final CacheKey color;
    public final CacheKey fontFamily;
    public final CacheKey fontWeight;
    public final byte fontStyle;
    public final long fontSize;
    public final long letterSpacing;
    public final IntrinsicSizeNode lineHeight;
    public final int maxLines;
    public final short overflow;
    public final CacheKey style;
    public final CacheKey textAlign;
    public final ModifierHolder text;

    public TextComposable(final ModifierHolder text, final CacheKey style, final CacheKey color, final CacheKey fontFamily, final CacheKey fontWeight, final int n, final long fontSize, final long letterSpacing, final IntrinsicSizeNode lineHeight, final CacheKey textAlign, final int maxLines, final int n2) {
        super(2);
        this.text = text;
        this.style = style;
        this.color = color;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        // The casts keep only the low bits: n of 300 becomes the byte 44, and n2 is cut to 16 bits
        // the same way.
        this.fontStyle = (byte)n;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.overflow = (short)n2;
    }

    @Override
    public final Object b(final Object o, final Object o2) {
        // maxLines with bit 0 forced on goes through ResourceMapper.adjustFlags, and the result is
        // passed after the cast o. o2 is not used.
        final int t = ResourceMapper.adjustFlags(this.maxLines | 0x1);
        final CacheKey fontWeight = this.fontWeight;
        SearchIcons.render(this.text, this.style, this.color, this.fontFamily, fontWeight, this.fontStyle, this.fontSize, this.letterSpacing, this.lineHeight, this.textAlign, (t70)o, t, this.overflow);
        return hd3.a;
    }
}
