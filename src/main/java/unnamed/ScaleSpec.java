/*
 * Immutable value for a scale animation: a target scale, a packed transform origin and the
 * animation spec, with equality, hashing and text over all three.
 */
package unnamed;

public final class ScaleSpec {
    public final float scale;
    public final long transformOrigin;
    public final AnimationSpec animationSpec;

    public ScaleSpec(float f, long j, AnimationSpec animationSpec) {
        this.scale = f;
        this.transformOrigin = j;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleSpec)) {
            return false;
        }
        ScaleSpec scaleSpec = (ScaleSpec) obj;
        // The transform origin is a packed long, so it is compared through TransformOrigins rather
        // than field by field.
        return Float.compare(this.scale, scaleSpec.scale) == 0 && TransformOrigins.areEqual(this.transformOrigin, scaleSpec.transformOrigin) && Objects2.equalTo(this.animationSpec, scaleSpec.animationSpec);
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.scale) * 31;
        // animationSpec.hashCode() is called directly, so the spec must be non-null even though
        // equals compares it null-aware.
        int h = LongHashing.hashStep(this.transformOrigin, i, 31);
        return this.animationSpec.hashCode() + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Scale(scale=");
        sb.append(this.scale);
        sb.append(", transformOrigin=");
        // The packed origin is printed through TransformOrigins.describe instead of as a raw long.
        sb.append(TransformOrigins.describe(this.transformOrigin));
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(')');
        return sb.toString();
    }
}
