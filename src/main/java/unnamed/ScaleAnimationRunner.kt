/*
 * Animates animator to 1 when visible and to 0 otherwise through we.a. The spec comes from qk3.H
 * when instant, or from qk3.I with 1.0f and 400.0f otherwise, and invoking the runner runs it
 * once.
 */
package unnamed

class ScaleAnimationRunner(
    private val animator: we,
    private val visible: Boolean,
    private val instant: Boolean,
    val mode: Byte,
) {

    private suspend fun runAnimation(): Any? {
        val targetValue = if (visible) 1.0f else 0.0f
        val spec = if (instant) {
            qk3.H()
        } else {
            qk3.I(
                1.0f,
                400.0f,
                null,
                4,
            )
        }

        we.a(animator, targetValue, spec, null, 12)
        return Unit
    }

    suspend operator fun invoke(): Any? = runAnimation()
}
