/*
 * Composable lambda that draws part of a settings section, chosen by kind. Kind 0 draws the title
 * at 15sp in onSurface and the subtitle at 13sp in onSurfaceVariant. Any other kind draws the
 * footer at 11sp and, only when the section's count is positive, a padded icon on a
 * primary-colored background. Colors come from ThemeLocals.colorProviders, read through the
 * composer.
 */
package unnamed;

public final class SectionContent implements ComposableFunction {
    public final byte kind;
    public final SettingsSection section;

    public SectionContent(SettingsSection settingsSection, byte kind) {
        this.kind = kind;
        this.section = settingsSection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                columnScope.getClass();
                // Only the title passes a FontWeight.
                TrashComponents.rememberHolder(this.section.title, null, new TextStyle2(((ColorProviders) composer.consume(ThemeLocals.colorProviders)).onSurface, new TextUnit(UnitConverter.toSp(15)), new FontWeight(), 120), 1, composer, 3072, 2);
                TrashComponents.rememberHolder(this.section.subtitle, null, new TextStyle2(((ColorProviders) composer.consume(ThemeLocals.colorProviders)).onSurfaceVariant, new TextUnit(UnitConverter.toSp(13)), null, 124), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                columnScope2.getClass();
                TrashComponents.rememberHolder(this.section.footer, null, new TextStyle2(((ColorProviders) composer2.consume(ThemeLocals.colorProviders)).onSurfaceVariant, new TextUnit(UnitConverter.toSp(11)), null, 124), 1, composer2, 3072, 2);
                // The two branches open replaceable groups with different keys, so the composer
                // can tell whether the icon is present; one endReplaceableGroup closes whichever
                // group was opened.
                if (this.section.count > 0) {
                    composer2.startReplaceableGroup(2062632358);
                    ComposableLambdas.drawIcon(PeopleIcons.padded(Modifiers.background(SettingsUiKt.createSizedValue(8.0f), ((ColorProviders) composer2.consume(ThemeLocals.colorProviders)).primary), 4.0f), null, ComposableLambdas.iconContent, composer2, 384, 2);
                } else {
                    composer2.startReplaceableGroup(2056168548);
                }
                composer2.endReplaceableGroup(false);
                return Unit.INSTANCE;
        }
    }
}
