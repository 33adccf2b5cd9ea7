/*
 * Drives a two-finger pinch that rescales content. Each pass waits for a pointer batch through
 * setStateAndAwait on the DragDensityScope. The first batch with exactly two pressed pointers
 * stores their distance and clock.currentScale() in the shared ScaleState as a baseline. Later
 * batches multiply the baseline scale by the distance ratio and hand the result to
 * SearchBarHelper.applyScale. Any batch without exactly two pressed pointers resets the baseline,
 * so the next pinch starts fresh.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlin.math.abs
import kotlin.math.sqrt

internal class ScaleSyncContinuation(
    private val state: ScaleState,
    private val threshold: Float,
    private val clock: ChatContext,
    private val target: SelectionModel,
    private val owner: ef0,
    private val callback: iz1,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), Function2<DragDensityScope, Continuation<Any?>, Any?> {

    private var scope: Any? = null
    private var resumed: Boolean = false

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val cont = ScaleSyncContinuation(state, threshold, clock, target, owner, callback, completion)
        cont.scope = value
        return cont
    }

    override fun invoke(p1: DragDensityScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as ScaleSyncContinuation).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    /**
     * On resumption resumed is already set, so result is the batch delivered for the await that
     * suspended, and the loop carries on from its top with it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val freeformScope = scope as DragDensityScope
        var firstResult = result

        if (!resumed) {
            resumed = true
            firstResult = freeformScope.setStateAndAwait(ta2.Initial, this)
            if (firstResult == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        var batch = firstResult as PointerEventBatch

        while (true) {
            val changes = batch.changes
            val pressed = changes.filter { it.pressed }

            // A distance of zero marks that no baseline exists; scale 1 is the neutral factor.
            if (pressed.size != 2) {
                state.lastDistance = 0f
                state.lastScale = 1.0f
            } else {
                // Positions are packed float bits: x in the high 32 bits, y in the low 32 bits.
                val firstPosition = pressed[0].position
                val secondPosition = pressed[1].position
                val firstY = Float.fromBits((firstPosition and 0xffffffffL).toInt())
                val secondY = Float.fromBits((secondPosition and 0xffffffffL).toInt())
                val dx = Float.fromBits((secondPosition shr 32).toInt()) - Float.fromBits((firstPosition shr 32).toInt())
                val dy = secondY - firstY
                val dist = sqrt(dx * dx + dy * dy)
                val prevDist = state.lastDistance

                // This test is also true for NaN, so such a stored distance is treated as no
                // baseline.
                if (!(prevDist > 0f)) {
                    SearchBarHelper.items
                    state.lastDistance = dist
                    state.lastScale = clock.currentScale()
                } else if (!(abs(dist - prevDist) < threshold)) {
                    // Distances below one pixel divide by 1 instead.
                    val pinchDist = if (state.lastDistance < 1.0f) 1.0f else state.lastDistance
                    // The baseline is not moved after applying, so the scale stays relative to the
                    // start of the gesture: with a baseline of 200 at scale 1.0, a distance of 300
                    // gives 1.5, while 600 gives 3.0, which is clamped to 2.5.
                    val newScale = (dist / pinchDist * state.lastScale).coerceIn(0.7f, 2.5f)
                    val midY = (secondY + firstY) / 2f

                    SearchBarHelper.applyScale(target, owner, clock, callback, newScale, midY)

                    // Only batches that changed the scale are consumed; moves smaller than
                    // threshold leave their changes unconsumed.
                    val changesForDone = batch.changes
                    var changeIdx = 0
                    while (changeIdx < changesForDone.size) {
                        changesForDone[changeIdx].consume()
                        changeIdx++
                    }
                }
            }

            // Suspends until the next batch arrives; on resumption the top of invokeSuspend picks
            // it up.
            firstResult = freeformScope.setStateAndAwait(ta2.Initial, this)
            if (firstResult == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

            batch = firstResult as PointerEventBatch
        }
    }
}
