/*
 * Waits 400 ms, then saves zoom clamped to 0.7 to 2.5 under a per-chat key, so 3.0 is stored as
 * 2.5.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.delay

class ZoomPreferenceSaver(
    private val prefsHolder: ChatSettings,
    private val chatId: Long,
) {
    suspend operator fun invoke(zoom: Float) {
        // If the caller is cancelled during this wait, nothing is written.
        delay(400L)
        (prefsHolder.prefs.instance as SharedPreferences).edit().putFloat(
            "chat_zoom_$chatId",
            zoom.coerceIn(0.7f, 2.5f),
        ).apply()
    }
}
