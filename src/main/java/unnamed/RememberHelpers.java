/*
 * Gives a ModifierSpec for an arrangement and alignment: the default pair reuses one static
 * instance, any other pair is cached in the composer's remembered slot and rebuilt when judged
 * changed, each branch in its own replace group.
 */
package unnamed;

public abstract class RememberHelpers {
    public static final ModifierSpec defaultSpec = new ModifierSpec(ArchiveIcons.defaultArrangement, NotificationHelper.defaultAlignment);

    public static final ModifierSpec rememberSpec(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int i) {
        // the default pair shares one cached instance
        if (arrangement.equals(ArchiveIcons.defaultArrangement) && alignment.equals(NotificationHelper.defaultAlignment)) {
            composer.startReplaceGroup(346089448);
            composer.endReplaceGroup(false);
            return defaultSpec;
        }
        composer.startReplaceGroup(346143295);
        // For i 0 both arguments are checked with composer.changed; i & 6 equal to 4 or i & 0x30
        // equal to 32 forces a new spec without asking.
        int invalid = ((((i & 0xe) ^ 6) > 4 && composer.changed(arrangement)) || (i & 6) == 4 ? 1 : 0)
                | (((((i & 0x70) ^ 0x30) <= 32 || !composer.changed(alignment)) && (i & 0x30) != 32) ? 0 : 1);
        Object O = composer.rememberedValue();
        if (invalid != 0 || O == ComposerEmpty.EMPTY) {
            O = new ModifierSpec(arrangement, alignment);
            composer.updateRememberedValue(O);
        }
        ModifierSpec spec = (ModifierSpec) O;
        composer.endReplaceGroup(false);
        return spec;
    }
}
