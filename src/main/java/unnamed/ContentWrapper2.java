/*
 * Stores the arguments of a ContentWrapperHelper.render call so the call can be replayed later
 * with only a composer supplied. The second invoke argument is read but not used.
 */
package unnamed;

public final class ContentWrapper2 extends ComposeBase implements Function2 {
    public final Action content;
    public final Modifier modifier;
    public final MeasureFactory shape;
    public final long containerColor;
    public final long contentColor;
    public final SizeSpec border;
    public final int flags;

    public ContentWrapper2(Action content, Modifier modifier, MeasureFactory shape, long j, long j2, SizeSpec border, int i) {
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.border = border;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is always set on the stored flags before they are updated (flags 6 become 7),
        // whatever the caller's flags were.
        int i = this.flags | 1;
        int updateChangedFlags = ResourceMapper.updateChangedFlags(i);
        ContentWrapperHelper.render(this.content, this.modifier, this.shape, this.containerColor, this.contentColor, this.border, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
