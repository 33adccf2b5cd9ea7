package unnamed;

public final class TypefaceRequest {
    public final FontFamilyRef fontFamily;
    public final FontWeight fontWeight;
    public final boolean fontStyle;
    public final char fontSynthesis;

    public TypefaceRequest(FontFamilyRef fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle != 0;
        this.fontSynthesis = (char) fontSynthesis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypefaceRequest) {
                TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
                if (Intrinsics.areEqual(this.fontFamily, typefaceRequest.fontFamily) && Intrinsics.areEqual(this.fontWeight, typefaceRequest.fontWeight)
                        && this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        boolean style = this.fontStyle;
        String str = "Invalid";
        sb.append((Object) (!style ? "Normal" : style ? "Italic" : "Invalid"));
        sb.append(", fontSynthesis=");
        char synthesis = this.fontSynthesis;
        if (synthesis == '\0') {
            str = "None";
        } else if (synthesis == '\u0001') {
            str = "Weight";
        } else if (synthesis == '\u0002') {
            str = "Style";
        } else if (synthesis == '\uffff') {
            str = "All";
        }
        sb.append((Object) str);
        sb.append(", resourceLoaderCacheKey=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        FontFamilyRef family = this.fontFamily;
        int hashCode = ((family == null ? 0 : family.hashCode()) * 31 + this.fontWeight.weight) * 31;
        int styleHash = DeclaredObjectSchema.getTitle(this.fontStyle ? 1 : 0, hashCode, 31);
        return DeclaredObjectSchema.getTitle(this.fontSynthesis, styleHash, 31);
    }
}
