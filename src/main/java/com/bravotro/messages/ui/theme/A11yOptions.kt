package com.bravotro.messages.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// --- Accessibility options ---
// Reduce Motion: when true, motionTween()/motionSpring() return snap().
val LocalReduceMotion: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// Large touch targets: when true, interactive components should use larger touch targets.
val LocalLargeTouchTargets: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
