/*
 * Holds a layer's drawing properties. Each setter records its property as a bit in changedFlags
 * and skips the write when the value is unchanged. b and l delegate to density, which must be
 * assigned before either is called.
 */
package unnamed;

public final class GraphicsLayerState implements aj0 {
    public long ambientShadowColor;
    public boolean clip;
    public pp0 colorFilter;
    /**
     * Bits: 0x1 scaleX, 0x2 scaleY, 0x4 rotationZ, 0x8 alpha, 0x20 shadowElevation, 0x40 ambient
     * color, 0x80 spot color, 0x1000 transformOrigin, 0x2000 shape, 0x4000 clip. Setters here only
     * add bits, never clear them.
     */
    public int changedFlags;
    public aj0 density;
    public byte layerType;
    public long renderEffectId;
    public je1 paint;
    public float rotationX;
    public MeasureFactory shape;
    public float shadowElevation;
    public long spotShadowColor;
    public long transformOrigin;
    public float alpha;
    public float rotationY;
    public float rotationZ;
    public float scaleX;
    public float scaleY;

    @Override
    public final float b() {
        return this.density.b();
    }

    @Override
    public final float l() {
        return this.density.l();
    }

    public final void setAlpha(final float n) {
        // Float == never matches NaN, so setting NaN always flags a change, while 0.0f and -0.0f
        // count as equal and flag nothing; the other float setters behave the same.
        if (this.alpha == n) {
            return;
        }
        this.changedFlags |= 0x8;
        this.alpha = n;
    }

    public final void setAmbientShadowColor(final long ambientShadowColor) {
        final long ambientShadowColor2 = this.ambientShadowColor;
        final int h = m30.h;
        // Colors are compared with g93.a, not ==, and only a difference sets 0x40.
        if (!g93.a(ambientShadowColor2, ambientShadowColor)) {
            this.changedFlags |= 0x40;
            this.ambientShadowColor = ambientShadowColor;
        }
    }

    public final void setClip(final boolean clip) {
        if (this.clip != clip) {
            this.changedFlags |= 0x4000;
            this.clip = clip;
        }
    }

    public final void setRotationZ(final float rotationZ) {
        if (this.rotationZ == rotationZ) {
            return;
        }
        this.changedFlags |= 0x4;
        this.rotationZ = rotationZ;
    }

    public final void setScaleX(final float scaleX) {
        if (this.scaleX == scaleX) {
            return;
        }
        this.changedFlags |= 0x1;
        this.scaleX = scaleX;
    }

    public final void setScaleY(final float scaleY) {
        if (this.scaleY == scaleY) {
            return;
        }
        this.changedFlags |= 0x2;
        this.scaleY = scaleY;
    }

    public final void setShadowElevation(final float shadowElevation) {
        if (this.shadowElevation == shadowElevation) {
            return;
        }
        this.changedFlags |= 0x20;
        this.shadowElevation = shadowElevation;
    }

    public final void setShape(final MeasureFactory shape) {
        // A new shape that Objects2.areEqual treats as equal to the current one leaves the flag
        // untouched.
        if (!Objects2.areEqual(this.shape, shape)) {
            this.changedFlags |= 0x2000;
            this.shape = shape;
        }
    }

    public final void setSpotShadowColor(final long spotShadowColor) {
        final long spotShadowColor2 = this.spotShadowColor;
        final int h = m30.h;
        if (!g93.a(spotShadowColor2, spotShadowColor)) {
            this.changedFlags |= 0x80;
            this.spotShadowColor = spotShadowColor;
        }
    }

    public final void setTransformOrigin(final long transformOrigin) {
        if (!TransformOriginUtils.areEqual(this.transformOrigin, transformOrigin)) {
            this.changedFlags |= 0x1000;
            this.transformOrigin = transformOrigin;
        }
    }
}
