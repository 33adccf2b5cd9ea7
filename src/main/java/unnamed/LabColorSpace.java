/*
 * Converts colors between this space and XYZ for the two kinds chosen by the byte. getMinValue and
 * getMaxValue give the bounds each component is clamped to. toXy packs the first two XYZ results
 * into one long as raw float bits, X in the high 32 bits and Y in the low 32, and toZ returns the
 * third. xyzaToColor converts in the other direction and builds the color through
 * SharedFunctions.createColor. Every path clamps its inputs or outputs, so an out-of-range value
 * is moved to the nearest bound rather than rejected. For Lab the reference white is
 * EditIconCache.WHITE_POINT.
 */
package unnamed;

// kind 0 is CIE Lab, any other kind is plain XYZ clamped to [-2, 2]
public final class LabColorSpace extends ColorSpaceBase {
    public final byte kind;

    public LabColorSpace(String name, long id, int i, byte b) {
        super(id, name, i);
        this.kind = b;
    }

    @Override
    public final float getMaxValue(int component) {
        switch (this.kind) {
            case 0:
                if (component != 0) {
                    return 128.0f;
                }
                return 100.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinValue(int component) {
        // For Lab, the lower bound is 0 for L and -128 for any other index.
        switch (this.kind) {
            case 0:
                if (component == 0) {
                    return 0.0f;
                }
                return -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final float toZ(float v, float v1, float v2) {
        switch (this.kind) {
            case 0: {
                float l = v < 0.0f ? 0.0f : v;
                if (l > 100.0f) {
                    l = 100.0f;
                }
                float b = v2 < -128.0f ? -128.0f : v2;
                if (b > 128.0f) {
                    b = 128.0f;
                }
                float fz = (l + 16.0f) / 116.0f - b * 0.005f;
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * EditIconCache.WHITE_POINT[2];
            }
            default: {
                float z = v2 < -2.0f ? -2.0f : v2;
                if (z > 2.0f) {
                    return 2.0f;
                }
                return z;
            }
        }
    }

    @Override
    public final long toXy(float v, float v1, float v2) {
        switch (this.kind) {
            case 0: {
                float l = v < 0.0f ? 0.0f : v;
                if (l > 100.0f) {
                    l = 100.0f;
                }
                float a = v1 < -128.0f ? -128.0f : v1;
                if (a > 128.0f) {
                    a = 128.0f;
                }
                float fy = (l + 16.0f) / 116.0f;
                float fx = a * 0.002f + fy;
                float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                float[] whitePoint = EditIconCache.WHITE_POINT;
                return ((long) Float.floatToRawIntBits(x * whitePoint[0]) << 32) | (4294967295L & Float.floatToRawIntBits(y * whitePoint[1]));
            }
            default: {
                float maxa = v < -2.0f ? -2.0f : v;
                if (maxa > 2.0f) {
                    maxa = 2.0f;
                }
                float maxb = v1 < -2.0f ? -2.0f : v1;
                if (maxb > 2.0f) {
                    maxb = 2.0f;
                }
                // The other kind clamps the first two inputs to [-2, 2] and packs them the same
                // way, with the first input in the high 32 bits.
                return ((long) Float.floatToRawIntBits(maxa) << 32) | (4294967295L & Float.floatToRawIntBits(maxb));
            }
        }
    }

    @Override
    public final long xyzaToColor(float x, float y, float z, float alpha, ColorSpaceBase colorSpace) {
        switch (this.kind) {
            case 0: {
                float[] whitePoint = EditIconCache.WHITE_POINT;
                float xr = x / whitePoint[0];
                float yr = y / whitePoint[1];
                float zr = z / whitePoint[2];
                float fx = xr > 0.008856452f ? (float) Math.cbrt(xr) : xr * 7.787037f + 0.13793103f;
                float fy = yr > 0.008856452f ? (float) Math.cbrt(yr) : yr * 7.787037f + 0.13793103f;
                float fz = zr > 0.008856452f ? (float) Math.cbrt(zr) : zr * 7.787037f + 0.13793103f;
                float l = 116.0f * fy - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - fz) * 200.0f;
                if (l < 0.0f) {
                    l = 0.0f;
                }
                if (l > 100.0f) {
                    l = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    b = 128.0f;
                }
                return SharedFunctions.createColor(l, a, b, alpha, colorSpace);
            }
            default: {
                // The other kind passes x, y and z through after clamping each to [-2, 2]; for
                // example, -3 becomes -2.
                float cx = x < -2.0f ? -2.0f : x;
                if (cx > 2.0f) {
                    cx = 2.0f;
                }
                float cy = y < -2.0f ? -2.0f : y;
                if (cy > 2.0f) {
                    cy = 2.0f;
                }
                float cz = z < -2.0f ? -2.0f : z;
                if (cz > 2.0f) {
                    cz = 2.0f;
                }
                return SharedFunctions.createColor(cx, cy, cz, alpha, colorSpace);
            }
        }
    }
}
