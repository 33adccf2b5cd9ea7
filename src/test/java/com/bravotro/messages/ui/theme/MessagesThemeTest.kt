/*
 * Renders MessagesTheme three times in one composition with different A11yOptions and records, for
 * each one, the font scale and the LocalLargeTouchTargets value. The recorded scale is divided by
 * the surrounding scale, so the result does not depend on the host's own font scale.
 */
package com.bravotro.messages.ui.theme

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagesThemeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun a11yOptionsApplyOnlyWhenEligibleWithFontScaleClamped() {
        val seen = mutableMapOf<String, Pair<Float, Boolean>>()
        // 200% is expected to clamp to 1.3 and 50% to 0.85; when overlayEligible is false, both
        // the scale and the large touch targets are expected to be ignored.
        val cases = mapOf(
            "large" to A11yOptions(overlayEligible = true, largeTouchTargets = true, fontScalePct = 200),
            "small" to A11yOptions(overlayEligible = true, fontScalePct = 50),
            "off" to A11yOptions(overlayEligible = false, largeTouchTargets = true, fontScalePct = 120),
        )
        compose.setContent {
            val system = LocalDensity.current.fontScale
            cases.forEach { (name, a11y) ->
                MessagesTheme("light", a11y = a11y) {
                    // Recorded inside the theme's content, so it sees the locals that
                    // MessagesTheme provides.
                    seen[name] = LocalDensity.current.fontScale / system to LocalLargeTouchTargets.current
                }
            }
        }
        compose.waitForIdle()
        assertEquals(1.3f to true, seen["large"])
        assertEquals(0.85f to false, seen["small"])
        assertEquals(1f to false, seen["off"])
    }
}
