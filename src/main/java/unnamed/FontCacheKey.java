/*
 * Cache key wrapping a Font. Two keys are equal when their fonts are equal, and the hash is the
 * font's hash times 31.
 */
package unnamed;

public final class FontCacheKey {
    public final Font font;

    public FontCacheKey(Font font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontCacheKey)) {
            return false;
        }
        FontCacheKey other = (FontCacheKey) obj;
        return Objects2.areEqual(this.font, other.font);
    }

    @Override
    public final int hashCode() {
        // Calls font.hashCode directly, so a key built with a null font throws here.
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(font=");
        sb.append(this.font);
        sb.append(", loaderKey=");
        // The loader key is always printed as null, since the key holds only the font.
        sb.append((Object) null);
        sb.append(")");
        return sb.toString();
    }
}
