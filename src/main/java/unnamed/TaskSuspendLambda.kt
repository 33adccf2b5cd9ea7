/*
 * Holds two suspendable bodies chosen by kind, each capturing seven values in arg1 to arg7. b
 * hands the incoming scope to create, which builds a fresh instance of the same kind with the
 * scope stored in scope, and then starts it with the unit value. Kind 0 runs an om0 block through
 * is0.l in the cb2 context and turns a CancellationException into a message on owner.x before
 * deciding whether to rethrow it. Kind 1 runs a wr2 block on the session's u field through pp0.t.
 */
package unnamed

import android.content.Context

import java.util.concurrent.CancellationException

// Several coroutine bodies share this class; kind picks the one that runs.
class TaskSuspendLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val arg7: Any?,
    completion: ub0?,
    @JvmField val kind: Byte
) : r13(2, completion), p11 {
    /**
     * Set before the call that can suspend, so a later invokeSuspend with it true reads saved
     * state instead of starting over.
     */
    @JvmField
    var started = false

    /**
     * The scope given to create, which kind 0 reads again on resumption.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Both kinds expect an ef0 scope and a ub0 continuation, and the casts throw for anything
     * else.
     */
    override fun b(value: Any?, completion: Any?): Any? {
        val unit = hd3.a
        val coroutineScope = value as ef0
        val continuation = completion as ub0
        return when (kind.toInt()) {
            0 -> (create(coroutineScope, continuation) as TaskSuspendLambda).invokeSuspend(unit)
            else -> (create(coroutineScope, continuation) as TaskSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Each kind casts its seven values to fixed types, so a mismatched capture fails here rather
     * than later.
     */
    override fun create(value: Any?, completion: ub0): ub0 {
        when (kind.toInt()) {
            0 -> {
                val lambda = TaskSuspendLambda(arg1 as vm0, arg2 as cb2, arg3 as sf, arg4 as w2, arg5 as rm0, arg6 as rm0, arg7 as c7, completion, 0.toByte())
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = TaskSuspendLambda(arg1 as ff2, arg2 as ol, arg3 as hz2, arg4 as Context, arg5 as ig2, arg6 as o93, arg7 as n93, completion, 1.toByte())
                lambda.scope = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = hd3.a
        val suspended: Any = ff0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val owner = arg1 as vm0
                val coroutineScope: ef0
                val cancellation: CancellationException
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    coroutineScope = scope as ef0
                    // On resumption, a CancellationException raised while handling result is
                    // caught the same way as on the first run.
                    cancellation = try {
                        xr0.N(result)
                        return unit
                    } catch (e: CancellationException) {
                        e
                    }
                } else {
                    xr0.N(result)
                    coroutineScope = scope as ef0
                    cancellation = try {
                        val state = owner.t
                        val context = arg2 as cb2
                        val options = arg3 as sf
                        val handler = arg4 as w2
                        val firstCallback = arg5 as rm0
                        val secondCallback = arg6 as rm0
                        val config = arg7 as c7
                        scope = coroutineScope
                        started = true
                        val ref = pf2()
                        val outcome = is0.l(context, om0(secondCallback, ref, state, options, config, firstCallback, handler, null), this)
                        // Whether the block suspends or finishes, control returns here, so only a
                        // CancellationException reaches the code below.
                        return if (outcome == suspended) suspended else unit
                    } catch (e: CancellationException) {
                        e
                    }
                }
                val channel = owner.x
                if (channel != null) {
                    // dm0.a is sent through k on owner.x only when that value is present.
                    channel.k(dm0.a)
                }
                // Cancellation is rethrown only when the scope itself is no longer active.
                if (!ut2.Q(coroutineScope)) {
                    throw cancellation
                }
                return unit
            }
            else -> {
                var outcome: Any? = unit
                if (started) {
                    if (started) {
                        xr0.N(result)
                    } else {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    xr0.N(result)
                    val coroutineScope = scope as ef0
                    val ref = pf2()
                    val session = arg1 as ff2
                    // A fresh pf2 is seeded with session.a in its d field before it goes to the
                    // wr2 block together with every captured value and the current scope.
                    ref.d = session.a
                    val sessionScope = session.u
                    val block = wr2(arg2 as ol, session, ref, arg3 as hz2, arg4 as Context, arg5 as ig2, arg6 as o93, arg7 as n93, coroutineScope, null)
                    started = true
                    // The default kind returns unit when the call completes without suspending,
                    // and on resumption as well.
                    if (pp0.t(sessionScope, block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
