/*
 * Immutable result of an image fetch pairing the image, a sampled flag and its data source, with
 * equality and hashing over all three.
 */
package unnamed;

public final class ImageFetchResult implements ut0 {
    public final og0 dataSource;
    public final m61 image;
    public final boolean isSampled;

    public ImageFetchResult(m61 image, boolean isSampled, og0 dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageFetchResult) {
            ImageFetchResult imageFetchResult = (ImageFetchResult) other;
            // The image is compared with equals but the data source by reference, and a null image
            // throws here.
            if (this.image.equals(imageFetchResult.image) && this.isSampled == imageFetchResult.isSampled && this.dataSource == imageFetchResult.dataSource) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // dd1.c receives the image hash times 31, 31 and the flag, and the data-source hash is
        // added to its result. Because equal results share one data-source reference, their hashes
        // agree.
        int combined = dd1.c(this.image.hashCode() * 31, 31, this.isSampled);
        return this.dataSource.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ")";
    }
}
