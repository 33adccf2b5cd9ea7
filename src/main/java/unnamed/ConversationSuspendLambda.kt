/*
 * Packs eight suspendable bodies into one class and picks among them by kind, which each
 * constructor sets and every fresh instance built by create copies. The entry point b passes the
 * incoming value to create, which builds a new instance carrying the same captured fields and, for
 * most kinds, that value in receiver, then runs invokeSuspend on it with the unit value.
 * invokeSuspend uses started to tell a first run from a resumption. On the first run it stores
 * whatever it needs later in receiver or secondary and sets started before the call that may
 * suspend; on resumption it reads those values back. Kind 6 builds widget data and calls
 * buildConversationItem for each row it shows.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap

import androidx.glance.session.SessionWorker

import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R

import java.util.concurrent.atomic.AtomicReference

// Several coroutine bodies share this class; kind picks the one that runs.
class ConversationSuspendLambda : r13, p11 {
    /**
     * Set just before the first call that can suspend, so a later invokeSuspend with it true is
     * treated as a resumption and skips the setup.
     */
    @JvmField
    var started = false

    /**
     * Chooses the branch in b, create and invokeSuspend; any value outside 0 to 6 takes the
     * default branch, which the controllers constructor reaches by setting 7.
     */
    @JvmField
    val kind: Byte

    /**
     * First captured value, whose type depends on kind: for example a Context for kind 6 and the
     * listener for kind 7.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Holds the value passed to create for kinds 0 to 3 and 5, and keeps saved state across
     * suspension for kinds 4, 5 and 6; kind 7 keeps its controllers here.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Builds the kind 7 body and fills receiver directly, because create for that kind does not
     * pass the incoming value along.
     */
    constructor(controllers: t72, spec: cl3, listener: t32, completion: ub0?) : super(2, completion) {
        kind = 7
        receiver = controllers
        secondary = spec
        primary = listener
    }

    companion object {
        /**
         * Turns one conversation into a widget row, reading the preview setting, title parts,
         * localized prefixes, formatted time, unread count and avatar.
         */
        @JvmStatic
        fun buildConversationItem(context: Context, now: Long, settings: AppSettings, conversation: ConversationEntity): WidgetConversation {
            val previewEnabled = settings.isPreviewEnabled()
            var name = conversation.displayName
            val address = conversation.address
            // When zz2.k0 accepts the display name, the address is used as the name instead, and
            // that name is also what the avatar is loaded for.
            if (zz2.k0(name)) {
                name = address
            }
            val id = conversation.id
            val displayName = conversation.displayName
            val title = conversation.title
            val conversationTitle = ComposeUtils.conversationTitle(displayName, title, address, BidiUtils.wrap(conversation.recipients))
            val draftPrefix = context.getString(R.string.chat_draft_prefix)
            val scheduledPrefix = context.getString(R.string.chat_scheduled_prefix)
            val yourPrefix = context.getString(R.string.convo_your_prefix)
            // The three localized prefixes are looked up on each call and handed to the formatter
            // together with the preview setting.
            val snippet = SnippetFormatter.format(conversation, previewEnabled, null, draftPrefix, scheduledPrefix, yourPrefix)
            // During a kind 6 build every row receives the same now, so all times are formatted
            // against one instant.
            val timeString = TimeFormatter.formatTime(conversation.date, now, context)
            val unreadCount = conversation.unreadCount
            // The avatar is field c of the loader's result cast to a nullable Bitmap, so a row may
            // carry no image.
            val avatar = ContactAvatars.load(context, name).c as Bitmap?
            return WidgetConversation(id, address, conversationTitle, snippet, timeString, unreadCount, name, avatar)
        }
    }

    /**
     * Each cast only checks the incoming value's type for its kind; kinds 2 and 4 to 7 all expect
     * an ef0, and a wrong type makes the cast throw.
     */
    override fun b(value: Any?, completion: Any?): Any? {
        val unit = hd3.a
        return when (kind.toInt()) {
            0 -> (create(value as xn2, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            1 -> (create(value as hn2, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            2 -> (create(value as ef0, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            3 -> (create(value as o93, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            4 -> (create(value as ef0, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            5 -> (create(value as ef0, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            6 -> (create(value as ef0, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
            else -> (create(value as ef0, completion as ub0) as ConversationSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured fields into a new instance of the same kind, so each run has its own
     * started flag and saved state. Constructors that take a kind put their first value in
     * secondary and their second in primary.
     */
    override fun create(value: Any?, completion: ub0): ub0 {
        when (kind.toInt()) {
            0 -> {
                val lambda = ConversationSuspendLambda(secondary as r3, primary as ao2, completion, 0.toByte())
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = ConversationSuspendLambda(primary as ao2, secondary as p11, completion)
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val lambda = ConversationSuspendLambda(secondary as ez2, primary as we, completion, 2.toByte())
                lambda.receiver = value
                return lambda
            }
            3 -> {
                val lambda = ConversationSuspendLambda(secondary as SessionWorker, primary as ol, completion, 3.toByte())
                lambda.receiver = value
                return lambda
            }
            // Kind 4 ignores value and keeps only the manager.
            4 -> return ConversationSuspendLambda(primary as z53, completion, 4.toByte())
            5 -> {
                val lambda = ConversationSuspendLambda(secondary as ConversationSuspendLambda, primary as rr1, completion, 5.toByte())
                lambda.receiver = value
                return lambda
            }
            // Kind 6 ignores value and keeps only the Context.
            6 -> return ConversationSuspendLambda(primary as Context, completion, 6.toByte())
            else -> return ConversationSuspendLambda(receiver as t72, secondary as cl3, primary as t32, completion)
        }
    }

    /**
     * Each branch passes result to xr0.N. On resumption, the result handed back stands in for the
     * return value of the call that suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = hd3.a
        val suspended: Any = ff0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Kind 0 hands source.b a pw1 collector built from the receiver state and primary, and
            // ends with unit once that call returns without suspending.
            0 -> {
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xr0.N(result)
                } else {
                    xr0.N(result)
                    val state = receiver as xn2
                    val source = secondary as r3
                    val collector = pw1(state, primary as ao2, 10.toByte())
                    started = true
                    if (source.b(collector, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xr0.N(result)
                } else {
                    xr0.N(result)
                    val value = receiver as hn2
                    val owner = primary as ao2
                    // The incoming value is stored in owner.j before the block runs on owner.k, so
                    // the block already sees the new value.
                    owner.j = value
                    val block = secondary as p11
                    val current = owner.k
                    started = true
                    if (block.b(current, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xr0.N(result)
                } else {
                    xr0.N(result)
                    val coroutineScope = receiver as ef0
                    // The ez2 is wrapped in pp2 and passed through hs0.G, then collected by a kw0
                    // that also holds the scope.
                    val flow = hs0.G(pp2(secondary as ez2, 0.toByte()))
                    val collector = kw0(primary as we, coroutineScope, 5.toByte())
                    started = true
                    if (flow.a(collector, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Unlike kinds 0 to 2, kind 3 returns the awaited result itself rather than unit.
            3 -> {
                val worker: qo1 = secondary as SessionWorker
                val outcome: Any?
                if (started) {
                    if (started) {
                        xr0.N(result)
                        outcome = result
                    } else {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    xr0.N(result)
                    val timerScope = receiver as o93
                    val appContext = worker.a
                    val firstBlock = ue(timerScope, worker, null, 1.toByte())
                    val secondBlock = r8(timerScope, worker, primary as ol, null, 1.toByte())
                    started = true
                    // Both blocks receive the timer scope and the worker, and ut2.F runs them
                    // inside an r3 built with the worker's a field.
                    outcome = ut2.F(r3(appContext, secondBlock, firstBlock, null), this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            // Kind 4 builds up to five toolbar actions from the manager, each an x53 tagged with a
            // kind byte, then passes them to the toolbar with bounds measured from the range
            // packed in manager.j().b.
            4 -> {
                val manager = primary as z53
                var rangeAction: x53? = null
                var rangeEditAction: x53? = null
                // The clipboard action is computed in a labeled run block. A return@clipboard only
                // makes that action null while the rest of the body keeps running, whereas a plain
                // return ends the whole body.
                val clipboardAction: x53? = run clipboard@{
                    val clip: Any?
                    if (started) {
                        if (!started) {
                            zr0.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On resumption, the two actions saved before the suspension point are
                        // read back from secondary and receiver.
                        rangeEditAction = secondary as x53?
                        rangeAction = receiver as x53?
                        xr0.N(result)
                        clip = result
                    } else {
                        xr0.N(result)
                        // Nothing is shown when manager.h() is false, or when manager.d exists and
                        // its q value is false.
                        if (!manager.h()) {
                            return unit
                        }
                        val textState = manager.d
                        if (textState != null && !(textState.q.getValue() as Boolean)) {
                            return unit
                        }
                        // When manager.f is an r72, both range actions are left null.
                        val masked = manager.f is r72
                        // h73.b of the packed range decides whether the range actions are offered
                        // at all, and the edit action also needs manager.g().
                        rangeAction = if (!h73.b(manager.j().b) && !masked) x53(manager, 1.toByte()) else null
                        rangeEditAction = if (!h73.b(manager.j().b) && manager.g() && !masked) x53(manager, 2.toByte()) else null
                        // Without manager.g(), or without a clipboard in manager.h, the clipboard
                        // action is null.
                        if (!manager.g()) {
                            return@clipboard null
                        }
                        val clipboard = manager.h ?: return@clipboard null
                        // Both actions are saved before started is set, because they have to
                        // survive a suspension.
                        receiver = rangeAction
                        secondary = rangeEditAction
                        started = true
                        val primaryClip: ClipData? = (clipboard as g9).a.a.primaryClip
                        clip = if (primaryClip != null) k20(primaryClip) else null
                        if (clip == suspended) {
                            return suspended
                        }
                    }
                    val entry = clip as k20?
                    if (entry != null && entry.a.description.hasMimeType("text/*")) x53(manager, 3.toByte()) else null
                }
                // The full-text action appears when h73.c of the range differs from the text
                // length, manager.j().a.e.length.
                val fullTextAction = if (h73.c(manager.j().b) != manager.j().a.e.length) x53(manager, 4.toByte()) else null
                // The caret action needs both manager.g() and h73.b to be true for the range.
                val caretAction = if (manager.g() && h73.b(manager.j().b)) x53(manager, 0.toByte()) else null
                val toolbar = manager.j
                if (toolbar != null) {
                    val state = manager.d
                    val bounds: kf2
                    if (state != null) {
                        // Bounds are measured only when state.p is false; otherwise, or when there
                        // is no state at all, kf2.e is used.
                        val layoutState: xl1? = if (!state.p) state else null
                        if (layoutState != null) {
                            // Start and end are the high and low 32 bits of manager.j().b, each
                            // mapped through manager.b.r. A packed value of (3 shl 32) or 7 gives
                            // 3 and 7 before mapping.
                            val start = manager.b.r((manager.j().b shr 32).toInt())
                            val end = manager.b.r((manager.j().b and 0xffffffffL).toInt())
                            val startState = manager.d
                            var endOffset = 0L
                            // A missing state or coordinates object leaves its offset at 0L, which
                            // reads below as 0.0F in both halves.
                            val startOffset: Long = if (startState != null) startState.c()?.W(manager.i(true)) ?: 0L else 0L
                            val endState = manager.d
                            if (endState != null) {
                                val coordinates = endState.c()
                                if (coordinates != null) {
                                    endOffset = coordinates.W(manager.i(false))
                                }
                            }
                            val startTopState = manager.d
                            var endTop = 0.0F
                            val startCoordinates = startTopState?.c()
                            // Offsets are packed as two 32-bit float bit patterns in one long.
                            val startTop: Float = if (startCoordinates != null) {
                                val layout = layoutState.d()
                                // The line value from layout.a.c(start).b goes into the low 32
                                // bits with zero bits, which is 0.0F, in the high half. It is
                                // passed through W, and only the low half of the result is kept as
                                // the top.
                                Float.fromBits((startCoordinates.W((if (layout != null) layout.a.c(start).b else 0.0F).toRawBits().toLong() and 0xffffffffL) and 0xffffffffL).toInt())
                            } else {
                                0.0F
                            }
                            val endTopState = manager.d
                            if (endTopState != null) {
                                val coordinates = endTopState.c()
                                if (coordinates != null) {
                                    val layout = layoutState.d()
                                    if (layout != null) {
                                        endTop = layout.a.c(end).b
                                    }
                                    // The end top follows the same steps, and it stays 0.0F when
                                    // there are no coordinates.
                                    endTop = Float.fromBits((coordinates.W(endTop.toRawBits().toLong() and 0xffffffffL) and 0xffffffffL).toInt())
                                }
                            }
                            val startXBits = (startOffset shr 32).toInt()
                            val startX = Float.fromBits(startXBits)
                            val endXBits = (endOffset shr 32).toInt()
                            // left and right take the smaller and larger x values, so the box is
                            // the same whichever end comes first.
                            val left = Math.min(startX, Float.fromBits(endXBits))
                            val right = Math.max(Float.fromBits(startXBits), Float.fromBits(endXBits))
                            val top = Math.min(startTop, endTop)
                            // lowest is the larger of the two low halves.
                            val lowest = Math.max(Float.fromBits((startOffset and 0xffffffffL).toInt()), Float.fromBits((endOffset and 0xffffffffL).toInt()))
                            // The bottom lies 25 times layoutState.a.d.b() below lowest; with b()
                            // at 2.0 and lowest at 100.0, the bottom is 150.0.
                            val bottom = layoutState.a.d.b() * 25.0F + lowest
                            bounds = kf2(left, top, right, bottom)
                        } else {
                            bounds = kf2.e
                        }
                    } else {
                        bounds = kf2.e
                    }
                    (toolbar as fe).a(bounds, rangeAction, clipboardAction, rangeEditAction, fullTextAction, caretAction)
                }
                return unit
            }
            // Kind 5 runs an ic block through ut2.F with a fresh AtomicReference. After the call
            // finishes, whether directly or on resumption, any dc1 the block left there gets
            // a(null) before the outcome is returned.
            5 -> {
                val holder: AtomicReference<Any?>
                val outcome: Any?
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    holder = receiver as AtomicReference<Any?>
                    xr0.N(result)
                    outcome = result
                } else {
                    xr0.N(result)
                    val coroutineScope = receiver as ef0
                    holder = AtomicReference<Any?>(null)
                    val block = ic(secondary as ConversationSuspendLambda, primary as rr1, coroutineScope, holder, null, 13.toByte())
                    // The holder is saved in receiver before suspending so the resumed run can
                    // reach it.
                    receiver = holder
                    started = true
                    outcome = ut2.F(block, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val job = holder.get() as dc1?
                if (job != null) {
                    job.a(null)
                }
                return outcome
            }
            // Kind 6 returns WidgetData.EMPTY when widget content is hidden or restricted.
            // Otherwise it awaits er0.v over the repository's observed flow and builds the rows
            // from the list it yields.
            6 -> {
                val context = primary as Context
                val settings: AppSettings
                val items: Any?
                if (started) {
                    if (!started) {
                        zr0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    settings = receiver as AppSettings
                    xr0.N(result)
                    items = result
                } else {
                    xr0.N(result)
                    val applicationContext = context.applicationContext
                    // The application context must be the application class named here, or the
                    // cast throws.
                    val repository = (applicationContext as MessagesApplication).getRepository()
                    settings = repository.settings
                    val hidden = settings.isWidgetContentHidden()
                    val restricted = settings.isWidgetContentRestricted()
                    if (hidden || restricted) {
                        return WidgetData.EMPTY
                    }
                    val flow = repository.observe(RepositoryQuery(repository, 0.toByte()))
                    // Settings are saved in receiver so the resumed run can still read the list
                    // option from them.
                    receiver = settings
                    started = true
                    items = er0.v(flow, this)
                    if (items == suspended) {
                        return suspended
                    }
                }
                val list = items as List<*>
                val listOption = settings.isListOptionEnabled()
                val selector = ConversationSelector(9.toByte())
                // Conversations are filtered with an empty query and the default mode, then
                // arranged using the list option. The recent rows, the unread rows and the unread
                // total all come from this one result.
                val conversations: Iterable<*> = ConversationFilters.arrangeConversations(ConversationFilters.filterConversations(list, false, "", ConversationFilterMode.DEFAULT, selector), listOption, false)
                val currentTimeMillis = System.currentTimeMillis()
                // Recent rows come from f30.H0 with 4, and unread rows from f30.H0 over only the
                // entries with a positive unreadCount, with 3.
                val recent = f30.H0(conversations, 4)
                val recentItems = ArrayList<Any?>(g30.h0(recent))
                @Suppress("UNCHECKED_CAST")
                for (conversation in recent as Iterable<ConversationEntity>) {
                    recentItems.add(buildConversationItem(context, currentTimeMillis, settings, conversation))
                }
                val unread = ArrayList<Any?>()
                for (item in conversations) {
                    if ((item as ConversationEntity).unreadCount > 0) {
                        unread.add(item)
                    }
                }
                val unreadTop = f30.H0(unread, 3)
                val unreadItems = ArrayList<Any?>(g30.h0(unreadTop))
                @Suppress("UNCHECKED_CAST")
                for (conversation in unreadTop as Iterable<ConversationEntity>) {
                    unreadItems.add(buildConversationItem(context, currentTimeMillis, settings, conversation))
                }
                var unreadTotal = 0
                @Suppress("UNCHECKED_CAST")
                for (conversation in conversations as Iterable<ConversationEntity>) {
                    // The total sums unreadCount over all arranged conversations, not only the
                    // ones shown; counts of 2, 0 and 5 give 7.
                    unreadTotal += conversation.unreadCount
                }
                return WidgetData(false, recentItems, unreadItems, unreadTotal)
            }
            else -> {
                // The default branch, used by kind 7, keeps the controllers in tracker.a for which
                // a90.a(spec) is true. It asks each for a flow with c(spec.j), combines the array
                // through aw0 and id1.o, and collects the result with a kw0 holding the listener
                // and spec.
                val spec = secondary as cl3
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
                    val tracker = receiver as t72
                    val controllers = tracker.a
                    val matching = ArrayList<Any?>()
                    val size = controllers.size
                    var index = 0
                    while (index < size) {
                        val controller = controllers[index]
                        index++
                        if ((controller as a90).a(spec)) {
                            matching.add(controller)
                        }
                    }
                    val flows = ArrayList<Any?>(g30.h0(matching))
                    val matchingSize = matching.size
                    var matchingIndex = 0
                    while (matchingIndex < matchingSize) {
                        val controller = matching[matchingIndex]
                        matchingIndex++
                        flows.add((controller as a90).c(spec.j))
                    }
                    @Suppress("UNCHECKED_CAST")
                    val flowArray = (f30.L0(flows) as Collection<xv0>).toTypedArray()
                    val combined = id1.o(aw0(flowArray, 2.toByte()))
                    val collector = kw0(primary as t32, spec, 7.toByte())
                    started = true
                    if (combined.a(collector, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Builds kind 1 with owner in primary and block in secondary, the slots create reads them back
     * from.
     */
    constructor(owner: ao2, block: p11, completion: ub0?) : super(2, completion) {
        kind = 1
        primary = owner
        secondary = block
    }

    /**
     * Used by kinds 4 and 6, which capture one value in primary.
     */
    constructor(value: Any?, completion: ub0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        primary = value
    }

    /**
     * Used by kinds 0, 2, 3 and 5; value goes into secondary and other into primary, matching the
     * order create passes them in.
     */
    constructor(value: Any?, other: Any?, completion: ub0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        secondary = value
        primary = other
    }
}
