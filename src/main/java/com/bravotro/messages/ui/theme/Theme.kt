/*
 * The app's Material 3 theme. The theme key picks the colour scheme ("light", "dark", "amoled",
 * "dynamic", or anything else to follow the system), the font key picks the typography's family,
 * and the accessibility options, when eligible, scale the fonts, embolden them, switch to the
 * high-contrast schemes and reach the screens through LocalLargeTouchTargets and
 * LocalReduceMotion.
 */
package com.bravotro.messages.ui.theme

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat

private val lightColors = lightColorScheme(
    primary = Color(0xFF0B57D0), onPrimary = Color(0xFFFFFFFF), primaryContainer = Color(0xFFD3E3FD),
    onPrimaryContainer = Color(0xFF041E49), inversePrimary = Color(0xFFA8C7FA), secondary = Color(0xFF575E71),
    onSecondary = Color(0xFFFFFFFF), secondaryContainer = Color(0xFFDBE2F9), onSecondaryContainer = Color(0xFF141B2C),
    tertiary = Color(0xFF37618E), onTertiary = Color(0xFFFFFFFF), tertiaryContainer = Color(0xFFD2E4FF),
    onTertiaryContainer = Color(0xFF001C38), background = Color(0xFFF8F9FC), onBackground = Color(0xFF1F1F1F),
    surface = Color(0xFFF8F9FC), onSurface = Color(0xFF1F1F1F), surfaceVariant = Color(0xFFE1E2EC),
    onSurfaceVariant = Color(0xFF444746), inverseSurface = Color(0xFF2E3036), inverseOnSurface = Color(0xFFF0F0F7),
    error = Color(0xFFBA1A1A), onError = Color(0xFFFFFFFF), errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002), outline = Color(0xFF74777F), outlineVariant = Color(0xFFC4C6D0),
    scrim = Color(0xFF000000), surfaceBright = Color(0xFFFCFCFE), surfaceContainer = Color(0xFFECECF3),
    surfaceContainerHigh = Color(0xFFE6E7ED), surfaceContainerHighest = Color(0xFFE1E2E8), surfaceContainerLow = Color(0xFFF2F3F9),
    surfaceContainerLowest = Color(0xFFFFFFFF), surfaceDim = Color(0xFFD8DAE0),
)

private val darkColors = darkColorScheme(
    primary = Color(0xFFA8C7FA), onPrimary = Color(0xFF062E6F), primaryContainer = Color(0xFF0842A0),
    onPrimaryContainer = Color(0xFFD3E3FD), inversePrimary = Color(0xFF0B57D0), secondary = Color(0xFFBFC6DC),
    onSecondary = Color(0xFF293041), secondaryContainer = Color(0xFF3E4759), onSecondaryContainer = Color(0xFFDAE2F9),
    tertiary = Color(0xFFA2CAFF), onTertiary = Color(0xFF00315B), tertiaryContainer = Color(0xFF1D4975),
    onTertiaryContainer = Color(0xFFD2E4FF), background = Color(0xFF131314), onBackground = Color(0xFFE3E3E3),
    surface = Color(0xFF131314), onSurface = Color(0xFFE3E3E3), surfaceVariant = Color(0xFF44474F),
    onSurfaceVariant = Color(0xFFC4C7C5), inverseSurface = Color(0xFFE3E2E6), inverseOnSurface = Color(0xFF2E3036),
    error = Color(0xFFFFB4AB), onError = Color(0xFF690005), errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6), outline = Color(0xFF8E9099), outlineVariant = Color(0xFF44474E),
    scrim = Color(0xFF000000), surfaceBright = Color(0xFF39393C), surfaceContainer = Color(0xFF1E1F20),
    surfaceContainerHigh = Color(0xFF28292C), surfaceContainerHighest = Color(0xFF333537), surfaceContainerLow = Color(0xFF1B1B1D),
    surfaceContainerLowest = Color(0xFF0E0E11), surfaceDim = Color(0xFF131314),
)

private val amoledColors = darkColorScheme(
    primary = Color(0xFFA8C7FA), onPrimary = Color(0xFF062E6F), primaryContainer = Color(0xFF0A3D8F),
    onPrimaryContainer = Color(0xFFD3E3FD), inversePrimary = Color(0xFF0B57D0), secondary = Color(0xFFBFC6DC),
    onSecondary = Color(0xFF293041), secondaryContainer = Color(0xFF333A49), onSecondaryContainer = Color(0xFFDAE2F9),
    tertiary = Color(0xFFA2CAFF), onTertiary = Color(0xFF00315B), tertiaryContainer = Color(0xFF14395C),
    onTertiaryContainer = Color(0xFFD2E4FF), background = Color(0xFF000000), onBackground = Color(0xFFE3E3E3),
    surface = Color(0xFF000000), onSurface = Color(0xFFE3E3E3), surfaceVariant = Color(0xFF3A3D45),
    onSurfaceVariant = Color(0xFFC4C7C5), inverseSurface = Color(0xFFE3E2E6), inverseOnSurface = Color(0xFF2E3036),
    error = Color(0xFFFFB4AB), onError = Color(0xFF690005), errorContainer = Color(0xFF7A0509),
    onErrorContainer = Color(0xFFFFDAD6), outline = Color(0xFF8E9099), outlineVariant = Color(0xFF3A3D44),
    scrim = Color(0xFF000000), surfaceBright = Color(0xFF2E2E2E), surfaceContainer = Color(0xFF111111),
    surfaceContainerHigh = Color(0xFF191919), surfaceContainerHighest = Color(0xFF232323), surfaceContainerLow = Color(0xFF0B0B0B),
    surfaceContainerLowest = Color(0xFF000000), surfaceDim = Color(0xFF000000),
)

private val lightHighContrastColors = lightColorScheme(
    primary = Color(0xFF003C8F), onPrimary = Color(0xFFFFFFFF), primaryContainer = Color(0xFFBBD3FF),
    onPrimaryContainer = Color(0xFF000000), inversePrimary = Color(0xFF003C8F), secondary = Color(0xFF3B4453),
    onSecondary = Color(0xFFFFFFFF), secondaryContainer = Color(0xFFD7E2FF), onSecondaryContainer = Color(0xFF000000),
    tertiary = Color(0xFF1F4774), onTertiary = Color(0xFFFFFFFF), tertiaryContainer = Color(0xFFCFE4FF),
    onTertiaryContainer = Color(0xFF000000), background = Color(0xFFFFFFFF), onBackground = Color(0xFF000000),
    surface = Color(0xFFFFFFFF), onSurface = Color(0xFF000000), surfaceVariant = Color(0xFFDDE1EB),
    onSurfaceVariant = Color(0xFF1A1C1E), inverseSurface = Color(0xFF2E3036), inverseOnSurface = Color(0xFFFFFFFF),
    error = Color(0xFF8C0009), onError = Color(0xFFFFFFFF), errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF2A0000), outline = Color(0xFF3A3D44), outlineVariant = Color(0xFF5A5E66),
    scrim = Color(0xFF000000), surfaceBright = Color(0xFFFFFFFF), surfaceContainer = Color(0xFFECECF3),
    surfaceContainerHigh = Color(0xFFE6E7ED), surfaceContainerHighest = Color(0xFFE1E2E8), surfaceContainerLow = Color(0xFFF2F3F9),
    surfaceContainerLowest = Color(0xFFFFFFFF), surfaceDim = Color(0xFFD8DAE0),
)

private val darkHighContrastColors = darkColorScheme(
    primary = Color(0xFFD6E3FF), onPrimary = Color(0xFF000000), primaryContainer = Color(0xFFA8C7FA),
    onPrimaryContainer = Color(0xFF000000), inversePrimary = Color(0xFFD6E3FF), secondary = Color(0xFFDDE3F2),
    onSecondary = Color(0xFF000000), secondaryContainer = Color(0xFF3B4453), onSecondaryContainer = Color(0xFFFFFFFF),
    tertiary = Color(0xFFCFE4FF), onTertiary = Color(0xFF000000), tertiaryContainer = Color(0xFF1F4774),
    onTertiaryContainer = Color(0xFFFFFFFF), background = Color(0xFF000000), onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF000000), onSurface = Color(0xFFFFFFFF), surfaceVariant = Color(0xFF44474F),
    onSurfaceVariant = Color(0xFFE3E3E3), inverseSurface = Color(0xFFE3E2E6), inverseOnSurface = Color(0xFF000000),
    error = Color(0xFFFFDAD6), onError = Color(0xFF000000), errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6), outline = Color(0xFFB0B3BB), outlineVariant = Color(0xFF8E9099),
    scrim = Color(0xFF000000), surfaceBright = Color(0xFF39393C), surfaceContainer = Color(0xFF1B1B1D),
    surfaceContainerHigh = Color(0xFF28292C), surfaceContainerHighest = Color(0xFF333537), surfaceContainerLow = Color(0xFF0E0E11),
    surfaceContainerLowest = Color(0xFF000000), surfaceDim = Color(0xFF000000),
)

/** "light" is never dark, "dark" and "amoled" always are; any other key follows the system. */
fun isDarkTheme(themeKey: String, systemDark: Boolean): Boolean = when (themeKey) {
    "light" -> false
    "dark", "amoled" -> true
    else -> systemDark
}

/**
 * High contrast (when eligible) wins, then amoled, then the device's dynamic colours for
 * "dynamic" on API 31+, then plain dark or light.
 */
private fun colorSchemeFor(themeKey: String, a11y: A11yOptions, dark: Boolean, context: Context): ColorScheme = when {
    a11y.overlayEligible && a11y.highContrast -> if (dark) darkHighContrastColors else lightHighContrastColors
    themeKey == "amoled" -> amoledColors
    themeKey == "dynamic" && Build.VERSION.SDK_INT >= 31 ->
        if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    dark -> darkColors
    else -> lightColors
}

@Composable
fun MessagesTheme(
    themeKey: String = "system",
    fontFamily: String = "system",
    a11y: A11yOptions = A11yOptions.DISABLED,
    content: @Composable () -> Unit,
) {
    val dark = isDarkTheme(themeKey, isSystemInDarkTheme())
    val view = LocalView.current
    if (!view.isInEditMode) {
        // The system bar icons turn dark on light schemes and light on dark ones.
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            WindowCompat.getInsetsController(window, view).apply {
                isAppearanceLightStatusBars = !dark
                isAppearanceLightNavigationBars = !dark
            }
        }
    }
    val bold = a11y.overlayEligible && a11y.boldText
    val typography = remember(fontFamily, bold) {
        val family = AppFonts.family(fontFamily)
        val base = Typography()
        Typography(
            displayLarge = AppFonts.withFont(bold, family, base.displayLarge),
            displayMedium = AppFonts.withFont(bold, family, base.displayMedium),
            displaySmall = AppFonts.withFont(bold, family, base.displaySmall),
            headlineLarge = AppFonts.withFont(bold, family, base.headlineLarge),
            headlineMedium = AppFonts.withFont(bold, family, base.headlineMedium),
            headlineSmall = AppFonts.withFont(bold, family, base.headlineSmall),
            titleLarge = AppFonts.withFont(bold, family, base.titleLarge),
            titleMedium = AppFonts.withFont(bold, family, base.titleMedium),
            titleSmall = AppFonts.withFont(bold, family, base.titleSmall),
            bodyLarge = AppFonts.withFont(bold, family, base.bodyLarge),
            bodyMedium = AppFonts.withFont(bold, family, base.bodyMedium),
            bodySmall = AppFonts.withFont(bold, family, base.bodySmall),
            labelLarge = AppFonts.withFont(bold, family, base.labelLarge),
            labelMedium = AppFonts.withFont(bold, family, base.labelMedium),
            labelSmall = AppFonts.withFont(bold, family, base.labelSmall),
        )
    }
    val colorScheme = colorSchemeFor(themeKey, a11y, dark, LocalContext.current)
    // The app's factor multiplies the system font scale rather than replacing it; pixel density
    // stays as it is.
    val density = LocalDensity.current
    val scaled = remember(density, a11y.fontScale) {
        Density(density.density, density.fontScale * a11y.fontScale)
    }
    CompositionLocalProvider(
        LocalDensity provides scaled,
        LocalLargeTouchTargets provides (a11y.overlayEligible && a11y.largeTouchTargets),
        LocalReduceMotion provides (a11y.overlayEligible && a11y.reduceMotion),
    ) {
        MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
    }
}
