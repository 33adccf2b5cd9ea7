/*
 * Groups twenty-seven ColorProvider values into one scheme object, and DEFAULT fills each slot
 * from a glance color resource. Every field is final and set once by the constructor, so an
 * instance's references never change. equals, hashCode and toString all walk the same fields in
 * declaration order. Adding or removing a color therefore means changing the field list, the
 * constructor, DEFAULT and all three methods together.
 */
package unnamed;

import com.bravotro.messages.R;

/**
 * Holds the color providers of a widget color scheme.
 */
public final class ColorProviders {
    /**
     * Arguments are positional and follow the constructor's order, in which errorContainer comes
     * before onError, so each resource must stay in its slot. Every argument here is a
     * ResourceColorProvider built from an R.color resource id, one per field.
     */
    public static final ColorProviders DEFAULT = new ColorProviders(
            new ResourceColorProvider(R.color.glance_colorPrimary),
            new ResourceColorProvider(R.color.glance_colorOnPrimary),
            new ResourceColorProvider(R.color.glance_colorPrimaryContainer),
            new ResourceColorProvider(R.color.glance_colorOnPrimaryContainer),
            new ResourceColorProvider(R.color.glance_colorSecondary),
            new ResourceColorProvider(R.color.glance_colorOnSecondary),
            new ResourceColorProvider(R.color.glance_colorSecondaryContainer),
            new ResourceColorProvider(R.color.glance_colorOnSecondaryContainer),
            new ResourceColorProvider(R.color.glance_colorTertiary),
            new ResourceColorProvider(R.color.glance_colorOnTertiary),
            new ResourceColorProvider(R.color.glance_colorTertiaryContainer),
            new ResourceColorProvider(R.color.glance_colorOnTertiaryContainer),
            new ResourceColorProvider(R.color.glance_colorError),
            new ResourceColorProvider(R.color.glance_colorErrorContainer),
            new ResourceColorProvider(R.color.glance_colorOnError),
            new ResourceColorProvider(R.color.glance_colorOnErrorContainer),
            new ResourceColorProvider(R.color.glance_colorBackground),
            new ResourceColorProvider(R.color.glance_colorOnBackground),
            new ResourceColorProvider(R.color.glance_colorSurface),
            new ResourceColorProvider(R.color.glance_colorOnSurface),
            new ResourceColorProvider(R.color.glance_colorSurfaceVariant),
            new ResourceColorProvider(R.color.glance_colorOnSurfaceVariant),
            new ResourceColorProvider(R.color.glance_colorOutline),
            new ResourceColorProvider(R.color.glance_colorOnSurfaceInverse),
            new ResourceColorProvider(R.color.glance_colorSurfaceInverse),
            new ResourceColorProvider(R.color.glance_colorPrimaryInverse),
            new ResourceColorProvider(R.color.glance_colorWidgetBackground));
    public final ColorProvider primary;
    public final ColorProvider onPrimary;
    public final ColorProvider primaryContainer;
    public final ColorProvider onPrimaryContainer;
    public final ColorProvider secondary;
    public final ColorProvider onSecondary;
    public final ColorProvider secondaryContainer;
    public final ColorProvider onSecondaryContainer;
    public final ColorProvider tertiary;
    public final ColorProvider onTertiary;
    public final ColorProvider tertiaryContainer;
    public final ColorProvider onTertiaryContainer;
    public final ColorProvider error;
    public final ColorProvider errorContainer;
    public final ColorProvider onError;
    public final ColorProvider onErrorContainer;
    public final ColorProvider background;
    public final ColorProvider onBackground;
    public final ColorProvider surface;
    public final ColorProvider onSurface;
    public final ColorProvider surfaceVariant;
    public final ColorProvider onSurfaceVariant;
    public final ColorProvider outline;
    /**
     * The inverse fields take resources named in suffix form. inverseOnSurface gets
     * glance_colorOnSurfaceInverse, inverseSurface gets glance_colorSurfaceInverse and
     * inversePrimary gets glance_colorPrimaryInverse.
     */
    public final ColorProvider inverseOnSurface;
    public final ColorProvider inverseSurface;
    public final ColorProvider inversePrimary;
    public final ColorProvider widgetBackground;

    /**
     * Stores each argument without checks. equals and hashCode call methods on every field, so
     * each provider must be non-null for those methods to work.
     */
    public ColorProviders(ColorProvider primary, ColorProvider onPrimary, ColorProvider primaryContainer,
            ColorProvider onPrimaryContainer, ColorProvider secondary, ColorProvider onSecondary,
            ColorProvider secondaryContainer, ColorProvider onSecondaryContainer, ColorProvider tertiary,
            ColorProvider onTertiary, ColorProvider tertiaryContainer, ColorProvider onTertiaryContainer,
            ColorProvider error, ColorProvider errorContainer, ColorProvider onError,
            ColorProvider onErrorContainer, ColorProvider background, ColorProvider onBackground,
            ColorProvider surface, ColorProvider onSurface, ColorProvider surfaceVariant,
            ColorProvider onSurfaceVariant, ColorProvider outline, ColorProvider inverseOnSurface,
            ColorProvider inverseSurface, ColorProvider inversePrimary, ColorProvider widgetBackground) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.errorContainer = errorContainer;
        this.onError = onError;
        this.onErrorContainer = onErrorContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.inverseOnSurface = inverseOnSurface;
        this.inverseSurface = inverseSurface;
        this.inversePrimary = inversePrimary;
        this.widgetBackground = widgetBackground;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. Otherwise the other object must have exactly the same runtime
        // class, which also rejects null, and all 27 providers must be pairwise equal under each
        // provider's own equals. The && chain stops at the first mismatch.
        if (this != other) {
            if (getClass().equals(other != null ? other.getClass() : null)) {
                ColorProviders that = (ColorProviders) other;
                if (primary.equals(that.primary) && onPrimary.equals(that.onPrimary)
                        && primaryContainer.equals(that.primaryContainer)
                        && onPrimaryContainer.equals(that.onPrimaryContainer) && secondary.equals(that.secondary)
                        && onSecondary.equals(that.onSecondary) && secondaryContainer.equals(that.secondaryContainer)
                        && onSecondaryContainer.equals(that.onSecondaryContainer) && tertiary.equals(that.tertiary)
                        && onTertiary.equals(that.onTertiary) && tertiaryContainer.equals(that.tertiaryContainer)
                        && onTertiaryContainer.equals(that.onTertiaryContainer) && error.equals(that.error)
                        && errorContainer.equals(that.errorContainer) && onError.equals(that.onError)
                        && onErrorContainer.equals(that.onErrorContainer) && background.equals(that.background)
                        && onBackground.equals(that.onBackground) && surface.equals(that.surface)
                        && onSurface.equals(that.onSurface) && surfaceVariant.equals(that.surfaceVariant)
                        && onSurfaceVariant.equals(that.onSurfaceVariant) && outline.equals(that.outline)
                        && inverseOnSurface.equals(that.inverseOnSurface) && inverseSurface.equals(that.inverseSurface)
                        && inversePrimary.equals(that.inversePrimary)
                        && widgetBackground.equals(that.widgetBackground)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from primary's hash times 31, then folds in the next 25 fields one at a time with
        // StdHelpers.accumulateHash and multiplier 31. widgetBackground's hash is added last
        // without a further multiply. It reads the same fields as equals, so equal schemes hash
        // alike, and reordering these lines changes the hash values.
        int result = primary.hashCode() * 31;
        result = StdHelpers.accumulateHash(onPrimary, result, 31);
        result = StdHelpers.accumulateHash(primaryContainer, result, 31);
        result = StdHelpers.accumulateHash(onPrimaryContainer, result, 31);
        result = StdHelpers.accumulateHash(secondary, result, 31);
        result = StdHelpers.accumulateHash(onSecondary, result, 31);
        result = StdHelpers.accumulateHash(secondaryContainer, result, 31);
        result = StdHelpers.accumulateHash(onSecondaryContainer, result, 31);
        result = StdHelpers.accumulateHash(tertiary, result, 31);
        result = StdHelpers.accumulateHash(onTertiary, result, 31);
        result = StdHelpers.accumulateHash(tertiaryContainer, result, 31);
        result = StdHelpers.accumulateHash(onTertiaryContainer, result, 31);
        result = StdHelpers.accumulateHash(error, result, 31);
        result = StdHelpers.accumulateHash(errorContainer, result, 31);
        result = StdHelpers.accumulateHash(onError, result, 31);
        result = StdHelpers.accumulateHash(onErrorContainer, result, 31);
        result = StdHelpers.accumulateHash(background, result, 31);
        result = StdHelpers.accumulateHash(onBackground, result, 31);
        result = StdHelpers.accumulateHash(surface, result, 31);
        result = StdHelpers.accumulateHash(onSurface, result, 31);
        result = StdHelpers.accumulateHash(surfaceVariant, result, 31);
        result = StdHelpers.accumulateHash(onSurfaceVariant, result, 31);
        result = StdHelpers.accumulateHash(outline, result, 31);
        result = StdHelpers.accumulateHash(inverseOnSurface, result, 31);
        result = StdHelpers.accumulateHash(inverseSurface, result, 31);
        result = StdHelpers.accumulateHash(inversePrimary, result, 31);
        return widgetBackground.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, using each provider's own
        // toString.
        return "ColorProviders(primary=" + primary + ", onPrimary=" + onPrimary + ", primaryContainer="
                + primaryContainer + ", onPrimaryContainer=" + onPrimaryContainer + ", secondary=" + secondary
                + ", onSecondary=" + onSecondary + ", secondaryContainer=" + secondaryContainer
                + ", onSecondaryContainer=" + onSecondaryContainer + ", tertiary=" + tertiary + ", onTertiary="
                + onTertiary + ", tertiaryContainer=" + tertiaryContainer + ", onTertiaryContainer="
                + onTertiaryContainer + ", error=" + error + ", errorContainer=" + errorContainer + ", onError="
                + onError + ", onErrorContainer=" + onErrorContainer + ", background=" + background
                + ", onBackground=" + onBackground + ", surface=" + surface + ", onSurface=" + onSurface
                + ", surfaceVariant=" + surfaceVariant + ", onSurfaceVariant=" + onSurfaceVariant + ", outline="
                + outline + ", inverseOnSurface=" + inverseOnSurface + ", inverseSurface=" + inverseSurface
                + ", inversePrimary=" + inversePrimary + ", widgetBackground=" + widgetBackground + ")";
    }
}
