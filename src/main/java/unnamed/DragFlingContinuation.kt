/*
 * Runs one of two suspendable drag steps for a RangeSliderController, chosen by a mode byte. Mode
 * 0 runs a DragStartHandler body inline. Any other mode calls the host's endState with three
 * arguments: the bound ef0 scope, a factor derived from offset and the drag direction, and this
 * continuation. Each invoke builds a fresh instance through create, and a resumed flag makes every
 * later resumption finish with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

internal class DragFlingContinuation : r13, Function2<ef0, Continuation<Any?>, Any?> {

    /**
     * 0 picks the start path; create turns every other value into 1, the end path.
     */
    private val mode: Byte
    private val host: RangeSliderController
    private val offset: Long
    private var scope: Any? = null
    /**
     * Set on first entry, so a resumption after a suspension skips the work and just completes
     * with Unit.
     */
    private var resumed: Boolean = false

    internal constructor(host: RangeSliderController, offset: Long, completion: Continuation<Any?>?, mode: Byte) : super(
        2,
        completion
    ) {
        this.host = host
        this.offset = offset
        this.mode = mode
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (mode.toInt()) {
            0 -> {
                val cont = DragFlingContinuation(host, offset, completion, 0.toByte())
                cont.scope = value
                cont
            }

            else -> {
                val cont = DragFlingContinuation(host, offset, completion, 1.toByte())
                cont.scope = value
                cont
            }
        }

    override fun invoke(p1: ef0, p2: Continuation<Any?>): Any? =
        when (mode.toInt()) {
            0 -> (create(p1, p2) as DragFlingContinuation).invokeSuspend(Unit)
            else -> (create(p1, p2) as DragFlingContinuation).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? =
        when (mode.toInt()) {
            0 -> {
                if (!resumed) {
                    resumed = true
                    host.startState
                    // The start handler's body runs inline on a fresh instance bound to this continuation.
                    DragStartHandler(3, this, 0.toByte()).invokeSuspend(Unit)
                }
                Unit
            }

            else -> {
                if (!resumed) {
                    resumed = true

                    val localState = host.endState
                    // The sign follows host.pending: -1 when pending, otherwise 1, and it is
                    // combined with offset by rf3.f.
                    val velParam = if (host.pending) -1f else 1f
                    val scaledVelocity = rf3.f(velParam, offset)
                    DragDefaults.startHandler

                    // Vertical tracks take the factor from rf3.c and all other track styles from
                    // rf3.b.
                    val trackScaleFactor = if (host.trackStyle == Config.Vertical) {
                        rf3.c(scaledVelocity)
                    } else {
                        rf3.b(scaledVelocity)
                    }

                    // A suspended endState is passed on as COROUTINE_SUSPENDED; when it later
                    // resumes here, resumed is already set and the else branch returns Unit.
                    if (localState.invoke(scope as ef0, trackScaleFactor, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
        }
}
