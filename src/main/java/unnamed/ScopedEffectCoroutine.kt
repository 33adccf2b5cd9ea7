/*
 * Packs eight single-shot suspend bodies into one lambda class, chosen by kind, each making one
 * suspending call and then finishing. The bodies send an event to a channel, run a session block
 * under a lock, collect a state into an emitter, time out a snackbar entry, animate a float to
 * zero, emit a value, run a recompose block in a host's effect context, and collect a shared
 * stream. create copies owner and argument into a fresh instance on each invoke. For kinds 2 and
 * 5, the value passed to invoke becomes owner.
 */
package unnamed

import android.view.View
import androidx.glance.session.SessionWorker
import com.bravotro.messages.R

class ScopedEffectCoroutine : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {
    val kind: Byte
    /**
     * Set from the value passed to invoke for kinds 2 and 5, and fixed at construction for the
     * other kinds.
     */
    var owner: Any?
    val argument: Any?
    var resumed: Boolean = false

    constructor(owner: Any?, argument: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.argument = argument
    }

    constructor(argument: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.owner = null
    }

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        // Kinds 0 to 6 pass the body's result through. Kind 7 only reports suspended, because
        // collecting its stream does not complete normally.
        if (kind.toInt() in 0..6) {
            return (create(scope, continuation) as ScopedEffectCoroutine).invokeSuspend(Unit)
        }
        (create(scope, continuation) as ScopedEffectCoroutine).invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0.toByte() -> ScopedEffectCoroutine(owner as EventChannel, argument as EventSource, completion, 0)
            1.toByte() -> ScopedEffectCoroutine(owner as SessionWorker, argument as SessionHandle, completion, 1)
            2.toByte() -> ScopedEffectCoroutine(argument as StateWatcher, completion, 2).also { it.owner = value }
            3.toByte() -> ScopedEffectCoroutine(owner as SnackbarEntry, argument as A11yManager, completion, 3)
            4.toByte() -> ScopedEffectCoroutine(owner as AnimationHolder, argument as MotionSpec, completion, 4)
            5.toByte() -> ScopedEffectCoroutine(argument as Emitter, completion, 5).also { it.owner = value }
            6.toByte() -> ScopedEffectCoroutine(owner as CompositionHost, argument as View, completion, 6)
            else -> ScopedEffectCoroutine(owner as SharedStream, argument as StreamTarget, completion, 7)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // A resume with a failure rethrows it; kind 6 first clears its tag below.
        if (kind != 6.toByte()) ResultUtils.getFailureCause(result)?.let { throw it }
        when (kind) {
            0.toByte() -> {
                if (!resumed) {
                    val channel = owner as EventChannel
                    // The send result is not checked for suspension, so kind 0 completes in the
                    // same pass.
                    val event = Events.from(argument as EventSource)
                    resumed = true
                    (channel as EventChannelImpl).send(event)
                }
                return Unit
            }
            1.toByte() -> {
                if (!resumed) {
                    val runner = (owner as SessionWorker).h
                    val block = SessionBlock(argument as SessionHandle, null, 1)
                    resumed = true
                    // runLocked runs the session block under the runner's lock. If it suspends,
                    // the resume returns Unit.
                    if (SessionRunner.runLocked(runner as SessionRunner, block, this) == suspended) return suspended
                }
                return Unit
            }
            2.toByte() -> {
                val watcher = argument as StateWatcher
                val state = watcher.state
                if (!resumed) {
                    val emitter = owner as Emitter
                    val value = state.getValue() as WatchedState
                    // The current value is posted as a StateChangedEvent, unless it is EmptyState,
                    // before collecting further changes.
                    if (value !is EmptyState) {
                        watcher.events.post(StateChangedEvent(value))
                    }
                    val block = StateBlock(value, null, 12)
                    resumed = true
                    val bridge = CollectorBridge(emitter, 3)
                    val ref = ValueRef()
                    // Values are forwarded to the emitter through the bridge, and this body
                    // reports suspended once collection has started.
                    state.collect(StateCollector(ref, bridge, block, 5), this)
                    return suspended
                }
                return Unit
            }
            3.toByte() -> {
                val entry = owner as SnackbarEntry?
                if (!resumed) {
                    // A null entry finishes at once, with no timeout.
                    if (entry == null) return Unit
                    val visuals = entry.visuals
                    val duration = visuals.duration
                    val hasAction = if (visuals.actionLabel != null) 1 else 0
                    val a11yManager = argument as A11yManager?
                    val ordinal = Ordinals.of(duration)
                    // The duration ordinal picks the base timeout in milliseconds: 0 gives 4000, 1
                    // gives 10000, and 2 gives Long.MAX_VALUE, which delays without end.
                    val baseTimeout: Long = when (ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> {
                            Failures.noWhenBranch()
                            return null
                        }
                    }
                    // With an accessibility manager, a finite base is replaced by the platform's
                    // recommended timeout. For example, base 4000 with an action label asks with
                    // flags 7, and a reply of 8000 delays 8000 ms. A reply of Int.MAX_VALUE leaves
                    // the timeout at Long.MAX_VALUE.
                    var timeout = Long.MAX_VALUE
                    if (a11yManager != null) {
                        val androidManager = a11yManager as AndroidA11yManager
                        // This check keeps toInt from truncating the Long.MAX_VALUE base.
                        if (baseTimeout < 2147483647L) {
                            val contentFlags = if (hasAction != 0) 7 else 3
                            val recommendedTimeoutMillis = androidManager.platformManager.getRecommendedTimeoutMillis(baseTimeout.toInt(), contentFlags)
                            if (recommendedTimeoutMillis != Int.MAX_VALUE) {
                                timeout = recommendedTimeoutMillis.toLong()
                            }
                        } else {
                            timeout = baseTimeout
                        }
                    } else {
                        timeout = baseTimeout
                    }
                    resumed = true
                    if (Delays.delay(timeout, this) == suspended) return suspended
                } else {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After the delay, the entry's continuation is resumed with Dismissed only if it
                // is still incomplete, so an earlier result is kept.
                val continuation = entry!!.continuation
                if (continuation.state() is IncompleteState) {
                    continuation.resumeWith(SnackbarOutcome.Dismissed)
                }
                return Unit
            }
            4.toByte() -> {
                if (!resumed) {
                    // Animates the holder's float back to 0f with the given spec.
                    val animated = (owner as AnimationHolder).animatable as AnimatedFloat
                    val start = 0.0f
                    val spec = argument as MotionSpec
                    resumed = true
                    if (AnimatedFloat.animateTo(animated, start, spec, null, this, 12) == suspended) return suspended
                }
                return Unit
            }
            5.toByte() -> {
                if (!resumed) {
                    val item = owner
                    val emitter = argument as Emitter
                    resumed = true
                    if (emitter.emit(item, this) == suspended) return suspended
                }
                return Unit
            }
            6.toByte() -> {
                val host = owner as CompositionHost
                val view = argument as View
                if (!resumed) {
                    try {
                        resumed = true
                        // Runs the recompose block in the host's effect context. Whether it throws
                        // or finishes, the view's composition-context tag is cleared, but only
                        // while that tag still refers to this host.
                        if (ContextSwitch.withContext(host.effectContext, RecomposeBlock(2, null, 0), this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        if (ViewCompositions.contextOf(view) == host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                } else {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (ViewCompositions.contextOf(view) == host) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // A resume with a failure rethrows it once the tag is cleared.
                ResultUtils.getFailureCause(result)?.let { throw it }
                return Unit
            }
            else -> {
                if (!resumed) {
                    val stream: ValueStream = owner as SharedStream
                    // Collects the shared stream into the target through a bridge.
                    val bridge = CollectorBridge(argument as StreamTarget, 5)
                    resumed = true
                    if (stream.collect(bridge, this) == suspended) return suspended
                } else {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Collecting this stream never completes normally.
                Failures.nothingValue()
                return null
            }
        }
    }
}
