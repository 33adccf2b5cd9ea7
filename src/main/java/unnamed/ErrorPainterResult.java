/*
 * Immutable value pairing a possibly null painter with an error result, with equality, hashing and
 * text built from both fields.
 */
package unnamed;

public final class ErrorPainterResult implements PainterResult {
    public final Painter2 painter;
    public final ErrorResult result;

    public ErrorPainterResult(Painter2 painter2, ErrorResult errorResult) {
        this.painter = painter2;
        this.result = errorResult;
    }

    @Override
    public final Painter2 getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorPainterResult)) {
            return false;
        }
        ErrorPainterResult errorPainterResult = (ErrorPainterResult) obj;
        // The painter may be null and is compared null-aware, while result is dereferenced
        // directly and so must be non-null.
        return Objects2.equalTo(this.painter, errorPainterResult.painter) && this.result.equals(errorPainterResult.result);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Painter2 painter2 = this.painter;
        // A null painter contributes 0, so two results with no painter and equal results hash
        // alike.
        if (painter2 == null) {
            hashCode = 0;
        } else {
            hashCode = painter2.hashCode();
        }
        return (hashCode * 31) + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
