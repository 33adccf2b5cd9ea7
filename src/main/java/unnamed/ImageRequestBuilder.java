/*
 * Collects the settings of an image request in fields that callers may change, filled either from
 * an existing ConstraintState or from defaults, and build() turns them into a new ConstraintState.
 * In build, each unset override falls back to a fixed constant (Transitions.NONE, ContentFit.FIT,
 * SizeMatch.EXACT) or to the matching field of the Defaults5 in use. A builder made with the
 * Context-only constructor therefore resolves through Defaults5.DEFAULT.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ImageRequestBuilder {
    public final Context context;
    public Defaults5 defaults;
    public Object data;
    public ResultDefaults target;
    public final Map parameters;
    public UiModifier transitionFactory;
    public UiModifier precisionOverride;
    public UiModifier sizeOverride;
    public FileSystem scaleOverride;
    public ContentFit precision;
    public SizeMatch scale;
    public final MemoryCachePolicy memoryCachePolicy;

    /**
     * The parameter map and memory cache policy are shared by reference. The raw overrides are
     * taken from the request's ImageOptions, so any that were unset there are resolved again at
     * build time.
     */
    public ImageRequestBuilder(ConstraintState request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.parameters = request.parameters;
        ImageOptions options = request.options;
        this.transitionFactory = options.transitionFactory;
        this.precisionOverride = options.precisionOverride;
        this.sizeOverride = options.sizeOverride;
        this.scaleOverride = options.scaleOverride;
        this.precision = options.precision;
        this.scale = options.scale;
        this.memoryCachePolicy = request.memoryCachePolicy;
    }

    public final ConstraintState build() {
        Object data = this.data;
        // A null data value is replaced by NoData.VALUE.
        Object resolvedData = data == null ? NoData.VALUE : data;
        ResultDefaults target = this.target;
        Map map = this.parameters;
        if (Objects2.areEqual(map, Boolean.FALSE)) {
            map = AppHelpers.toReadOnlyMap(ArchiveIcons.copyOf(map));
        } else if (map == null) {
            throw new AssertionError();
        }
        // The file access setting comes only from the defaults; no override field exists for it.
        Defaults5 defaults5 = this.defaults;
        FileAccess fileAccess = defaults5.fileAccess;
        UiModifier transition = this.transitionFactory;
        if (transition == null) {
            transition = Transitions.NONE;
        }
        UiModifier precisionOverride = this.precisionOverride;
        // With precisionOverride unset, interceptorContext comes from the defaults; with it set,
        // the override wins. The same rule applies to the size and scale overrides just below.
        UiModifier interceptorContext = precisionOverride == null ? this.defaults.interceptorContext : precisionOverride;
        UiModifier sizeOverride = this.sizeOverride;
        UiModifier fetcherContext = sizeOverride == null ? this.defaults.fetcherContext : sizeOverride;
        FileSystem scaleOverride = this.scaleOverride;
        FileSystem sizeResolver = scaleOverride == null ? this.defaults.sizeResolver : scaleOverride;
        ContentFit precision = this.precision;
        if (precision == null) {
            precision = ContentFit.FIT;
        }
        SizeMatch scale = this.scale;
        if (scale == null) {
            scale = SizeMatch.EXACT;
        }
        MemoryCachePolicy memoryCachePolicy = this.memoryCachePolicy;
        // A null memory cache policy throws AssertionError instead of falling back to a default.
        if (memoryCachePolicy == null) {
            throw new AssertionError();
        }
        // The options record the raw fields, nulls included, not the resolved values passed beside
        // them. Rebuilding from the result therefore repeats the same fallbacks.
        ImageOptions options = new ImageOptions(this.transitionFactory, this.precisionOverride, this.sizeOverride, this.scaleOverride, this.precision, this.scale);
        Defaults5 requestDefaults = this.defaults;
        // All three cache policies are fixed to ENABLED here, whatever the builder holds.
        return new ConstraintState(this.context, resolvedData, target, map, fileAccess, transition, interceptorContext, fetcherContext, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED, sizeResolver, precision, scale, memoryCachePolicy, options, requestDefaults);
    }

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = Defaults5.DEFAULT;
        this.data = null;
        this.target = null;
        this.parameters = ParameterDefaults.EMPTY;
        this.transitionFactory = null;
        this.precisionOverride = null;
        this.sizeOverride = null;
        this.scaleOverride = null;
        this.precision = null;
        this.scale = null;
        this.memoryCachePolicy = MemoryCachePolicy.DEFAULT;
    }
}
