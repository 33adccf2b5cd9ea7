package com.bravotro.messages.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// --- Accessibility options ---
// Reduce Motion: when true, motionTween()/motionSpring() return snap().
val LocalReduceMotion: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// Large touch targets: when true, interactive components should use larger touch targets.
val LocalLargeTouchTargets: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * The accessibility options the theme applies. Nothing applies unless [overlayEligible] is true
 * (the accessibility switch in the settings): then the font scale, bold text, high-contrast
 * colours, large touch targets and reduced motion take effect.
 */
data class A11yOptions(
    val overlayEligible: Boolean,
    val largeTouchTargets: Boolean = false,
    val fontScalePct: Int = 100,
    val boldText: Boolean = false,
    val highContrast: Boolean = false,
    val reduceMotion: Boolean = false,
) {
    /** The app's font factor: 1 when not eligible, else the percentage clamped to 85..130. */
    val fontScale: Float get() = if (overlayEligible) fontScalePct.coerceIn(85, 130) / 100f else 1f

    companion object {
        val DISABLED = A11yOptions(overlayEligible = false)
    }
}
