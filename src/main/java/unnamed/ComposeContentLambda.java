/*
 * Two-argument function object that calls IdStore.renderContent with the eight values captured at
 * construction, taking only the composer from its call arguments. Each invoke replays the same
 * stored state, keys, modifier and flags.
 */
package unnamed;

public final class ComposeContentLambda extends ComposeBase implements Function2 {
    public final ContentState contentState;
    public final CacheKey cacheKey;
    public final ModifierHolder modifierHolder;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final CacheKey secondCacheKey;
    public final int changedFlags;

    public ComposeContentLambda(ContentState contentState, CacheKey cacheKey, ModifierHolder modifierHolder, boolean firstFlag, boolean secondFlag, boolean thirdFlag, CacheKey secondCacheKey, int changedFlags) {
        // Arity 2 matches the Function2 invoke below.
        super(2);
        this.contentState = contentState;
        this.cacheKey = cacheKey;
        this.modifierHolder = modifierHolder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondCacheKey = secondCacheKey;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 is set on the stored flags before ResourceMapper.updateChangedFlags transforms
        // them, so a stored 4 goes in as 5.
        int flags = ResourceMapper.updateChangedFlags(this.changedFlags | 1);
        IdStore.renderContent(this.contentState, this.cacheKey, this.modifierHolder, this.firstFlag, this.secondFlag, this.thirdFlag, this.secondCacheKey, composer, flags);
        return Unit.INSTANCE;
    }
}
