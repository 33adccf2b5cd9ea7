/*
 * Captures the arguments of one call to androidx.compose.animation.a.b and replays that call when
 * b is invoked. The constructor stores the label, modifier, two l11 slots, alignment, description,
 * content and two flag ints; b casts its first argument to t70, passes every stored value back
 * unchanged except the flags, and returns Unit.
 */
package unnamed;

public final class AnimatedLabelComposable extends ComposeBase implements p11 {
    public final byte $category;
    public final yp alignment;
    public final int changed;
    public final String contentDescription;
    public final String label;
    public final l11 leading;
    public final ModifierHolder modifier;
    public final ComposableContent style;
    public final l11 trailing;

    public AnimatedLabelComposable(String str, ModifierHolder modifierHolder, l11 function1, yp alignment, String str2, l11 function12, ComposableContent content, int i, int i2) {
        super(2);
        this.label = str;
        this.modifier = modifierHolder;
        this.leading = function1;
        this.alignment = alignment;
        this.contentDescription = str2;
        this.trailing = function12;
        this.style = content;
        this.changed = i;
        // Only the low 8 bits of i2 survive the cast, so a value of 256 or more is stored wrapped;
        // b widens it back to int when passing it on.
        this.$category = (byte) i2;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        t70 composer = (t70) obj;
        // The stored changed flags get bit 1 ORed in before ResourceMapper.updateChangedFlags
        // rewrites them, so the replayed call never receives the raw constructor value.
        androidx.compose.animation.a.b(this.label, this.modifier, this.leading, this.alignment, this.contentDescription, this.trailing, this.style, composer, ResourceMapper.updateChangedFlags(this.changed | 1), this.$category);
        return Unit.INSTANCE;
    }
}
