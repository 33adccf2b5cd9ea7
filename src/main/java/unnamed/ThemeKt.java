/*
 * Builds five fixed color schemes once in a static block and supplies the AppTheme composable that
 * chooses among them. AppTheme resolves dark mode with isDarkTheme and picks a scheme with
 * selectColorScheme, which is fed by dynamicColorScheme; that call yields null outside the dynamic
 * path. AppTheme also remembers a typography built from the chosen font family, and a density
 * whose font scale is multiplied by the accessibility percent. It then provides that density and
 * two contrast flags, and composes the content inside ThemeContent with the scheme and typography.
 * getBackgroundColor and getOutlineColor pick a scheme field by the luminance of another color.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

/**
 * Holds only static members and cannot be instantiated itself. Every scheme field is assigned
 * during class initialization, before any method here can read it.
 */
public abstract class ThemeKt {
    /**
     * Each scheme is built once, and selectColorScheme hands out these same shared instances on
     * every call rather than new ones.
     */
    public static final ThemeColors lightColorScheme;
    public static final ThemeColors darkColorScheme;
    /**
     * Uses the same primary, secondary and tertiary literals as the dark scheme, but its own
     * container, background and surface values.
     */
    public static final ThemeColors amoledColorScheme;
    public static final ThemeColors lightHighContrastColorScheme;
    public static final ThemeColors darkHighContrastColorScheme;
    public static final long defaultSeedColor;
    public static final FontWeight defaultFontWeight;

    static {
        // Each color starts as an ARGB literal passed through ColorOps.ofArgb. The builder takes
        // them positionally, so the argument order, not the local names, decides which slot each
        // value fills.
        long lightPrimary = ColorOps.ofArgb(4278933456L);
        long lightOnPrimary = ColorOps.ofArgb(4294967295L);
        long lightPrimaryContainer = ColorOps.ofArgb(4292076541L);
        long lightOnPrimaryContainer = ColorOps.ofArgb(4278459977L);
        long lightInversePrimary = ColorOps.ofArgb(4289251322L);
        long lightSecondary = ColorOps.ofArgb(4283915889L);
        long lightOnSecondary = ColorOps.ofArgb(4294967295L);
        long lightSecondaryContainer = ColorOps.ofArgb(4292600569L);
        long lightOnSecondaryContainer = ColorOps.ofArgb(4279507756L);
        long lightTertiary = ColorOps.ofArgb(4281819534L);
        long lightOnTertiary = ColorOps.ofArgb(4294967295L);
        long lightTertiaryContainer = ColorOps.ofArgb(4292011263L);
        long lightOnTertiaryContainer = ColorOps.ofArgb(4278197304L);
        long lightError = ColorOps.ofArgb(4290386458L);
        long lightOnError = ColorOps.ofArgb(4294967295L);
        long lightErrorContainer = ColorOps.ofArgb(4294957782L);
        long lightOnErrorContainer = ColorOps.ofArgb(4282449922L);
        long lightBackground = ColorOps.ofArgb(4294507004L);
        long lightOnBackground = ColorOps.ofArgb(4280229663L);
        // lightSurface reuses lightBackground's literal, and lightOnSurface reuses
        // lightOnBackground's, so the two roles render alike in this scheme.
        long lightSurface = ColorOps.ofArgb(4294507004L);
        long lightOnSurface = ColorOps.ofArgb(4280229663L);
        long lightSurfaceVariant = ColorOps.ofArgb(4292993772L);
        long lightOnSurfaceVariant = ColorOps.ofArgb(4282664774L);
        long lightOutline = ColorOps.ofArgb(4285822847L);
        long lightOutlineVariant = ColorOps.ofArgb(4291086032L);
        long lightScrim = ColorOps.ofArgb(4278190080L);
        long lightInverseSurface = ColorOps.ofArgb(4281217078L);
        long lightInverseOnSurface = ColorOps.ofArgb(4293980407L);
        long lightSurfaceDim = ColorOps.ofArgb(4292401888L);
        long lightSurfaceBright = ColorOps.ofArgb(4294769918L);
        long lightSurfaceContainerLowest = ColorOps.ofArgb(4294967295L);
        long lightSurfaceContainerLow = ColorOps.ofArgb(4294112249L);
        // the mask 524288 leaves the 0L argument at its default
        lightColorScheme = ColorSchemeBuilders.light(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer,
                lightInversePrimary, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer,
                lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground,
                lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L,
                lightInverseSurface, lightInverseOnSurface, lightError, lightOnError, lightErrorContainer,
                lightOnErrorContainer, lightOutline, lightOutlineVariant, lightScrim, lightSurfaceBright,
                ColorOps.ofArgb(4293717235L), ColorOps.ofArgb(4293322733L), ColorOps.ofArgb(4292993768L),
                lightSurfaceContainerLow, lightSurfaceContainerLowest, lightSurfaceDim, 524288, 0);

        // The dark palette goes through ColorSchemeBuilders.dark, called with one argument fewer
        // at the end than the light calls. darkPrimary reuses lightInversePrimary's literal and
        // darkInversePrimary reuses lightPrimary's, so each palette's inverse primary is the
        // other's primary.
        long darkPrimary = ColorOps.ofArgb(4289251322L);
        long darkOnPrimary = ColorOps.ofArgb(4278595183L);
        long darkPrimaryContainer = ColorOps.ofArgb(4278731424L);
        long darkOnPrimaryContainer = ColorOps.ofArgb(4292076541L);
        long darkInversePrimary = ColorOps.ofArgb(4278933456L);
        long darkSecondary = ColorOps.ofArgb(4290758364L);
        long darkOnSecondary = ColorOps.ofArgb(4280889409L);
        long darkSecondaryContainer = ColorOps.ofArgb(4282271577L);
        long darkOnSecondaryContainer = ColorOps.ofArgb(4292535033L);
        long darkTertiary = ColorOps.ofArgb(4288858879L);
        long darkOnTertiary = ColorOps.ofArgb(4278202715L);
        long darkTertiaryContainer = ColorOps.ofArgb(4280109429L);
        long darkOnTertiaryContainer = ColorOps.ofArgb(4292011263L);
        long darkError = ColorOps.ofArgb(4294948011L);
        long darkOnError = ColorOps.ofArgb(4285071365L);
        long darkErrorContainer = ColorOps.ofArgb(4287823882L);
        long darkOnErrorContainer = ColorOps.ofArgb(4294957782L);
        long darkBackground = ColorOps.ofArgb(4279440148L);
        long darkOnBackground = ColorOps.ofArgb(4293125091L);
        long darkSurface = ColorOps.ofArgb(4279440148L);
        long darkOnSurface = ColorOps.ofArgb(4293125091L);
        long darkSurfaceVariant = ColorOps.ofArgb(4282664783L);
        long darkOnSurfaceVariant = ColorOps.ofArgb(4291086277L);
        long darkOutline = ColorOps.ofArgb(4287533209L);
        long darkOutlineVariant = ColorOps.ofArgb(4282664782L);
        long darkScrim = ColorOps.ofArgb(4278190080L);
        long darkInverseSurface = ColorOps.ofArgb(4293124838L);
        long darkInverseOnSurface = ColorOps.ofArgb(4281217078L);
        // darkSurfaceDim shares its literal with darkBackground and darkSurface.
        long darkSurfaceDim = ColorOps.ofArgb(4279440148L);
        long darkSurfaceBright = ColorOps.ofArgb(4281940284L);
        long darkSurfaceContainerLowest = ColorOps.ofArgb(4279111185L);
        long darkSurfaceContainerLow = ColorOps.ofArgb(4279966493L);
        darkColorScheme = ColorSchemeBuilders.dark(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer,
                darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer,
                darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground,
                darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L,
                darkInverseSurface, darkInverseOnSurface, darkError, darkOnError, darkErrorContainer,
                darkOnErrorContainer, darkOutline, darkOutlineVariant, darkScrim, darkSurfaceBright,
                ColorOps.ofArgb(4280164128L), ColorOps.ofArgb(4280822060L), ColorOps.ofArgb(4281546039L),
                darkSurfaceContainerLow, darkSurfaceContainerLowest, darkSurfaceDim, 524288);

        // The amoled variant is also built with the dark builder; its background, surface, surface
        // dim, lowest container and scrim all use one shared literal.
        long amoledPrimary = ColorOps.ofArgb(4289251322L);
        long amoledOnPrimary = ColorOps.ofArgb(4278595183L);
        long amoledPrimaryContainer = ColorOps.ofArgb(4278861199L);
        long amoledOnPrimaryContainer = ColorOps.ofArgb(4292076541L);
        long amoledInversePrimary = ColorOps.ofArgb(4278933456L);
        long amoledSecondary = ColorOps.ofArgb(4290758364L);
        long amoledOnSecondary = ColorOps.ofArgb(4280889409L);
        long amoledSecondaryContainer = ColorOps.ofArgb(4281547337L);
        long amoledOnSecondaryContainer = ColorOps.ofArgb(4292535033L);
        long amoledTertiary = ColorOps.ofArgb(4288858879L);
        long amoledOnTertiary = ColorOps.ofArgb(4278202715L);
        long amoledTertiaryContainer = ColorOps.ofArgb(4279515484L);
        long amoledOnTertiaryContainer = ColorOps.ofArgb(4292011263L);
        long amoledError = ColorOps.ofArgb(4294948011L);
        long amoledOnError = ColorOps.ofArgb(4285071365L);
        long amoledErrorContainer = ColorOps.ofArgb(4286186761L);
        long amoledOnErrorContainer = ColorOps.ofArgb(4294957782L);
        long amoledBackground = ColorOps.ofArgb(4278190080L);
        long amoledOnBackground = ColorOps.ofArgb(4293125091L);
        long amoledSurface = ColorOps.ofArgb(4278190080L);
        long amoledOnSurface = ColorOps.ofArgb(4293125091L);
        long amoledSurfaceVariant = ColorOps.ofArgb(4282006853L);
        long amoledOnSurfaceVariant = ColorOps.ofArgb(4291086277L);
        long amoledOutline = ColorOps.ofArgb(4287533209L);
        long amoledOutlineVariant = ColorOps.ofArgb(4282006852L);
        long amoledScrim = ColorOps.ofArgb(4278190080L);
        long amoledInverseSurface = ColorOps.ofArgb(4293124838L);
        long amoledInverseOnSurface = ColorOps.ofArgb(4281217078L);
        long amoledSurfaceDim = ColorOps.ofArgb(4278190080L);
        long amoledSurfaceBright = ColorOps.ofArgb(4281216558L);
        long amoledSurfaceContainerLowest = ColorOps.ofArgb(4278190080L);
        long amoledSurfaceContainerLow = ColorOps.ofArgb(4278913803L);
        amoledColorScheme = ColorSchemeBuilders.dark(amoledPrimary, amoledOnPrimary, amoledPrimaryContainer,
                amoledOnPrimaryContainer, amoledInversePrimary, amoledSecondary, amoledOnSecondary,
                amoledSecondaryContainer, amoledOnSecondaryContainer, amoledTertiary, amoledOnTertiary,
                amoledTertiaryContainer, amoledOnTertiaryContainer, amoledBackground, amoledOnBackground, amoledSurface,
                amoledOnSurface, amoledSurfaceVariant, amoledOnSurfaceVariant, 0L, amoledInverseSurface,
                amoledInverseOnSurface, amoledError, amoledOnError, amoledErrorContainer, amoledOnErrorContainer,
                amoledOutline, amoledOutlineVariant, amoledScrim, amoledSurfaceBright, ColorOps.ofArgb(4279308561L),
                ColorOps.ofArgb(4279834905L), ColorOps.ofArgb(4280492835L), amoledSurfaceContainerLow,
                amoledSurfaceContainerLowest, amoledSurfaceDim, 524288);

        // High-contrast light reuses the light builder; here primary and inverse primary share one
        // literal, unlike the regular light scheme where they differ.
        long hcLightPrimary = ColorOps.ofArgb(4278205583L);
        long hcLightOnPrimary = ColorOps.ofArgb(4294967295L);
        long hcLightPrimaryContainer = ColorOps.ofArgb(4290499583L);
        long hcLightOnPrimaryContainer = ColorOps.ofArgb(4278190080L);
        long hcLightInversePrimary = ColorOps.ofArgb(4278205583L);
        long hcLightSecondary = ColorOps.ofArgb(4282074195L);
        long hcLightOnSecondary = ColorOps.ofArgb(4294967295L);
        long hcLightSecondaryContainer = ColorOps.ofArgb(4292338431L);
        long hcLightOnSecondaryContainer = ColorOps.ofArgb(4278190080L);
        long hcLightTertiary = ColorOps.ofArgb(4280239988L);
        long hcLightOnTertiary = ColorOps.ofArgb(4294967295L);
        long hcLightTertiaryContainer = ColorOps.ofArgb(4291814655L);
        long hcLightOnTertiaryContainer = ColorOps.ofArgb(4278190080L);
        long hcLightError = ColorOps.ofArgb(4287365129L);
        long hcLightOnError = ColorOps.ofArgb(4294967295L);
        long hcLightErrorContainer = ColorOps.ofArgb(4294957782L);
        long hcLightOnErrorContainer = ColorOps.ofArgb(4280942592L);
        long hcLightBackground = ColorOps.ofArgb(4294967295L);
        long hcLightOnBackground = ColorOps.ofArgb(4278190080L);
        long hcLightSurface = ColorOps.ofArgb(4294967295L);
        long hcLightOnSurface = ColorOps.ofArgb(4278190080L);
        long hcLightSurfaceVariant = ColorOps.ofArgb(4292731371L);
        long hcLightOnSurfaceVariant = ColorOps.ofArgb(4279901214L);
        long hcLightOutline = ColorOps.ofArgb(4282006852L);
        long hcLightOutlineVariant = ColorOps.ofArgb(4284112486L);
        long hcLightScrim = ColorOps.ofArgb(4278190080L);
        long hcLightInverseSurface = ColorOps.ofArgb(4281217078L);
        long hcLightInverseOnSurface = ColorOps.ofArgb(4294967295L);
        long hcLightSurfaceDim = ColorOps.ofArgb(4292401888L);
        long hcLightSurfaceBright = ColorOps.ofArgb(4294967295L);
        long hcLightSurfaceContainerLowest = ColorOps.ofArgb(4294967295L);
        long hcLightSurfaceContainerLow = ColorOps.ofArgb(4294112249L);
        lightHighContrastColorScheme = ColorSchemeBuilders.light(hcLightPrimary, hcLightOnPrimary, hcLightPrimaryContainer,
                hcLightOnPrimaryContainer, hcLightInversePrimary, hcLightSecondary, hcLightOnSecondary,
                hcLightSecondaryContainer, hcLightOnSecondaryContainer, hcLightTertiary, hcLightOnTertiary,
                hcLightTertiaryContainer, hcLightOnTertiaryContainer, hcLightBackground, hcLightOnBackground,
                hcLightSurface, hcLightOnSurface, hcLightSurfaceVariant, hcLightOnSurfaceVariant, 0L,
                hcLightInverseSurface, hcLightInverseOnSurface, hcLightError, hcLightOnError, hcLightErrorContainer,
                hcLightOnErrorContainer, hcLightOutline, hcLightOutlineVariant, hcLightScrim, hcLightSurfaceBright,
                ColorOps.ofArgb(4293717235L), ColorOps.ofArgb(4293322733L), ColorOps.ofArgb(4292993768L),
                hcLightSurfaceContainerLow, hcLightSurfaceContainerLowest, hcLightSurfaceDim, 524288, 0);

        // High-contrast dark also gives primary and inverse primary the same literal; its
        // background, surface, dim and lowest container match its scrim literal.
        long hcDarkPrimary = ColorOps.ofArgb(4292273151L);
        long hcDarkOnPrimary = ColorOps.ofArgb(4278190080L);
        long hcDarkPrimaryContainer = ColorOps.ofArgb(4289251322L);
        long hcDarkOnPrimaryContainer = ColorOps.ofArgb(4278190080L);
        long hcDarkInversePrimary = ColorOps.ofArgb(4292273151L);
        long hcDarkSecondary = ColorOps.ofArgb(4292731890L);
        long hcDarkOnSecondary = ColorOps.ofArgb(4278190080L);
        long hcDarkSecondaryContainer = ColorOps.ofArgb(4282074195L);
        long hcDarkOnSecondaryContainer = ColorOps.ofArgb(4294967295L);
        long hcDarkTertiary = ColorOps.ofArgb(4291814655L);
        long hcDarkOnTertiary = ColorOps.ofArgb(4278190080L);
        long hcDarkTertiaryContainer = ColorOps.ofArgb(4280239988L);
        long hcDarkOnTertiaryContainer = ColorOps.ofArgb(4294967295L);
        long hcDarkError = ColorOps.ofArgb(4294957782L);
        long hcDarkOnError = ColorOps.ofArgb(4278190080L);
        long hcDarkErrorContainer = ColorOps.ofArgb(4287823882L);
        long hcDarkOnErrorContainer = ColorOps.ofArgb(4294957782L);
        long hcDarkBackground = ColorOps.ofArgb(4278190080L);
        long hcDarkOnBackground = ColorOps.ofArgb(4294967295L);
        long hcDarkSurface = ColorOps.ofArgb(4278190080L);
        long hcDarkOnSurface = ColorOps.ofArgb(4294967295L);
        long hcDarkSurfaceVariant = ColorOps.ofArgb(4282664783L);
        long hcDarkOnSurfaceVariant = ColorOps.ofArgb(4293125091L);
        long hcDarkOutline = ColorOps.ofArgb(4289770427L);
        long hcDarkOutlineVariant = ColorOps.ofArgb(4287533209L);
        long hcDarkScrim = ColorOps.ofArgb(4278190080L);
        long hcDarkInverseSurface = ColorOps.ofArgb(4293124838L);
        long hcDarkInverseOnSurface = ColorOps.ofArgb(4278190080L);
        long hcDarkSurfaceDim = ColorOps.ofArgb(4278190080L);
        long hcDarkSurfaceBright = ColorOps.ofArgb(4281940284L);
        long hcDarkSurfaceContainerLowest = ColorOps.ofArgb(4278190080L);
        long hcDarkSurfaceContainerLow = ColorOps.ofArgb(4279111185L);
        darkHighContrastColorScheme = ColorSchemeBuilders.dark(hcDarkPrimary, hcDarkOnPrimary, hcDarkPrimaryContainer,
                hcDarkOnPrimaryContainer, hcDarkInversePrimary, hcDarkSecondary, hcDarkOnSecondary,
                hcDarkSecondaryContainer, hcDarkOnSecondaryContainer, hcDarkTertiary, hcDarkOnTertiary,
                hcDarkTertiaryContainer, hcDarkOnTertiaryContainer, hcDarkBackground, hcDarkOnBackground, hcDarkSurface,
                hcDarkOnSurface, hcDarkSurfaceVariant, hcDarkOnSurfaceVariant, 0L, hcDarkInverseSurface,
                hcDarkInverseOnSurface, hcDarkError, hcDarkOnError, hcDarkErrorContainer, hcDarkOnErrorContainer,
                hcDarkOutline, hcDarkOutlineVariant, hcDarkScrim, hcDarkSurfaceBright, ColorOps.ofArgb(4279966493L),
                ColorOps.ofArgb(4280822060L), ColorOps.ofArgb(4281546039L), hcDarkSurfaceContainerLow,
                hcDarkSurfaceContainerLowest, hcDarkSurfaceDim, 524288);

        // Holds the same literal as lightPrimary and darkInversePrimary.
        defaultSeedColor = ColorOps.ofArgb(4278933456L);
        defaultFontWeight = FontWeight.Medium;
    }

    /**
     * Composable entry point. themeMode and fontFamily are string keys, themeSettings carries the
     * accessibility switches, and $changed carries the caller's change bits. When the group ends,
     * it registers a ContentLambda holding the same four arguments and the original $changed as
     * the restart block.
     */
    public static final void AppTheme(String themeMode, String fontFamily, ThemeSettings themeSettings, ComposableContent content, Composer composer, int $changed) {
        // Opens the group that endRestartGroup closes at the end, and both the executing and the
        // skipping branch reach that call.
        composer.startGroup(-1679222024);
        // Each checked argument adds a 2-bit flag: themeMode adds 4 if changed and 2 if not,
        // fontFamily 32 or 16, and themeSettings 256 or 128. content is not checked here. For
        // example, if only fontFamily changed and $changed is 0, dirty is 2 | 32 | 128 = 162.
        int dirty = $changed | (composer.changed(themeMode) ? 4 : 2) | (composer.changed(fontFamily) ? 32 : 16) | (composer.changed(themeSettings) ? 256 : 128);
        // When shouldExecute returns false, the body is replaced by skipToGroupEnd, so none of the
        // remembered values below are read or written.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The mode string decides first; the system dark flag only matters for modes that
            // isDarkTheme does not recognise.
            boolean darkTheme = isDarkTheme(themeMode, DeleteIconCache.isSystemDark(composer));
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            boolean inEditMode = view.isInEditMode();
            Sentinel empty = ComposerConstants.empty;
            // the system bars are not touched inside the layout preview
            if (!inEditMode) {
                // The two branches open replace groups under different keys, and the single
                // endGroup after the if/else closes whichever one was opened.
                composer.startReplaceGroup(2076181601);
                // Using | rather than || keeps both change checks running on every pass. The
                // effect is rebuilt when the view instance or the dark flag changes, or when
                // nothing is remembered yet.
                boolean effectChanged = composer.changedInstance(view) | composer.changed(darkTheme);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new SystemBarsEffect(view, darkTheme);
                    composer.updateRememberedValue(effect);
                }
                // The remembered object is what reaches sideEffect, so a stable view and dark flag
                // give it the same instance across passes.
                CloseableUtils.sideEffect((ActionCallback) effect, composer);
            } else {
                composer.startReplaceGroup(2060752746);
            }
            composer.endGroup(false);
            // accessibilityEnabled gates every other setting below: bold text, font scale and both
            // contrast flags apply only when it is true.
            boolean accessibilityEnabled = themeSettings.accessibilityEnabled;
            int fontScalePercent = themeSettings.fontScalePercent;
            boolean boldTextEnabled = themeSettings.boldTextEnabled;
            boolean accessibilityEnabled2 = themeSettings.accessibilityEnabled;

            // The typography cache is keyed on the fontFamily bits of dirty and on the combined
            // bold flag. (dirty & 0x70) == 32 holds when composer.changed(fontFamily) returned
            // true; for example, 162 & 0x70 = 32, while an unchanged family gives 16. A change to
            // fontScalePercent alone does not rebuild it.
            boolean typographyChanged = (dirty & 0x70) == 32 | composer.changed(accessibilityEnabled && boldTextEnabled);
            Object next = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, so the first pass always builds
            // the typography.
            if (typographyChanged || next == empty) {
                List fontCatalog = FontCatalog.entries;
                // getClass() throws a NullPointerException on a null fontFamily before the string
                // switch is reached.
                fontFamily.getClass();
                FontFamilyBase family;
                // Only these four exact lowercase keys select a bundled family, because a String
                // switch compares with equals; any other string, including a differently cased
                // one, falls to the default family.
                switch (fontFamily) {
                    case "figtree":
                        family = AppFonts.figtree;
                        break;
                    case "poppins":
                        family = AppFonts.poppins;
                        break;
                    case "inter":
                        family = AppFonts.inter;
                        break;
                    case "dm_sans":
                        family = AppFonts.dmSans;
                        break;
                    default:
                        family = FontFamilyBase.defaultFamily;
                        break;
                }
                // Bold applies only when accessibility and bold text are both on, the same
                // condition used as the cache key above, so the cached typography matches the
                // current flag.
                boolean bold;
                if (accessibilityEnabled2 && boldTextEnabled) {
                    bold = true;
                } else {
                    bold = false;
                }
                FontListFamily dmSans = AppFonts.dmSans;
                TextStyle displayLarge = TypographyTokens.displayLarge;
                TextStyle displayMedium = TypographyTokens.displayMedium;
                TextStyle displaySmall = TypographyTokens.displaySmall;
                TextStyle headlineLarge = TypographyTokens.headlineLarge;
                TextStyle headlineMedium = TypographyTokens.headlineMedium;
                TextStyle headlineSmall = TypographyTokens.headlineSmall;
                TextStyle titleLarge = TypographyTokens.titleLarge;
                TextStyle titleMedium = TypographyTokens.titleMedium;
                TextStyle titleSmall = TypographyTokens.titleSmall;
                TextStyle bodyLarge = TypographyTokens.bodyLarge;
                TextStyle bodyMedium = TypographyTokens.bodyMedium;
                TextStyle bodySmall = TypographyTokens.bodySmall;
                TextStyle labelLarge = TypographyTokens.labelLarge;
                TextStyle labelMedium = TypographyTokens.labelMedium;
                TextStyle labelSmall = TypographyTokens.labelSmall;
                // The same family and bold flag are applied to each of the fifteen base text
                // styles through AppFonts.withFont.
                family.getClass();
                TextStyle displayLargeStyle = AppFonts.withFont(bold, family, displayLarge);
                TextStyle displayMediumStyle = AppFonts.withFont(bold, family, displayMedium);
                TextStyle displaySmallStyle = AppFonts.withFont(bold, family, displaySmall);
                TextStyle headlineLargeStyle = AppFonts.withFont(bold, family, headlineLarge);
                TextStyle headlineMediumStyle = AppFonts.withFont(bold, family, headlineMedium);
                TextStyle headlineSmallStyle = AppFonts.withFont(bold, family, headlineSmall);
                TextStyle titleLargeStyle = AppFonts.withFont(bold, family, titleLarge);
                TextStyle titleMediumStyle = AppFonts.withFont(bold, family, titleMedium);
                TextStyle titleSmallStyle = AppFonts.withFont(bold, family, titleSmall);
                TextStyle bodyLargeStyle = AppFonts.withFont(bold, family, bodyLarge);
                TextStyle bodyMediumStyle = AppFonts.withFont(bold, family, bodyMedium);
                TextStyle bodySmallStyle = AppFonts.withFont(bold, family, bodySmall);
                TextStyle labelLargeStyle = AppFonts.withFont(bold, family, labelLarge);
                TextStyle labelMediumStyle = AppFonts.withFont(bold, family, labelMedium);
                TextStyle labelSmallStyle = AppFonts.withFont(bold, family, labelSmall);
                // TypographyTheme takes the styles positionally in display, headline, title, body
                // and label order, largest first within each group.
                next = new TypographyTheme(displayLargeStyle, displayMediumStyle, displaySmallStyle, headlineLargeStyle,
                        headlineMediumStyle, headlineSmallStyle, titleLargeStyle, titleMediumStyle, titleSmallStyle,
                        bodyLargeStyle, bodyMediumStyle, bodySmallStyle, labelLargeStyle, labelMediumStyle, labelSmallStyle);
                composer.updateRememberedValue(next);
            }
            TypographyTheme typography = (TypographyTheme) next;

            // dynamicColorScheme is evaluated on every executed pass, not remembered, before
            // selectColorScheme decides whether to use it; a high-contrast or amoled choice
            // ignores its result.
            ThemeColors colorScheme = selectColorScheme(themeMode, themeSettings, darkTheme,
                    dynamicColorScheme((Context) composer.consume(AndroidCompositionLocals_androidKt.b), themeMode, darkTheme));

            // The current density is read so that its density and font scale can be carried into
            // the replacement DensityImpl.
            ProvidableLocal densityLocal = CompositionLocals.density;
            Density density = (Density) composer.consume(densityLocal);

            float noScale = 1.0F;
            float fontScaleValue;
            // Without accessibility the scale stays 1. With it, fontScalePercent is bounded via
            // coerceInInt between 85 and 130 and divided by 100, so a bounded 120 becomes 1.2.
            if (!accessibilityEnabled2) {
                fontScaleValue = 1.0F;
            } else {
                fontScaleValue = TakeIconCache.coerceInInt(fontScalePercent, 85, 130) / 100.0F;
            }
            // The remembered density is keyed on the incoming density and on the computed scale,
            // so either a new percent or a new incoming density rebuilds it.
            boolean changedDensity = composer.changed(density) | composer.changed(fontScaleValue);
            Object nextDensity = composer.rememberedValue();
            if (changedDensity || nextDensity == empty) {
                float density2 = density.getDensity();
                float fontScaleFactor = density.getFontScale();
                float highFontScale = accessibilityEnabled2 ? TakeIconCache.coerceInInt(fontScalePercent, 85, 130) / 100.0F : noScale;
                // The accessibility scale multiplies the incoming font scale rather than replacing
                // it. A font scale of 1.1 with a bounded 120 percent gives 1.32, while the density
                // value passes through unchanged.
                DensityImpl density3 = new DensityImpl(density2, highFontScale * fontScaleFactor);
                composer.updateRememberedValue(density3);
                nextDensity = density3;
            }

            // Provides three values together: the scaled density, and the high and medium contrast
            // flags, each false unless accessibility is on. The content is wrapped in ThemeContent
            // with the chosen scheme and typography and remembered as a composable lambda under a
            // fixed key.
            CompositionLocalProvider.provide(new ProvidedValue[]{densityLocal.provides((Density) nextDensity),
                            ContrastLocals.highContrast.provides(accessibilityEnabled2 && themeSettings.highContrastEnabled),
                            ContrastLocals.mediumContrast.provides(accessibilityEnabled2 && themeSettings.mediumContrastEnabled)},
                    ComposableLambdaKt.rememberComposableLambda(1134702136, new ThemeContent(colorScheme, typography, content, (byte) 24), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup may return null, and then no restart block is set; otherwise the block
        // captures the original $changed, not the computed dirty.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContentLambda(themeMode, fontFamily, themeSettings, content, $changed, (byte) 12);
        }
    }

    /**
     * Returns a dynamic scheme only for the exact mode dynamic on API level 31 or higher. Every
     * other case returns null, which selectColorScheme treats as having no dynamic scheme.
     */
    public static final ThemeColors dynamicColorScheme(Context context, String mode, boolean isDark) {
        // Throws a NullPointerException for a null context even when no dynamic scheme will be
        // built.
        context.getClass();

        if (mode.equals("dynamic") && Build.VERSION.SDK_INT >= 31) {
            if (isDark) {
                return Objects2.dynamicDarkColorScheme(context);
            } else {
                return Objects2.dynamicLightColorScheme(context);
            }
        }
        return null;
    }

    /**
     * Returns backgroundDark when the luminance of background is below 0.5, otherwise background
     * itself; a luminance of exactly 0.5 keeps background.
     */
    public static final long getBackgroundColor(ThemeColors themeColors) {
        themeColors.getClass();
        long background = themeColors.background;
        if (ColorOps.luminance(background) < 0.5f) {
            return themeColors.backgroundDark;
        }
        return background;
    }

    /**
     * Uses the same luminance split, but outline itself is never returned: below 0.5 gives
     * outlineDark, and 0.5 or above gives outlineLight.
     */
    public static final long getOutlineColor(ThemeColors themeColors) {
        themeColors.getClass();
        if (ColorOps.luminance(themeColors.outline) < 0.5f) {
            return themeColors.outlineDark;
        }
        return themeColors.outlineLight;
    }

    /**
     * Checks in a fixed order: high contrast (which needs both accessibility and
     * highContrastColors), then amoled mode, then dynamic mode with a non-null scheme, then the
     * dark flag. For example, mode amoled with accessibility and high-contrast colors on and
     * isDark true returns darkHighContrastColorScheme, not the amoled scheme.
     */
    public static final ThemeColors selectColorScheme(String mode, ThemeSettings settings, boolean isDark, ThemeColors dynamic) {
        // A null settings throws here before any choice is made.
        settings.getClass();
        boolean highContrastColors = settings.highContrastColors;
        boolean accessibilityEnabled = settings.accessibilityEnabled;

        if (accessibilityEnabled && highContrastColors && isDark) {
            return darkHighContrastColorScheme;
        }

        // Reached only when isDark is false, because the dark high-contrast case has already
        // returned.
        if (accessibilityEnabled && highContrastColors) {
            return ThemeKt.lightHighContrastColorScheme;
        }

        // Amoled is returned whatever isDark says; AppTheme passes true for this mode anyway,
        // through isDarkTheme.
        if (mode.equals("amoled")) {
            return ThemeKt.amoledColorScheme;
        }

        // A dynamic mode on an older platform arrives with dynamic null and falls through to the
        // plain dark or light scheme.
        if (mode.equals("dynamic") && dynamic != null) {
            return dynamic;
        }

        if (isDark) {
            return darkColorScheme;
        }

        return ThemeKt.lightColorScheme;
    }

    /**
     * Maps exactly three mode strings to a fixed answer; every other value, including dynamic,
     * defers to systemDark.
     */
    public static final boolean isDarkTheme(String mode, boolean systemDark) {
        // A null mode throws here instead of falling back to systemDark.
        mode.getClass();

        // Switches on the hash first and confirms each match with equals, so a different string
        // that shares one of these hash codes still falls through to systemDark.
        int hashCode = mode.hashCode();
        if (hashCode != -1413862040) {
            if (hashCode != 3075958) {
                if (hashCode == 102970646 && mode.equals("light")) {
                    return false;
                }
            } else if (mode.equals("dark")) {
                return true;
            }
        } else if (mode.equals("amoled")) {
            return true;
        }

        return systemDark;
    }
}
