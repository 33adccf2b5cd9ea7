/*
 * Builds Compose animation specs that obey a reduce-motion flag. When reduceMotion is true, both
 * tweens and springs become snap(), so values jump straight to their target; otherwise the given
 * duration, easing, damping and stiffness apply. If the caller omits easing, the tween takes it
 * from Motion.emphasized with the same flag.
 */
package com.bravotro.messages.ui.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Passes both arguments unchanged to Motion.durationMs and returns its result as is.
 */
fun motionDurationMs(
    reduceMotion: Boolean,
    token: Int
): Int = Motion.durationMs(reduceMotion, token)

/** Tween with [easing], collapsing to snap() under [reduceMotion]. */
fun <T> motionTween(
    reduceMotion: Boolean,
    durationMs: Int = 300,
    easing: Easing = Motion.emphasized(reduceMotion)
): FiniteAnimationSpec<T> =
    if (reduceMotion) snap() else tween(durationMillis = durationMs, easing = easing)

/** Spring animation, collapsing to snap() under [reduceMotion]. */
fun <T> motionSpring(
    reduceMotion: Boolean,
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMediumLow
): FiniteAnimationSpec<T> =
    if (reduceMotion) snap() else spring(dampingRatio = dampingRatio, stiffness = stiffness)

/** Motion tokens: durations and easing that collapse under reduced motion. */
object Motion {
    private val EmphasizedEasing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

    /** The [token] duration in milliseconds, or 0 under [reduceMotion]. */
    fun durationMs(reduceMotion: Boolean, token: Int): Int = if (reduceMotion) 0 else token

    /** The emphasized easing curve, or linear easing under [reduceMotion]. */
    fun emphasized(reduceMotion: Boolean): Easing = if (reduceMotion) LinearEasing else EmphasizedEasing
}
