/*
 * Runs one of two suspend bodies chosen by kind, each a hand-driven state machine whose step field
 * records where it paused. Kind 0 keeps a MagnifierController's platform magnifier in sync: it
 * waits for an update signal, then for a frame, then calls Magnifier.update, and repeats. Kind 1
 * runs a PointerInputNode's handler with the node as receiver, using legacyHandler when present
 * and eventHandler otherwise. create builds a fresh instance of the same kind for each invoke, so
 * step starts at 0 on every run.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class MagnifierUpdateCoroutine(
    val target: AttachedNode,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 means not started. For kind 0, 1 is waiting on an update signal and 2 is
     * waiting on a frame. For kind 1, 1 is legacyHandler and 2 is eventHandler.
     */
    var step: Byte = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Kind 0 reports suspended to its caller whatever the body returns, since its loop only
        // leaves by suspending.
        if (kind == 0.toByte()) {
            (create(scope, continuation) as MagnifierUpdateCoroutine).invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return (create(scope, continuation) as MagnifierUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0.toByte() -> MagnifierUpdateCoroutine(target as MagnifierController, completion, 0)
            else -> MagnifierUpdateCoroutine(target as PointerInputNode, completion, 1)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (kind == 0.toByte()) {
            val controller = target as MagnifierController
            if (step == 0.toByte() || step == 2.toByte()) {
                // Resuming after a frame applies the magnifier update before waiting for the next
                // signal.
                if (step == 2.toByte()) {
                    controller.platformMagnifier?.let { (it.magnifier as Magnifier).update() }
                }
                val signals = controller.updateSignals
                if (signals != null) {
                    step = 1
                    if (signals.receive(this) == suspended) return suspended
                }
            } else if (step != 1.toByte()) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            while (true) {
                if (controller.platformMagnifier != null) {
                    val action = FrameActions.DEFAULT
                    // Step 2 is set before suspending, so a resume runs the update at the top of
                    // invokeSuspend.
                    step = 2
                    if (FrameClocks.of(getContext()).awaitFrame(FrameActionCallback(action, 1), this) == suspended) break
                    controller.platformMagnifier?.let { (it.magnifier as Magnifier).update() }
                }
                val nextSignals = controller.updateSignals
                if (nextSignals != null) {
                    step = 1
                    if (nextSignals.receive(this) == suspended) break
                }
            }
            return suspended
        }
        val node = target as PointerInputNode
        if (step == 0.toByte()) {
            val legacyHandler = node.legacyHandler
            if (legacyHandler != null) {
                step = 1
                if (legacyHandler.invoke(node, this) == suspended) return suspended
            } else {
                val eventHandler: PointerInputEventHandler = node.eventHandler
                step = 2
                if (eventHandler.invoke(node, this) == suspended) return suspended
            }
        } else {
            // Resuming at step 1 or 2 just completes, since the handler call is the whole body.
            if (step != 1.toByte() && step != 2.toByte()) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
