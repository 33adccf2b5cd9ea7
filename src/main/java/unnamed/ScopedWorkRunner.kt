/*
 * Collects values into four untyped slots that each emit casts according to mode. Mode 0 keeps one
 * child job in an ObjectRef and replaces it for each value. Mode 1 routes a Boolean to gc3. Any
 * other mode counts interaction events into three IntRefs and copies the derived flags into a gh0.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// One collector for three flows, selected by mode.
class ScopedWorkRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                // Cancels the previous child job before launching a new one for the latest value.
                val previous = first as Ref.ObjectRef<Any?>
                val wrapper = previous.element as Job?
                if (wrapper != null) {
                    wrapper.cancel(p10("Child of the scoped flow was cancelled"))
                    // Joining ensures the cancelled child has completed before its replacement is
                    // launched.
                    wrapper.join()
                }
                val scope = second as CoroutineScope
                val action = third as vw
                val op = fourth as FlowCollector<Any?>
                // UNDISPATCHED runs the child on this thread up to its first suspension, and the
                // stored job lets the next emit cancel it.
                previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = sw(action, op, value, null))
            }

            1 -> {
                val focused = value as Boolean
                val connection = third as z53
                val fn = first as xl1
                // Only a true value with fn.b() also true reaches gc3.Q; every other case goes to
                // gc3.w.
                if (focused && fn.b()) {
                    gc3.Q(second as k63, fn, connection.j(), fourth as l71, connection.b)
                } else {
                    gc3.w(fn)
                }
            }

            else -> {
                val interaction = value as la1
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                if (interaction is lc2) {
                    pressCount.element++
                } else if (interaction is mc2) {
                    // Both mc2 and kc2 end a press, so either one lowers the press count.
                    pressCount.element--
                } else if (interaction is kc2) {
                    pressCount.element--
                } else if (interaction is q51) {
                    hoverCount.element++
                } else if (interaction is r51) {
                    hoverCount.element--
                } else if (interaction is vw0) {
                    focusCount.element++
                } else if (interaction is ww0) {
                    focusCount.element--
                }
                var changed = false
                // A flag stays set while its count is above zero; for example, two lc2 events then
                // one mc2 leave 1, so it is still pressed.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focusedNow = focusCount.element > 0
                val settings = fourth as gh0
                if (settings.s != pressed) {
                    settings.s = pressed
                    changed = true
                }
                if (settings.t != hovered) {
                    settings.t = hovered
                    changed = true
                }
                if (settings.u != focusedNow) {
                    settings.u = focusedNow
                    changed = true
                }
                // pa.y runs at most once per emit, and only when s, t or u actually changed.
                if (changed) {
                    pa.y(settings)
                }
            }
        }
    }
}
