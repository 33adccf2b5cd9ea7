/*
 * Captures every argument of one NoticeText.render call and replays it, with the composer passed
 * to b, each time b runs.
 */
package unnamed;

public final class TextSpanAction extends ComposeBase implements p11 {
    public final String text;
    public final ModifierHolder style;
    public final long fontSize;
    public final ry0 fontFamily;
    public final long letterSpacing;
    public final g43 textDecoration;
    public final TextAlignment textAlign;
    public final long lineHeight;
    public final long textIndent;
    public final byte fontWeightValue;
    public final boolean italic;
    public final int fontStyle;
    public final boolean underline;
    public final ColorSchemeHolder localeList;
    public final int flags;
    public final short overflowValue;
    public final int maxLines;

    /**
     * fontWeightValue is narrowed to a byte and overflowValue to a short, so values outside those
     * ranges wrap, e.g. 300 is stored as 44; underline becomes true for any non-zero int.
     */
    public TextSpanAction(String text, ModifierHolder style, long lineHeight, long fontSize, ry0 fontFamily, long letterSpacing, g43 textDecoration, TextAlignment textAlign, long textIndent, int fontWeightValue, boolean italic, int fontStyle, int underline, ColorSchemeHolder localeList, int flags, int overflowValue, int maxLines) {
        super(2);
        this.text = text;
        this.style = style;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.textIndent = textIndent;
        this.fontWeightValue = (byte) fontWeightValue;
        this.italic = italic;
        this.fontStyle = fontStyle;
        this.underline = underline != 0;
        this.localeList = localeList;
        this.flags = flags;
        this.overflowValue = (short) overflowValue;
        this.maxLines = maxLines;
    }

    /**
     * p2 is only unboxed, so it must be a non-null Number. ResourceMapper.wrap receives flags with
     * the low bit set, underline goes back as 1 or 0, and lineHeight still precedes fontSize as in
     * the constructor.
     */
    public final Object b(Object p1, Object p2) {
        t70 composer = (t70) p1;
        ((Number) p2).intValue();
        int changed = ResourceMapper.wrap(this.flags | 1);
        int changed1 = ResourceMapper.wrap(this.overflowValue);
        NoticeText.render(this.text, this.style, lineHeight, fontSize, this.fontFamily, letterSpacing, textDecoration, textAlign, textIndent, fontWeightValue, this.italic, fontStyle, underline ? 1 : 0, this.localeList, composer, changed, changed1, this.maxLines);
        return hd3.a;
    }
}
