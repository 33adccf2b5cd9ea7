/*
 * Value holder for an overscroll glow color and a draw padding, both fixed by the no-argument
 * constructor. equals requires exactly this class, compares the colors through ColorMatch.same and
 * the paddings through equals, and hashCode and toString combine the same two fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final AnimatedValue drawPadding;
    public final long glowColor;

    public OverscrollConfiguration() {
        long value = ColorKt.f(4284900966L);
        AnimatedValue animatedValueA = androidx.compose.foundation.layout.b.a(3);
        this.glowColor = value;
        this.drawPadding = animatedValueA;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj != null ? obj.getClass() : null) == OverscrollConfiguration.class && ColorMatch.same(this.glowColor, ((OverscrollConfiguration) obj).glowColor) && this.drawPadding.equals(((OverscrollConfiguration) obj).drawPadding);
    }

    public final int hashCode() {
        // Color hash times 31 plus padding hash, built from the same two fields that equals
        // compares.
        return this.drawPadding.hashCode() + Long.hashCode(this.glowColor) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        IntMath.appendColor(this.glowColor, sb, ", drawPadding=");
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }
}
