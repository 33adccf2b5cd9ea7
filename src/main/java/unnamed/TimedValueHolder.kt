/*
 * Base for a modifier node that tracks one gesture at a time and reports its start, finish and
 * cancellation to an optional tracker. sink holds the started event of the gesture in progress.
 * onEnter emits a new started event. finishGesture and cancelGesture emit a finished or timed
 * event for the current one and then clear it. onReset does the same through snapshot, without
 * suspending. The input child node is created on the first render while enabled and removed when
 * update disables the node.
 */
package unnamed

abstract class TimedValueHolder(
    var scope: (Boolean) -> Unit,
    var isEnabled: Boolean,
    var tracker: NodeDebugTracker?,
    var delayTimeout: TimeoutPolicy
) : BaseModifierNodeElement(), PointerEventNode {
    var inputNode: SemanticsElement? = null
    var lastHash: ValueCache? = null
    var sink: StartedEvent? = null
    var listening: Boolean = false

    override fun onObservationStart() {
        listening = false
        onReset()
    }

    override fun render(event: InputSnapshot, pass: SnapshotStrategy, bounds: Long) {
        if (isEnabled && inputNode == null) {
            // The child is created only while enabled, so a disabled node routes no input; the
            // child's handler passes this holder to handleInput.
            val node = SemanticsElement(null, null) { handleInput(this@TimedValueHolder) }
            addDelegate(node)
            inputNode = node
        }
        inputNode?.render(event, pass, bounds)
    }

    fun onReset() {
        val valToDispatch = sink
        if (valToDispatch != null) {
            tracker?.snapshot(TimedEvent(valToDispatch))
            sink = null
        }
    }

    open fun onStart(position: Long) {}

    suspend fun cancelGesture() {
        val valToDispatch = sink
        if (valToDispatch != null) {
            tracker?.emit(TimedEvent(valToDispatch))
            sink = null
        }
        // A cancelled gesture is drawn with a stamp of 0, while a finished one passes its stop
        // velocity.
        onDraw(0L)
    }

    suspend fun onEnter(value: StartSignal) {
        val valToDispatch = sink
        // A gesture still open when a new one enters is closed with a timed event; sink is not
        // cleared here because it is overwritten just below.
        if (valToDispatch != null) {
            tracker?.emit(TimedEvent(valToDispatch))
        }
        val started = StartedEvent()
        tracker?.emit(started)
        sink = started
        onStart(value.position)
    }

    suspend fun finishGesture(value: StopSignal) {
        val valToDispatch = sink
        if (valToDispatch != null) {
            tracker?.emit(FinishedEvent(valToDispatch))
            sink = null
        }
        onDraw(value.velocity)
    }

    fun update(
        scope: (Boolean) -> Unit,
        isEnabled: Boolean,
        tracker: NodeDebugTracker?,
        delayTimeout: TimeoutPolicy,
        forceReset: Boolean
    ) {
        this.scope = scope
        var reset = forceReset
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled
            if (!isEnabled) {
                onReset()
                val node = inputNode
                if (node != null) {
                    removeDelegate(node)
                }
                inputNode = null
            }
            reset = true
        }
        // The pending event is reported to the old tracker before it is replaced, so a gesture
        // started under one tracker is closed there.
        if (this.tracker != tracker) {
            onReset()
            this.tracker = tracker
        }
        // The policies are compared by identity, so a new but equal policy instance still resets
        // the handler.
        if (this.delayTimeout !== delayTimeout) {
            this.delayTimeout = delayTimeout
            reset = true
        }
        // The handler resets when forceReset is set, when the enabled state changes, or when the
        // timeout policy is replaced.
        if (reset) {
            inputNode?.resetHandler()
        }
    }

    override fun onCancel() {
        inputNode?.onCancel()
    }

    abstract suspend fun produce(state: WidgetState)

    abstract fun onDraw(stamp: Long)

    abstract fun onStop(): Boolean
}
