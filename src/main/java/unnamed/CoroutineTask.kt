/*
 * A single suspend function object whose invoke picks one of many unrelated coroutine bodies by
 * the byte tag fixed at construction. The bodies emit interactions, track sessions, reposition
 * popups, load and star chat messages, register constraint listeners, tick countdowns, update
 * widgets and route navigation. Each constructor decides which of first, second and started are
 * filled. Each branch casts those fields, and the invoke argument where it reads it, to the types
 * that branch expects, so a tag paired with the wrong captured values fails with a
 * ClassCastException. Some branches loop or suspend without resuming and end only when their
 * coroutine is cancelled.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteStatement
import android.util.Log
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [tag] selects which body runs.
 * [first] and [second] hold the values captured for that body.
 */
class CoroutineTask : suspend (Any?) -> Any? {
    /**
     * Fixed per instance; selects the branch of invoke. Values outside 0 to 28 fall through to the
     * list presenter body.
     */
    val tag: Byte
    /**
     * Main captured value; most branches cast it to their own input type.
     */
    val second: Any?
    var first: Any? = null
    /**
     * Read only by the tag 6 body, as the starred value written to the database.
     */
    var started: Boolean = false

    /**
     * Builds the tag 6 body: star or unstar the message ids in list for the view model's
     * repository.
     */
    constructor(first: ChatViewModel, list: ArrayList<*>, started: Boolean, completion: Continuation<Any?>?) {
        tag = 6
        this.first = first
        this.second = list
        this.started = started
    }

    /**
     * The single captured value goes into second; first stays null, so branches built this way
     * must not read first.
     */
    constructor(first: Any?, completion: Continuation<Any?>?, tag: Byte) {
        this.tag = tag
        second = first
    }

    /**
     * General form: both captured values are stored as given under the chosen tag.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, tag: Byte) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Always tag 28; the same repository may be passed as both arguments.
     */
    constructor(repository: MessageRepository, completion: Continuation<Any?>?, second: MessageRepository) {
        tag = 28
        this.first = repository
        this.second = second
    }

    /**
     * For branches that read value, it is the receiver scope supplied by whatever launches this
     * block.
     */
    override suspend fun invoke(value: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                (first as InteractionEmitter).emit(second as StartInteraction)
                return Unit
            }
            1 -> {
                (first as InteractionEmitter).emit(second as StopInteraction)
                return Unit
            }
            2 -> {
                val scope = value as SessionScope
                val source = second as SessionSource
                // The block never resumes the continuation, so this suspends until cancellation,
                // when SessionCancelHandler runs.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val state = source.state
                    val tracker = state.tracker
                    tracker.start()
                    // The tracker is started before the session is published in state.current.
                    state.current.set(TrackedSession(state, tracker))
                    continuation.invokeOnCancellation(SessionCancelHandler(scope, source, 5))
                }
            }
            3 -> {
                val scope = value as CoroutineScope
                val popup = second as PopupHost
                // Runs once per frame until the scope is cancelled.
                while (scope.isActive) {
                    // An animation policy element in the context aborts the loop with an error and
                    // a null result.
                    if (coroutineContext[ContextKeys.ANIMATION_POLICY] != null) {
                        AnimationErrors.raise()
                        return null
                    }
                    FrameClocks.of(coroutineContext).withFrame(FrameCallbacks.EMPTY)
                    // Reposition only when the owner view moved on screen since the last frame.
                    val location = popup.locationOnScreen
                    val x = location[0]
                    val y = location[1]
                    // This overwrites location with the owner's current position, so x and y must
                    // be read before it to compare old against new.
                    popup.ownerView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.updatePosition()
                    }
                }
                return Unit
            }
            4 -> {
                val viewModel = first as ChatViewModel
                // The item query runs on the IO dispatcher; the result is published back on the
                // caller's dispatcher.
                val list = withContext(Dispatchers.IO, ChatTask(viewModel, null, 4)) as List<Any?>
                viewModel.loadedItems.value = list
                (second as SharedLambda).accept(list)
                return Unit
            }
            5 -> {
                // The flag is computed on the IO dispatcher and handed to the callback afterwards.
                val result = withContext(Dispatchers.IO, ChatTask(second as ChatViewModel, null, 7)) as Boolean
                (first as FlagLambda).accept(result)
                return Unit
            }
            6 -> {
                val repository = (first as ChatViewModel).repository
                val ids = second as ArrayList<*>
                val starred = started
                // An empty id list skips the statement and sends no change notification.
                if (!ids.isEmpty()) {
                    // The ids are spliced into the IN clause as one comma-separated string; only
                    // the starred flag is bound as a parameter.
                    val joined = ids.joinToString(",", transform = SharedLambda(27))
                    val statement: SQLiteStatement = repository.dbHelper.writableDatabase
                        .compileStatement("UPDATE messages SET starred=? WHERE id IN (" + joined + ") AND deleted_at=0")
                    // use closes the statement even if binding or execution throws.
                    val updated = statement.use {
                        it.bindLong(1, if (starred) 1L else 0L)
                        it.executeUpdateDelete()
                    }
                    // Listeners are notified only when at least one row matched, so
                    // already-deleted messages cause no refresh.
                    if (updated > 0) {
                        repository.notifyChanged()
                    }
                }
                return Unit
            }
            7 -> {
                val scope = value as ProducerScope<Any?>
                val watcher = second as ConstraintWatcher
                val callback = ConstraintCallback(watcher, scope)
                val tracker = watcher.tracker
                // The lock makes the add, the first-listener check and the initial state read one
                // step.
                synchronized(tracker.lock) {
                    // A callback that is already registered returns false here, and then no status
                    // is sent.
                    if (tracker.listeners.add(callback)) {
                        // The first listener starts tracking and records the initial state.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            WorkLogger.get().debug(
                                TrackerLogs.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // A constrained current state yields an unsatisfied status carrying the
                        // watcher's reason; otherwise a satisfied status is sent.
                        val status: ConstraintStatus = if (watcher.isConstrained(tracker.currentState)) {
                            ConstraintsUnsatisfied(watcher.reason())
                        } else {
                            ConstraintsSatisfied
                        }
                        scope.trySend(status)
                    }
                }
                // Suspends until the channel closes, then ListenerRemoval unregisters the
                // callback.
                scope.awaitClose(ListenerRemoval(second as ConstraintWatcher, callback, 5))
                return Unit
            }
            8 -> {
                Animations.run(first as AnimationTarget, second as AnimationRequest)
                return Unit
            }
            9 -> {
                (second as FlowSource).collectTo(value as ProducerScope<Any?>)
                return Unit
            }
            10 -> {
                (second as FlowOperator).emitTo(value as ValueCollector)
                return Unit
            }
            11 -> {
                val clock = second as TimeState
                // Ticks once a minute, and once a second during the last minute.
                while (true) {
                    // Time left is clamped at zero. With 90000 ms left the next tick comes in
                    // 60000 ms; with 30000 ms left it comes in 1000 ms.
                    var remaining = (first as ScheduledItem).endsAt - clock.read()
                    if (remaining < 0L) {
                        remaining = 0L
                    }
                    var interval = 60000L
                    if (remaining < 60000L) {
                        interval = 1000L
                    }
                    delay(interval)
                    // Writing the current time updates the clock that the next iteration reads;
                    // the loop has no exit and ends only by cancellation.
                    clock.write(System.currentTimeMillis())
                }
            }
            12 -> {
                // If cancelled during this wait, the selection is never published.
                delay(150L)
                (second as ObservableValue).value = first as SelectedItem
                return Unit
            }
            13 -> {
                val holding = second as ObservableValue
                // Nothing happens unless the hold flag is still true.
                if (!(holding.value as Boolean)) {
                    return Unit
                }
                // Cancellation during this wait leaves the flag true and the picker closed.
                delay(470L)
                Log.d("ScheduleHold", "shrunk, opening the picker")
                (first as PickerAction).invoke()
                holding.value = false
                return Unit
            }
            14 -> {
                val controller = first as SwipeController
                val offset = controller.offset
                // Animating by minus the current offset returns it to zero, e.g. current 120 gives
                // animateBy(-120).
                offset.animateBy(0.0f - offset.current)
                // Hiding and the callback run only after the offset call returns.
                controller.state.visible.value = false
                (second as Runnable).run()
                return Unit
            }
            15 -> {
                (first as PointerScope).awaitTaps(onTap = PressHandler(second as SelectionState, 1))
                return Unit
            }
            16 -> {
                BatchDefaults.runner.run(second as List<*>, value as WorkScope)
                return Unit
            }
            17 -> {
                val animator = first as FabElevationAnimator
                // The elevations are set first so that snap applies them.
                animator.defaultElevation = 6.0f
                animator.pressedElevation = 6.0f
                animator.hoveredElevation = 8.0f
                animator.focusedElevation = 6.0f
                animator.snap()
                return Unit
            }
            18 -> {
                (first as FabElevationAnimator).animateTo(second as InteractionEvent)
                return Unit
            }
            19 -> {
                val registry = value as SessionRegistry
                val key = WidgetKeys.keyOf((second as WidgetRef).widgetId)
                // Removing the session by the widget's key means a missing session is a no-op.
                val session = registry.sessions.remove(key) as RunningSession?
                if (session != null) {
                    // The event channel is closed, the active flag cleared and waiters released,
                    // in that order.
                    session.events.close(null)
                    session.active.set(false)
                    session.finished.signal(null)
                }
                return Unit
            }
            20 -> {
                val context = first as Context
                val widget = second as AppWidget
                // A cancelled update ends quietly; any other failure is logged and swallowed, so
                // this body returns Unit either way.
                try {
                    WidgetUpdater(context).update(widget, widget.stateDefinition())
                } catch (e: CancellationException) {
                    // A cancelled update ends quietly.
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
                return Unit
            }
            21 -> {
                ResultWatcher.observe(first as ResultRegistry, second as LaunchRequest)
            }
            22 -> {
                val activity = first as MainActivity
                val pendingAddress = activity.pendingAddress
                // With no pending address there is nothing to open.
                val address = pendingAddress.value as String? ?: return Unit
                val application: Application = activity.application
                val repository = (application as MessagesApplication).repository()
                // The thread lookup for the address runs on the IO dispatcher.
                val threadId = (withContext(
                    Dispatchers.IO,
                    ThreadLookupTask(repository, address, null, 9)
                ) as Number).toLong()
                activity.openThreadId.value = threadId
                (second as ObservableValue).value = null
                // A positive thread id opens the chat screen; zero or negative falls back to the
                // list.
                activity.navigateTo(if (threadId > 0L) "chat" else "list")
                pendingAddress.value = null
                // Only a chat intent with a valid thread marks the thread as foreground and open.
                if (threadId > 0L && MainActivity.isChatIntent(activity.intent)) {
                    activity.foregroundThreadId.value = threadId
                    OpenChats.ids.add(threadId)
                } else if (OpenChats.contains(threadId)) {
                    // The chat is no longer shown: drop its notifications.
                    OpenChats.ids.remove(threadId)
                    // The notification id is the thread id narrowed to Int; both the untagged and
                    // the "failed" notifications are cancelled.
                    val notificationId = threadId.toInt()
                    val canceller = NotificationCanceller(activity)
                    canceller.cancel(notificationId, null)
                    canceller.cancel(notificationId, "failed")
                }
                return Unit
            }
            23 -> {
                (value as PointerScope).awaitTaps(onTap = TapHandler(second as PickerAction, 2))
                return Unit
            }
            24 -> {
                // IdleTask runs alongside the load and is cancelled in finally whether load
                // returns or throws.
                val job = (value as CoroutineScope).launch(block = IdleTask(2, null))
                return try {
                    (second as Loader).load() as LoadResult
                } finally {
                    job.cancel(null)
                }
            }
            25 -> {
                (first as ScrollTarget).scroll(ScrollPriority.UserInput, second as ScrollBlock)
                return Unit
            }
            26 -> {
                // Cancellation during this wait means nothing is sent.
                delay(1000L)
                WorkLogger.get().debug(
                    NetworkConstraintLogs.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(ConstraintsUnsatisfied(7))
                return Unit
            }
            27 -> {
                // The executor's result is returned as the block's own result.
                return (first as RequestExecutor).execute(second as RequestSpec, 1)
            }
            28 -> {
                val repository = first as MessageRepository
                // The continuation goes to a RepositoryTask on the repository executor, so this
                // returns whatever that task resumes it with.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.executor.execute(RepositoryTask(6, continuation, second as MessageRepository, false))
                }
            }
            else -> {
                // Collecting the presenter's stream suspends for as long as the stream keeps
                // emitting.
                val scope = value as CoroutineScope
                val presenter = second as ListPresenter
                presenter.source.stream.collectWith(StateCollector(presenter, scope, 4))
                return Unit
            }
        }
    }
}
