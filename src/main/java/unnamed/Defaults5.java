/*
 * Immutable value holding a file system, two coroutine contexts, a size resolver and extras. The
 * shared DEFAULT uses the IO dispatcher for both contexts. equals compares the five fields, while
 * hashCode and toString also fold in fixed cache policies, placeholder factories, scale and
 * precision that are the same for every instance.
 */
package unnamed;

public final class Defaults5 {
    public static final Defaults5 DEFAULT;
    public final UiModifier interceptorContext;
    public final SizeResolver sizeResolver;
    public final UiModifier fetcherContext;
    public final Extras extras;
    public final FileSystem fileSystem;

    static {
        FileSystemType fileSystemType = FileSystem.DEFAULT;
        DispatcherContext dispatcherContext = DefaultSpecs.defaultShape;
        DispatcherIo dispatcherIo = DispatcherIo.IO;
        DEFAULT = new Defaults5(fileSystemType, dispatcherIo, dispatcherIo, SizeResolver.DEFAULT, Extras.EMPTY);
    }

    public Defaults5(FileSystem fileSystem, UiModifier uiModifier, UiModifier uiModifier2, SizeResolver sizeResolver, Extras extras) {
        this.fileSystem = fileSystem;
        this.interceptorContext = uiModifier;
        this.fetcherContext = uiModifier2;
        this.sizeResolver = sizeResolver;
        this.extras = extras;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Defaults5)) {
            return false;
        }
        Defaults5 defaults5 = (Defaults5) obj;
        // Compares all five fields with Objects2.isEqual and stops at the first difference.
        return Objects2.isEqual(this.fileSystem, defaults5.fileSystem) && Objects2.isEqual(this.interceptorContext, defaults5.interceptorContext) && Objects2.isEqual(this.fetcherContext, defaults5.fetcherContext) && Objects2.isEqual(this.sizeResolver, defaults5.sizeResolver) && Objects2.isEqual(this.extras, defaults5.extras);
    }

    public final int hashCode() {
        CachePolicy cachePolicy = CachePolicy.ENABLED;
        // A 31-multiplier chain that starts from fileSystem.hashCode() * 961; each later term is
        // added and the sum multiplied by 31, with int overflow wrapping. The constant terms add
        // the same amount for every instance, so only the five fields (extras through its map)
        // vary the result. hashCode is called on each field directly, so a null field throws.
        return this.extras.map.hashCode() + ((Precision.EXACT.hashCode() + ((Scale.FIT.hashCode() + ((this.sizeResolver.hashCode() + ((PlaceholderFactory.INSTANCE.hashCode() + ((PlaceholderFactory.INSTANCE.hashCode() + ((PlaceholderFactory.INSTANCE.hashCode() + ((cachePolicy.hashCode() + ((cachePolicy.hashCode() + ((cachePolicy.hashCode() + ((this.fetcherContext.hashCode() + ((this.interceptorContext.hashCode() + (this.fileSystem.hashCode() * 961)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The policies, factories, scale and precision are printed from their shared constants,
        // not from fields.
        return "Defaults(fileSystem=" + this.fileSystem + ", interceptorCoroutineContext=" + DispatcherDefaults.DEFAULT + ", fetcherCoroutineContext=" + this.interceptorContext + ", decoderCoroutineContext=" + this.fetcherContext + ", memoryCachePolicy=" + CachePolicy.ENABLED + ", diskCachePolicy=" + CachePolicy.ENABLED + ", networkCachePolicy=" + CachePolicy.ENABLED + ", placeholderFactory=" + PlaceholderFactory.INSTANCE + ", errorFactory=" + PlaceholderFactory.INSTANCE + ", fallbackFactory=" + PlaceholderFactory.INSTANCE + ", sizeResolver=" + this.sizeResolver + ", scale=" + Scale.FIT + ", precision=" + Precision.EXACT + ", extras=" + this.extras + ')';
    }
}
