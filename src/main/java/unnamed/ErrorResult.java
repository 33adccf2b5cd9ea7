/*
 * Holds the outcome of a failed request as a RequestResult: the image (which may be null), the
 * ConstraintState request and the Throwable, with equality and hashing based on all three values.
 */
package unnamed;

public final class ErrorResult implements RequestResult {
    public final ImageData image;
    public final ConstraintState request;
    public final Throwable throwable;

    public ErrorResult(ImageData image, ConstraintState request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final ConstraintState getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorResult) && Objects2.areEqual(this.image, ((ErrorResult) obj).image) && Objects2.areEqual(this.request, ((ErrorResult) obj).request) && this.throwable.equals(((ErrorResult) obj).throwable));
    }

    @Override
    public final int hashCode() {
        ImageData image = this.image;
        // Folds the image hash (0 when the image is null), the request hash and the throwable hash
        // with multiplier 31. Here and in equals, request and throwable are used without null
        // checks, so both must be non-null.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((image != null ? image.hashCode() : 0) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ErrorResult(image=" + this.image + ", request=" + this.request + ", throwable=" + this.throwable + ")";
    }
}
