package com.bravotro.messages.ui

import androidx.compose.ui.graphics.Color

/**
 * Shared tinted-icon conventions so disabled affordances dim the same way across themes.
 */
object IconTint {
    /** Alpha for a disabled (unavailable) icon, slightly stronger in dark themes. */
    fun disabledAlpha(isDark: Boolean): Float = if (isDark) 0.62f else 0.38f

    /** Apply [disabledAlpha] to an icon color when the affordance is unavailable. */
    fun disabled(color: Color, isDark: Boolean): Color = color.copy(alpha = disabledAlpha(isDark))
}
