/*
 * Wraps a pointer-handling continuation with density conversions and timeouts. Resuming it
 * unregisters it from the parent's handlers under the parent's lock and forwards the result to
 * delegate. setStateAndAwait parks a continuation in pendingContinuation, and runWithTimeout's
 * timer fails it with PointerTimeoutException after the delay; runOrNull turns that failure into
 * null. Most conversion methods delegate to parentScope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DragDensityScope(
    private val parentScope: DensityHost,
    private val delegate: CancellableContinuation<Any?>
) : Continuation<Any?>, DensityConverter {

    private var state: EventPass = EventPass.Main
    /**
     * The continuation most recently parked by setStateAndAwait; the timeout paths fail it, and
     * while it is null they do nothing.
     */
    private var pendingContinuation: CancellableContinuation<Any?>? = null
    private val density: DensityHost = parentScope

    override fun getFontScale(): Float = density.getFontScale()

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under parentScope.lock before the delegate resumes, so the parent's
        // handler list no longer holds this scope when the waiting code continues.
        synchronized(parentScope.lock) {
            parentScope.handlers.remove(this)
        }
        delegate.resumeWith(result)
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    suspend fun runWithTimeout(
        timeoutMs: Long,
        block: suspend DragDensityScope.() -> Any?
    ): Any? {
        // A non-positive timeout fails any parked continuation at once, yet the timer below is
        // still launched and the block still runs.
        if (timeoutMs <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerTimeoutException(timeoutMs)))
        }

        val handle = parentScope.getScope().launch {
            delay(timeoutMs)
            pendingContinuation?.resumeWith(Result.failure(PointerTimeoutException(timeoutMs)))
        }

        // The finally stops the timer whether block returns or throws.
        try {
            return block()
        } finally {
            handle.cancel(HelperUtil.timeoutCancellation)
        }
    }

    suspend fun runOrNull(
        timeoutMs: Long,
        block: suspend DragDensityScope.() -> Any?
    ): Any? {
        return try {
            runWithTimeout(timeoutMs, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }

    suspend fun setStateAndAwait(newState: EventPass): Any? {
        // Suspends until something resumes the stored continuation, such as the timer in
        // runWithTimeout.
        return suspendCancellableCoroutine<Any?> { job ->
            state = newState
            pendingContinuation = job
        }
    }

    // Half of the amount by which the target size exceeds the node size on each axis, packed as two floats.
    fun computeCenterOffset(): Long {
        // Example: a minimum target of 48×48 px on a node of 40×30 gives w = 4 and h = 9; an axis
        // where the node is larger gives 0.
        val sizePx = parentScope.toPxSize(requireLayoutNode(parentScope).configuration.getMinimumTargetSize())
        val viewportSize = parentScope.size

        // The target size is read as packed float bits and the node size as packed ints, with
        // width in the high 32 bits and height in the low 32.
        val w = max(
            0f,
            java.lang.Float.intBitsToFloat((sizePx shr 32).toInt()) -
                    (viewportSize shr 32).toInt()
        ) / 2f

        val h = max(
            0f,
            java.lang.Float.intBitsToFloat((sizePx and 0xffffffffL).toInt()) -
                    (viewportSize and 0xffffffffL).toInt()
        ) / 2f

        return (java.lang.Float.floatToRawIntBits(w).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(h).toLong() and 0xffffffffL)
    }

    override fun getDensity(): Float {
        return density.getDensity()
    }

    override fun toPxSize(size: Long): Long {
        return density.toPxSize(size)
    }

    override fun toDpSize(pixelSize: Long): Long {
        return density.toDpSize(pixelSize)
    }

    override fun pxToDp(px: Float): Float {
        return px / getDensity()
    }

    override fun toPxFromPackedSize(size: Long): Float {
        return density.toPxFromPackedSize(size)
    }

    override fun toPxFromDp(dp: Float): Long {
        return density.toPxFromDp(dp)
    }

    override fun toPxRounded(dp: Float): Int {
        return density.toPxRounded(dp)
    }

    override fun toPackedSizeFromDp(dp: Float): Long {
        return density.toPackedSizeFromDp(dp)
    }

    override fun toDpFromSp(sp: Long): Float {
        return density.toDpFromSp(sp)
    }

    override fun dpToPx(dp: Float): Float {
        return density.getDensity() * dp
    }

    override fun toDpFromPx(pixels: Int): Float {
        return density.toDpFromPx(pixels)
    }

    fun getConfiguration(): InputConfiguration {
        return requireLayoutNode(parentScope).configuration
    }
}
