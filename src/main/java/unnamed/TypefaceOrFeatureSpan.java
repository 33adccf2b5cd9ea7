/*
 * A text span that applies one paint setting during both drawing and measuring: kind 0 treats
 * value as font feature settings text, and any other kind treats it as a Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOrFeatureSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public TypefaceOrFeatureSpan(Object value, byte kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0:
                // value must match kind; a mismatched type throws ClassCastException when the span
                // is applied.
                paint.setFontFeatureSettings((String) value);
                break;
            default:
                paint.setTypeface((Typeface) value);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        switch (kind) {
            case 0:
                // Measuring applies the same setting as drawing, so layout widths match the
                // rendered text.
                paint.setFontFeatureSettings((String) value);
                break;
            default:
                paint.setTypeface((Typeface) value);
                break;
        }
    }
}
