/*
 * Runs a one-shot entrance animation for a chat bubble. When enabled, it calls onStart, logs the
 * item's id and side, then tweens the shared animatable to 1 over 260 ms. When disabled, it
 * returns without touching the animatable.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class BubbleEntranceAnimation(
    private val item: ChatItem,
    private val enabled: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val reduceMotion: Boolean,
    private val onStart: () -> Unit,
) {

    suspend fun run() {
        if (!enabled) return
        onStart()
        Log.d("BubbleAnim", "entrance id=${item.id} mine=${item.isMine}")
        val target = 1f
        val curve = AnimationCurves.entrance
        // Reduce motion swaps the cubic Bézier built from the four entrance control points for
        // linear easing, while the 260 ms duration stays the same.
        val easing = if (reduceMotion) LinearEasing else CubicBezierEasing(curve[0], curve[1], curve[2], curve[3])
        animatable.animateTo(target, tween(durationMillis = 260, easing = easing))
    }
}
