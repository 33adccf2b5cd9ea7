package unnamed;

/**
 * Holds lazily filled cached values for an [EmojiManager].
 */
public final class ProviderCache {
    /**
     * Fields are volatile, so a value filled on one thread is seen by others. Null means not
     * filled yet.
     */
    public volatile BidiText bidiResult;
    public volatile SpanStore spanCache;
    public final EmojiManager provider;

    public ProviderCache(EmojiManager provider) {
        this.provider = provider;
    }
}
