/*
 * Returns a measure policy for a spacing and color holder: the shared default when both match the
 * defaults, otherwise an instance remembered in the composer and rebuilt only when an argument
 * changed or nothing is remembered yet.
 */
package unnamed;

public abstract class ComposableCache {
    public static final SizedPolicy DefaultMeasurePolicy = new SizedPolicy(ArchiveIcons.DEFAULT_SPACING, NotificationHelper.DEFAULT_ALIGNMENT);

    public static final SizedPolicy rememberSizedPolicy(SpacingRule spacing, ColorHolder colorHolder, Composer composer, int i) {
        SizedPolicy policy;
        if (spacing.equals(ArchiveIcons.DEFAULT_SPACING) && Objects2.areEqual(colorHolder, NotificationHelper.DEFAULT_ALIGNMENT)) {
            composer.startGroup(-848964613);
            composer.endGroup(false);
            return DefaultMeasurePolicy;
        }
        // Each branch opens and closes its own group before returning. Example for the flags
        // below: i = 4 marks spacing changed without asking the composer; i = 2 gives (2 ^ 6) = 4,
        // not above 4, and (2 & 6) != 4, so spacing counts as unchanged.
        composer.startGroup(-848913742);
        // Bits of i tell whether an argument is already known to be changed or unchanged
        int changed = ((((i & 14) ^ 6) > 4 && composer.changed(spacing)) || (i & 6) == 4 ? 1 : 0)
                | ((((i & 112) ^ 48) <= 32 || !composer.changed(colorHolder)) && (i & 48) != 32 ? 0 : 1);
        Object cached = composer.rememberedValue();
        if (changed != 0 || cached == ComposerEmpty.EMPTY) {
            cached = new SizedPolicy(spacing, colorHolder);
            composer.updateRememberedValue(cached);
        }
        policy = (SizedPolicy) cached;
        composer.endGroup(false);
        return policy;
    }
}
