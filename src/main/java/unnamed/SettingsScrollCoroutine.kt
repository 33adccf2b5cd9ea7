/*
 * Moves a ScrollSyncState once per frame toward a target derived from its starting current value
 * and its changing max, scrolling by the difference with ScrollOps.scrollBy. Both kinds share the
 * same state machine and target rule. Kind 0 waits on frames with FrameTask(5), while kind 1 uses
 * FrameStep(1) and logs the final value and max when it stops. resumeLabel is 1 after a frame wait
 * and 2 after a scroll. The counters are fields, so they survive each suspension.
 */
package unnamed

import android.util.Log

class SettingsScrollCoroutine(
    val owner: ScrollSyncState,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starting value of owner.current. A value of 0 or less ends the run before any frame.
     */
    var itemCount: Int = 0
    /**
     * True when the start is at most one below max, for example current 9 with max 10. The target
     * then follows max instead of the start.
     */
    var atEnd: Boolean = false
    /**
     * Max seen on the previous frame. It starts at -1, so the first frame always resets
     * unchangedCount.
     */
    var lastCount: Int = 0
    var unchangedCount: Int = 0
    var loopCount: Int = 0
    /**
     * Target kept across a scrollBy suspension, so the label-2 resume can repeat the exit check
     * against it.
     */
    var targetCount: Int = 0
    var resumeLabel: Byte = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SettingsScrollCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0.toByte() -> SettingsScrollCoroutine(owner, completion, 0)
            else -> SettingsScrollCoroutine(owner, completion, 1)
        }
    }

    // Follows the maximum once per frame; gives up after 300 frames, or once the maximum
    // stayed the same for 60 frames while the position already matches the target.
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (kind == 0.toByte()) {
            when (resumeLabel) {
                0.toByte() -> {
                    itemCount = owner.current.get()
                    if (itemCount <= 0) return Unit
                    atEnd = itemCount >= owner.max.get() - 1
                    unchangedCount = 0
                    lastCount = -1
                    loopCount = 0
                    resumeLabel = 1
                    if (FrameClocks.of(getContext()).awaitFrame(FrameTask(5), this) == suspended) return suspended
                }
                1.toByte() -> {}
                // Resuming after a scroll runs the same exit checks the loop makes after
                // scrolling, then waits for the next frame.
                2.toByte() -> {
                    if (unchangedCount >= 60 && owner.current.get() == targetCount) return Unit
                    if (loopCount >= 300) return Unit
                    resumeLabel = 1
                    if (FrameClocks.of(getContext()).awaitFrame(FrameTask(5), this) == suspended) return suspended
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            while (true) {
                loopCount++
                val stopFlag = owner.stopFlag
                val current = owner.current
                // A set stop flag ends the run at once, before any scroll on this frame.
                if (stopFlag.isSet()) return Unit
                val maxValue = owner.max.get()
                // The target is max when atEnd, else the lower of the start value and max. With
                // start 3 and max 10 the target is 3, and if max drops to 2 it becomes 2.
                val target = if (!atEnd && itemCount <= maxValue) itemCount else maxValue
                // Counts consecutive frames on which max did not change. Any change resets it to
                // 0.
                unchangedCount = if (maxValue == lastCount) unchangedCount + 1 else 0
                lastCount = maxValue
                if (current.get() != target) {
                    targetCount = target
                    resumeLabel = 2
                    if (ScrollOps.scrollBy(owner, target - current.get(), this) == suspended) return suspended
                }
                if (unchangedCount >= 60 && owner.current.get() == target || loopCount >= 300) return Unit
                resumeLabel = 1
                if (FrameClocks.of(getContext()).awaitFrame(FrameTask(5), this) == suspended) return suspended
            }
        }
        run scroll@{
            when (resumeLabel) {
                0.toByte() -> {
                    itemCount = owner.current.get()
                    if (itemCount <= 0) return@scroll
                    atEnd = itemCount >= owner.max.get() - 1
                    unchangedCount = 0
                    lastCount = -1
                    loopCount = 0
                    resumeLabel = 1
                    if (FrameClocks.of(getContext()).awaitFrame(FrameStep(1), this) == suspended) return suspended
                }
                1.toByte() -> {}
                2.toByte() -> {
                    if (unchangedCount >= 60 && owner.current.get() == targetCount) return@scroll
                    if (loopCount >= 300) return@scroll
                    resumeLabel = 1
                    if (FrameClocks.of(getContext()).awaitFrame(FrameStep(1), this) == suspended) return suspended
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            while (true) {
                loopCount++
                val stopFlag = owner.stopFlag
                val current = owner.current
                if (stopFlag.isSet()) return@scroll
                val maxValue = owner.max.get()
                // Same target rule as kind 0, written as separate branches.
                val target = if (atEnd) maxValue else if (itemCount > maxValue) maxValue else itemCount
                unchangedCount = if (maxValue == lastCount) unchangedCount + 1 else 0
                lastCount = maxValue
                if (current.get() != target) {
                    targetCount = target
                    resumeLabel = 2
                    if (ScrollOps.scrollBy(owner, target - current.get(), this) == suspended) return suspended
                }
                if (unchangedCount >= 60 && owner.current.get() == target || loopCount >= 300) return@scroll
                resumeLabel = 1
                if (FrameClocks.of(getContext()).awaitFrame(FrameStep(1), this) == suspended) return suspended
            }
        }
        // Reached only on normal exits of kind 1, including the early return for a start value of
        // 0 or less.
        Log.d("SettingsScroll", "value=" + owner.current.get() + " max=" + owner.max.get())
        return Unit
    }
}
