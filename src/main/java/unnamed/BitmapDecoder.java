/*
 * Turns a decode request into a DecodedImage backed by an ImageDecoder source, or returns null
 * when it cannot. Only the ARGB_8888 and HARDWARE configs proceed. The source is taken first from
 * a file path held by the request, and failing that from the payload's asset, file descriptor,
 * same-package resource or content URI form. The chosen source is passed to DecodedImage together
 * with the request source, the options and the shared loader.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

public final class BitmapDecoder implements ch0 {

    public final DecodeLock loader;

    public BitmapDecoder(DecodeLock loader) {
        this.loader = loader;
    }

    @Override
    public final DecodedImage a(DecodeRequest request, DecodeOptions options) {
        Bitmap.Config cfg = ConfigResolver.resolve(options);
        Context context = options.context;
        // Any other resolved config returns null without touching the request source.
        if(cfg == Bitmap.Config.ARGB_8888 || cfg == Bitmap.Config.HARDWARE) {
            RequestSource requestSource = request.source;
            SourceKind sourceKind = requestSource.kind;
            ImageDecoder.Source source = null;
            if(sourceKind == SourceKind.FILE) {
                FilePath path;
                // Only the file-backed variant carries a path; a closed source cannot be read.
                synchronized(requestSource.lock) {
                    if(requestSource.closed) {
                        throw new IllegalStateException("closed");
                    }
                    path = requestSource.variant == 0 ? (FilePath)requestSource.payload : null;
                }
                if(path != null) {
                    source = ImageDecoder.createSource(path.toFile());
                }
            }
            if(source == null) {
                // A variant-0 payload is a FilePath, never a delegate, so only other variants
                // reach the type checks below.
                ResourceMapper sourceDelegate = requestSource.variant == 0 ? null : (ResourceMapper)requestSource.payload;
                if(sourceDelegate instanceof AssetUri) {
                    source = ImageDecoder.createSource(context.getAssets(), ((AssetUri)sourceDelegate).path);
                }
                else if(sourceDelegate instanceof FileDescriptorHolder) {
                    try {
                        AssetFileDescriptor descriptor = ((FileDescriptorHolder)sourceDelegate).descriptor;
                        // Seeks to the descriptor's start offset because an asset descriptor can
                        // point into the middle of a larger file. A failed seek yields a null
                        // source, and the method returns null instead of decoding from the wrong
                        // position.
                        Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                        source = ImageDecoder.createSource(new WorkDatabaseIdLoader(descriptor, ((byte)2)));
                    }
                    catch(ErrnoException ignored) {
                        source = null;
                    }
                }
                else if(sourceDelegate instanceof PackageResource && ((PackageResource)sourceDelegate).packageName.equals(context.getPackageName())) {
                    source = ImageDecoder.createSource(context.getResources(), ((PackageResource)sourceDelegate).resId);
                }
                else if(sourceDelegate instanceof ContentUri) {
                    source = ImageDecoder.createSource(((ContentUri)sourceDelegate).data);
                }
                else {
                    source = null;
                }
            }
            if(source != null) {
                return new DecodedImage(source, request.source, options, this.loader);
            }
        }
        return null;
    }
}
