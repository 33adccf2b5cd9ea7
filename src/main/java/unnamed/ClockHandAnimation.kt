/*
 * Snaps a dial angle to a step, writes the resulting hour or minute into the time state, then
 * moves the hand to the angle either with a spring animation or at once.
 */
package unnamed

class ClockHandAnimation(
    val clock: ClockDialState,
    val rad: Float,
    val animate: Boolean
) {

    suspend operator fun invoke(): Any? {
        val timeState = clock.timeState
        val currentAngle = rad.toDouble()

        if (timeState.getSelection() == 0) {
            // Snap the angle to one of the 12 hour positions
            val hourRad = ((currentAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
            clock.hourAngle = hourRad

            // Feeding that angle back gives 6.5, so hour 6, plus 12 when afternoon is set;
            // setAfternoon and hours % 12 then split it again.
            val hours = ((hourRad + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                    (if (timeState.isAfternoon()) 12 else 0)

            timeState.setAfternoon(hours >= 12)
            timeState.hourState.setIntValue(hours % 12)
        } else {
            // Snap the angle to one of the 60 minute positions
            val minuteRad = ((currentAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
            clock.minuteAngle = minuteRad
            timeState.minuteState.setIntValue(((minuteRad + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
        }

        if (animate) {
            // A negative target is raised by 6.2831855, so rad -2 gives -0.43 and then 5.85.
            val target = rad + 1.5707964f
            val safeTarget = clock.adjustAngle(
                if (target < 0f) target + 6.2831855f else target
            )

            return clock.handAngle.animateTo(
                safeTarget,
                springSpec(1.0f, 700.0f)
            )
        }

        val target = rad + 1.5707964f
        clock.handAngle.snapTo(if (target < 0f) target + 6.2831855f else target)
        return Unit
    }
}
