/*
 * Composable content that renders a notice text whose semantics carry a remembered click listener.
 * Both branches pad the modifier by 14 and 8 and re-create the listener only when enabled, onClick
 * or label changed or nothing is remembered. They then pass onClick, the semantics modifier and
 * the color scheme holder to NoticeText.render. The kind byte only chooses the listener variant.
 */
package unnamed;

public final class IconLambda implements Function2 {
    public final byte kind;
    public final boolean enabled;
    public final TextBuffer onClick;
    public final String label;
    public final ColorSchemeHolder modifier;

    public IconLambda(boolean enabled, TextBuffer onClick, String label, ColorSchemeHolder modifier, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Object comparisonOnClick;

        // Any nonzero kind takes this branch and builds the listener with variant 1; kind 0 falls
        // through to an otherwise identical path with variant 0.
        if (kind != 0) {
            Composer composer = (Composer) p1;
            int hash = (int) p2;
            comparisonOnClick = Unit.INSTANCE;
            // The arguments come from bit 0 of hash and from whether its low two bits equal 2; for
            // example, hash 2 yields 0 and false, and hash 3 yields 1 and true.
            if (composer.shouldExecute(hash & 1, (hash & 3) != 2)) {
                CalendarUtils emptyValue = ComposerEmpty.INSTANCE;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                Modifier3 combinedModifier = androidx.compose.foundation.layout.b.h(companion, 14.0F, 8.0F);
                boolean enabled = this.enabled;
                // The |= operator does not short-circuit, so all three changed calls run on every
                // pass even once one has reported a change.
                boolean composerChanged = composer.changed(enabled);
                TextBuffer onClick = this.onClick;
                composerChanged |= composer.changed(onClick);
                String label = this.label;
                composerChanged |= composer.changed(label);
                Object value = composer.rememberedValue();
                // A new listener replaces the remembered one whenever a captured input changed or
                // the slot is still empty, so the listener always holds the current enabled,
                // onClick and label.
                if (composerChanged || value == emptyValue) {
                    Object newLambda = new IconClickListener(enabled, onClick, label, (byte) 1);
                    composer.updateRememberedValue(newLambda);
                    value = newLambda;
                }
                ColorSchemeHolder colorSchemeHolder = this.modifier;
                NoticeText.render(onClick, SemanticsModifiers.semantics(combinedModifier, false, (Function1) value), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, colorSchemeHolder, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return comparisonOnClick;
        }

        Composer composer = (Composer) p1;
        int hash = (int) p2;
        comparisonOnClick = Unit.INSTANCE;
        if (composer.shouldExecute(hash & 1, (hash & 3) != 2)) {
            CalendarUtils emptyValue = ComposerEmpty.INSTANCE;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier3 combinedModifier = androidx.compose.foundation.layout.b.h(companion, 14.0F, 8.0F);
            boolean enabled = this.enabled;
            boolean composerChanged = composer.changed(enabled);
            TextBuffer onClick = this.onClick;
            composerChanged |= composer.changed(onClick);
            String label = this.label;
            composerChanged |= composer.changed(label);
            Object value = composer.rememberedValue();
            if (composerChanged || value == emptyValue) {
                // This is the same as the nonzero branch except that the listener is built with
                // variant 0.
                Object newLambda = new IconClickListener(enabled, onClick, label, (byte) 0);
                composer.updateRememberedValue(newLambda);
                value = newLambda;
            }
            ColorSchemeHolder colorSchemeHolder = this.modifier;
            NoticeText.render(onClick, SemanticsModifiers.semantics(combinedModifier, false, (Function1) value), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, colorSchemeHolder, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return comparisonOnClick;
    }
}
