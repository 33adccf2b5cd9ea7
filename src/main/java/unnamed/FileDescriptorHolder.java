/*
 * Carries a single AssetFileDescriptor as a ResourceMapper subtype, fixed at construction.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class FileDescriptorHolder extends ResourceMapper {
    public final AssetFileDescriptor fileDescriptor;

    public FileDescriptorHolder(AssetFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }
}
