/*
 * Gathers top-level helpers for a messaging app built on Android and a compose-style UI runtime:
 * SMS and MMS sending, SIM and carrier-config probing, focus-change handling, text-layout and
 * paragraph lookups, coordinate geometry and small numeric checks. On the messaging path, sendSms
 * and sendMms get a manager or carrier cap for a subscription, normalize addresses and report
 * success as a Boolean instead of throwing. probeSimSubscriptions combines subscription data with
 * carrierConfigFor. The focus functions share state kept by the owner's FocusController:
 * requestFocusFor collects ancestors, clears the old focus with clearFocusOf, moves focus, then
 * dispatches state changes from the outermost ancestor inward. The paragraph helpers binary-search
 * position-ordered ParagraphSpan lists.
 */
package unnamed

import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.PersistableBundle
import android.telephony.CarrierConfigManager
import android.telephony.SmsManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import com.bravotro.messages.mms.OutgoingAttachment
import com.bravotro.messages.mms.SendOutcome
import com.bravotro.messages.mms.fit.AttachmentReader
import com.bravotro.messages.sms.SmsStatusReceiver
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.regex.Matcher

@JvmField
var primaryVector: VectorAsset? = null

@JvmField
var sharedBitmap: BitmapImage? = null

@JvmField
var sharedShape: ShapeAsset? = null

@JvmField
var sharedPainter: PainterAsset? = null

@JvmField
var secondaryVector: VectorAsset? = null

/**
 * Returns a LineHeightCache for the given inputs, reusing the caller's previous cache or the
 * shared LineHeightCache.last before allocating. A cache matches only when it holds the same
 * direction and font resolver instances, a style equal to the resolved incoming style, and an
 * equal density() value.
 */
fun cachedMinLines(
    previous: LineHeightCache?,
    layoutDirection: LayoutDir,
    style: TextStyleSpec,
    density: ScreenDensity,
    fontResolver: FontResolver
): LineHeightCache {
    // The incoming style is resolved against the direction before comparing, because stored caches
    // hold resolved styles, not the raw ones.
    if (previous != null && layoutDirection === previous.layoutDirection &&
        TextStyles.resolveDefaults(style, layoutDirection) == previous.style &&
        density.density() == previous.densityValues.densityValue && fontResolver === previous.fontResolver
    ) {
        return previous
    }
    // The shared slot keeps only one entry, so callers with alternating inputs keep replacing each
    // other's cache here.
    val last = LineHeightCache.last
    if (last != null && layoutDirection === last.layoutDirection &&
        TextStyles.resolveDefaults(style, layoutDirection) == last.style &&
        density.density() == last.densityValues.densityValue && fontResolver === last.fontResolver
    ) {
        return last
    }
    val resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection)
    val densityValue = density.density()
    val fontScale = density.fontScale()
    // The font scale is stored with the density even though only the density value takes part in
    // the reuse checks above.
    val densityValues = DensityValues(densityValue, fontScale)
    val created = LineHeightCache(layoutDirection, resolvedStyle, densityValues, fontResolver)
    // Publishing the new cache lets a later call with matching inputs reuse it even when it has no
    // previous value of its own.
    LineHeightCache.last = created
    return created
}

/**
 * Computes a ripple's final radius as half the diagonal of the packed size, plus 10 dp when
 * bounded. Example: a 60 x 80 size has a 100 px diagonal, so the radius is 50; bounded at a
 * density of 2 it becomes 50 + 20 = 70.
 */
fun rippleEndRadius(density: ScreenDensity, bounded: Boolean, size: Long): Float {
    val radius = OffsetMath.distance(LayoutUtil.offsetOf(Sizes.width(size), Sizes.height(size))) / 2.0f
    if (bounded) {
        return density.dpToPx(10.0f) + radius
    }
    return radius
}

/**
 * Casts the slot value to ListSegment unless it is the CLOSED marker, in which case
 * Failures.illegalState is called; the null return is reached only if that call returns.
 */
fun segmentOrFail(value: Any?): ListSegment? {
    if (value !== SegmentMarkers.CLOSED) {
        return value as ListSegment?
    }
    Failures.illegalState("Does not contain segment")
    return null
}

/**
 * Identity comparison, so only the marker instance itself counts as closed.
 */
fun isClosedMarker(value: Any?): Boolean {
    return value === SegmentMarkers.CLOSED
}

/**
 * Picks the SmsManager for a subscription; -1 selects the default manager rather than one bound to
 * a specific subscription. API 31 and later use the Context-provided service, older releases use
 * the static methods.
 */
fun smsManagerFor(context: Context, subscriptionId: Int): SmsManager {
    val systemService = context.getSystemService(SmsManager::class.java)
    if (subscriptionId == -1) {
        if (Build.VERSION.SDK_INT < 31) {
            return SmsManager.getDefault()
        }
        return systemService
    }
    if (Build.VERSION.SDK_INT >= 31) {
        return systemService.createForSubscriptionId(subscriptionId)
    }
    // Older platforms only expose the per-subscription manager through a static method.
    val manager = SmsManager::class.java
        .getMethod("getSmsManagerForSubscriptionId", Int::class.javaPrimitiveType)
        .invoke(null, subscriptionId)
    // A missing method or failed reflective call throws from here; sendSms catches that and
    // reports false.
    return manager as SmsManager
}

/**
 * Turns a phone-like address into bare digits, keeping a leading plus, while anything containing a
 * letter is only trimmed. Examples: " +1 (234) 567-89" becomes "+123456789", "234-5678" becomes
 * "2345678", and an alphanumeric sender stays as typed. An empty or digit-free address also falls
 * through to the trim.
 */
fun normalizeAddress(address: String): String {
    val digits = address.filter { it.isDigit() }
    if (digits.length != 0 && address.none { it.isLetter() }) {
        if (address.trimStart().startsWith("+")) {
            return "+".plus(digits)
        }
        return digits
    }
    return address.trim()
}

/**
 * Runs block under the owner's snapshot observer so state reads inside it are recorded against
 * this node and ObserverCallbacks.ON_CHANGE fires when they change. The scope is created once and
 * cached on the node.
 */
fun observeReads(node: UiNode, block: () -> Unit) {
    var scope = node.ownerScope
    if (scope == null) {
        // The node must also be an ObserverNode; the cast throws otherwise.
        scope = ObserverScope(node as ObserverNode)
        node.ownerScope = scope
    }
    UiHelpers.requireOwner(node).snapshotObserver.observeReads(scope, ObserverCallbacks.ON_CHANGE, block)
}

/**
 * Resolves custom exit handling along the focused path: Active and Inactive nodes yield None,
 * Captured yields Cancelled. For ActiveParent the focused child is resolved first and any non-None
 * result from it wins; only then does this node run its own exit step.
 */
fun customClearFocus(target: FocusTarget): CustomDestinationResult? {
    val none = CustomDestinationResult.None
    return when (target.focusState()) {
        FocusStateKind.Active -> none
        FocusStateKind.ActiveParent -> {
            val child = LayoutUtil.activeChild(target)
            if (child == null) {
                // An ActiveParent must have a focused child; the null return is reached only if
                // checkFailed returns.
                Failures.checkFailed("ActiveParent with no focused child")
                return null
            }
            val childResult = customClearFocus(child)
            val redirected = if (childResult != none) childResult else null
            if (redirected != null) {
                return redirected
            }
            // isProcessingCustomExit guards re-entry: a nested call made while focus properties
            // are being fetched returns None instead of recursing.
            if (target.isProcessingCustomExit) {
                return none
            }
            target.isProcessingCustomExit = true
            try {
                target.fetchFocusProperties()
                val focusOwner = UiHelpers.requireOwner(target).focusOwner
                val previous = (focusOwner as FocusController).activeTarget
                val current = focusOwner.activeTarget
                if (previous === current || current == null) {
                    return none
                }
                if (FocusRequestTokens.DEFAULT !== FocusRequestTokens.CANCEL) {
                    return CustomDestinationResult.Redirected
                }
            } finally {
                target.isProcessingCustomExit = false
            }
            CustomDestinationResult.Cancelled
        }
        FocusStateKind.Captured -> CustomDestinationResult.Cancelled
        FocusStateKind.Inactive -> none
    }
}

/**
 * Runs the custom enter step once, guarded by isProcessingCustomEnter the same way as the exit
 * step. It yields None when re-entered or when the owner's active target shows no change,
 * otherwise Redirected or Cancelled.
 */
fun customEnter(target: FocusTarget): CustomDestinationResult {
    if (!target.isProcessingCustomEnter) {
        target.isProcessingCustomEnter = true
        try {
            target.fetchFocusProperties()
            val focusOwner = UiHelpers.requireOwner(target).focusOwner
            val previous = (focusOwner as FocusController).activeTarget
            val current = focusOwner.activeTarget
            if (previous !== current && current != null) {
                return if (FocusRequestTokens.DEFAULT === FocusRequestTokens.CANCEL) {
                    CustomDestinationResult.Cancelled
                } else {
                    CustomDestinationResult.Redirected
                }
            }
        } finally {
            // Reset on every path, including the returns inside the try block.
            target.isProcessingCustomEnter = false
        }
    }
    return CustomDestinationResult.None
}

/**
 * Resolves custom focus-request handling for target. ActiveParent hands off to customClearFocus on
 * the focused child, since focus leaves that branch. Inactive finds the nearest focus-target
 * ancestor and resolves it by its own state: an active parent is entered, a captured one cancels,
 * and an inactive one is first requested recursively and then entered if that gives None.
 */
fun customRequestFocus(target: FocusTarget): CustomDestinationResult? {
    val none = CustomDestinationResult.None
    return when (target.focusState()) {
        FocusStateKind.Active -> none
        FocusStateKind.ActiveParent -> {
            val child = LayoutUtil.activeChild(target)
            if (child == null) {
                Failures.checkFailed("ActiveParent with no focused child")
                return null
            }
            customClearFocus(child)
        }
        FocusStateKind.Captured -> none
        FocusStateKind.Inactive -> {
            if (!target.node.isAttached) {
                NodeChecks.fail("visitAncestors called on an unattached node")
            }
            // Find the nearest focus target (kind mask 0x400) among the ancestors.
            var node: UiNode? = target.node.parent
            // The walk starts at the target's parent inside its own layout node's chain, then
            // climbs layout nodes; it stops at the first FocusTarget found.
            var layoutNode: LayoutTreeNode? = UiHelpers.requireLayoutNode(target)
            var found: UiNode? = null
            search@ while (layoutNode != null) {
                // The head's aggregateChildKindSet summarizes its chain, so a layout node whose
                // aggregate lacks the bit is skipped without visiting each node.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            var candidate: UiNode? = node
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusTarget) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                    var delegate = candidate.delegate
                                    // count tracks delegates carrying the bit: the first becomes
                                    // the next candidate directly, and only from the second on are
                                    // the pending candidate and extra delegates pushed onto a
                                    // stack that is created on demand.
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, loop on it without
                                    // popping; with none or several, the next candidate comes from
                                    // popOrNull(stack), and the loop ends once that yields null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = UiHelpers.popOrNull(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                // After a chain is exhausted, move to the parent layout node and resume at the
                // tail of its chain so the parent walk covers all of it.
                layoutNode = layoutNode.parentNode()
                node = layoutNode?.nodes?.tail
            }
            val parent = found as FocusTarget?
            if (parent == null) {
                return none
            }
            when (parent.focusState()) {
                FocusStateKind.Active -> customEnter(parent)
                FocusStateKind.ActiveParent -> customRequestFocus(parent)
                FocusStateKind.Captured -> CustomDestinationResult.Cancelled
                FocusStateKind.Inactive -> {
                    // A None result from the parent's own request is treated as no answer, so the
                    // parent's enter step decides instead.
                    val parentResult = customRequestFocus(parent)
                    val redirected = if (parentResult != none) parentResult else null
                    redirected ?: customEnter(parent)
                }
            }
        }
    }
}

/**
 * Moves focus to target and returns true only if target is still the owner's active target after
 * every dispatch. It records the old focus's ancestors, keeps only the ones that differ between
 * the two paths, clears the old focus, moves focus, and then sends state changes outward-in.
 */
fun requestFocusFor(target: FocusTarget): Boolean {
    val focusOwner = UiHelpers.requireOwner(target).focusOwner
    val previousActive = (focusOwner as FocusController).activeTarget
    val previousState = target.focusState()
    // Requesting focus on the node that already has it re-dispatches its current state as both old
    // and new, then succeeds.
    if (previousActive === target) {
        target.dispatchFocusChange(previousState, previousState)
        return true
    }
    val previousAncestors: NodeVector?
    if (previousActive == null) {
        // With no focus at all, the owner must first take focus itself; if it refuses, nothing has
        // changed and the request fails.
        if (!(UiHelpers.requireOwner(target).focusOwner as FocusController).owner.requestOwnerFocus()) {
            return false
        }
        previousAncestors = null
    } else {
        // Unlike the search in customRequestFocus, this walk does not stop at the first match:
        // every focus-target ancestor of the old focus is collected, nearest first.
        previousAncestors = NodeVector(arrayOfNulls<FocusTarget>(16))
        if (!previousActive.node.isAttached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
        }
        var node: UiNode? = previousActive.node.parent
        var layoutNode: LayoutTreeNode? = UiHelpers.requireLayoutNode(previousActive)
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while (node != null) {
                    if ((node.kindSet and 0x400) != 0) {
                        var candidate: UiNode? = node
                        var stack: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is FocusTarget) {
                                previousAncestors.add(candidate)
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<UiNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = UiHelpers.popOrNull(stack)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            node = layoutNode?.nodes?.tail
        }
    }
    // Ancestors of the target that were not already ancestors of the previous focus.
    var ancestors: Array<Any?> = arrayOfNulls<Any>(16)
    if (!target.node.isAttached) {
        NodeChecks.fail("visitAncestors called on an unattached node")
    }
    var node: UiNode? = target.node.parent
    var layoutNode: LayoutTreeNode? = UiHelpers.requireLayoutNode(target)
    // Set when the old focus turns out to be an ancestor of the target, in which case it keeps
    // focus as a parent rather than being cleared.
    var previousIsAncestor = false
    var ancestorCount = 0
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x400) != 0) {
                    var candidate: UiNode? = node
                    var stack: NodeVector? = null
                    while (candidate != null) {
                        if (candidate is FocusTarget) {
                            val ancestor = candidate
                            // Removing shared ancestors leaves previousAncestors holding only
                            // nodes that lose focus, while ancestors gets only nodes that newly
                            // gain it. Example: old focus P under A > B, target T under A > C:
                            // previousAncestors ends as [B] and ancestors as [C].
                            val removed: Boolean? = previousAncestors?.remove(ancestor)
                            if (removed == null || !removed) {
                                val newCount = ancestorCount + 1
                                // Manual growth: the capacity doubles, or grows to exactly
                                // newCount if that is larger, starting from 16 slots.
                                if (ancestors.size < newCount) {
                                    val length = ancestors.size
                                    val grown = arrayOfNulls<Any>(Math.max(newCount, length shl 1))
                                    System.arraycopy(ancestors, 0, grown, 0, length)
                                    ancestors = grown
                                }
                                ancestors[ancestorCount] = ancestor
                                ancestorCount = newCount
                            }
                            if (ancestor === previousActive) {
                                previousIsAncestor = true
                            }
                        } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<UiNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = UiHelpers.popOrNull(stack)
                    }
                }
                node = node.parent
            }
        }
        layoutNode = layoutNode.parentNode()
        node = layoutNode?.nodes?.tail
    }
    // Continues only if the old focus is an ancestor, is absent, or clears without forcing; a
    // Captured old focus makes clearFocusOf return false, so the request fails.
    if (previousIsAncestor || previousActive == null || clearFocusOf(previousActive, false)) {
        // Focus properties are fetched under observeReads so reads made while fetching are tracked
        // for this node.
        observeReads(target) { target.fetchFocusProperties() }
        // Only ActiveParent and Inactive targets are made the owner's active target here; Active
        // and Captured leave it as is.
        when (target.focusState()) {
            FocusStateKind.Active -> {
            }
            FocusStateKind.ActiveParent ->
                (UiHelpers.requireOwner(target).focusOwner as FocusController).moveFocusTo(target)
            FocusStateKind.Captured -> {
            }
            FocusStateKind.Inactive ->
                (UiHelpers.requireOwner(target).focusOwner as FocusController).moveFocusTo(target)
        }
        val inactive = FocusStateKind.Inactive
        val activeParent = FocusStateKind.ActiveParent
        if (previousAncestors != null) {
            // Ancestors that lose focus go from ActiveParent to Inactive, outermost first, since
            // the list was filled nearest first.
            var index = previousAncestors.size - 1
            val content = previousAncestors.content
            if (index < content.size) {
                while (index >= 0) {
                    val ancestor = content[index] as FocusTarget
                    // A listener may move focus during dispatch; once the target is no longer
                    // active, the remaining dispatches are dropped and the request reports
                    // failure.
                    if (focusOwner.activeTarget !== target) {
                        return false
                    }
                    ancestor.dispatchFocusChange(activeParent, inactive)
                    index--
                }
            }
        }
        // Turns the count into the index of the last, outermost new ancestor.
        ancestorCount--
        val length = ancestors.size
        val active = FocusStateKind.Active
        if (ancestorCount < length) {
            while (ancestorCount >= 0) {
                val ancestor = ancestors[ancestorCount] as FocusTarget
                if (focusOwner.activeTarget !== target) {
                    return false
                }
                // New ancestors become ActiveParent; the old focus starts from Active when it is
                // one of them, every other ancestor from Inactive.
                ancestor.dispatchFocusChange(if (ancestor === previousActive) active else inactive, activeParent)
                ancestorCount--
            }
        }
        // The target's own change is dispatched last, and success is checked again afterwards
        // because its listeners can also move focus.
        if (focusOwner.activeTarget === target) {
            target.dispatchFocusChange(previousState, active)
            if (focusOwner.activeTarget === target) {
                return true
            }
        }
    }
    return false
}

@Suppress("UNCHECKED_CAST")
fun appendOrCreateList(current: Any?, element: Any?): Any? {
    if (current == null) {
        return element
    }
    if (current is ArrayList<*>) {
        (current as ArrayList<Any?>).add(element)
        return current
    }
    val list = ArrayList<Any?>(4)
    list.add(current)
    list.add(element)
    return list
}

/**
 * Nulls slots from inclusive to exclusive; from >= to does nothing, and indices outside the array
 * throw.
 */
fun clearRange(array: Array<Any?>, from: Int, to: Int) {
    var index = from
    while (index < to) {
        array[index] = null
        index++
    }
}

/**
 * Builds one SimProbeResult per active subscription, combining its number, label, region, calling
 * code and carrier-config values, and logs each one. Example: a blank number with country "gb"
 * yields a null number, region "GB", resolved region "GB" and no calling code.
 */
fun probeSimSubscriptions(context: Context): ArrayList<SimProbeResult> {
    val subscriptions = SubscriptionLister.activeSubscriptions(context)
    // Sizes the list exactly when the source is a Collection, otherwise starts with room for 10.
    val list = ArrayList<SimProbeResult>(if (subscriptions is Collection<*>) subscriptions.size else 10)
    for (subscription in subscriptions) {
        var number = subscription.number
        val displayName = subscription.displayName
        val subscriptionId = subscription.subscriptionId
        // Blank numbers are stored as null so later steps see a single "no number" case.
        if (number == null || number.isBlank()) {
            number = null
        }
        val countryIso = subscription.countryIso
        var region: String?
        if (countryIso != null) {
            // Locale.ROOT keeps the uppercasing independent of the device language.
            region = countryIso.uppercase(Locale.ROOT)
            if (region.isBlank()) {
                region = null
            }
        } else {
            region = null
        }
        val trimmed = number?.trim() ?: ""
        var regionCode: String
        // A region is derived from the number itself: numbers in international form are parsed
        // without a region, other numbers as digits with the SIM's normalized region. The parsed
        // region is kept only if it is non-blank, not "ZZ", and its country code matches the
        // parsed number's; any parse exception yields "".
        if (trimmed.length != 0) {
            val normalizedRegion = PhoneNumbers.normalizeRegion(region)
            if (PhoneNumbers.isInternational(trimmed) || normalizedRegion != null) {
                regionCode = try {
                    val parsed = if (PhoneNumbers.isInternational(trimmed)) {
                        PhoneNumbers.util().parse(trimmed, null)
                    } else {
                        val util = PhoneNumbers.util()
                        util.parse(trimmed.filter { it.isDigit() }, normalizedRegion)
                    }
                    val code = PhoneNumbers.util().getRegionCodeForNumber(parsed)
                    if (code == null || code.isBlank() || code == "ZZ" ||
                        PhoneNumbers.util().getCountryCodeForRegion(code) != parsed.countryCode
                    ) {
                        ""
                    } else {
                        code
                    }
                } catch (e: Exception) {
                    ""
                }
            } else {
                regionCode = ""
            }
        } else {
            regionCode = ""
        }
        // When the number gives no usable region, the SIM's own country is used, which may itself
        // be absent.
        if (regionCode.isBlank()) {
            regionCode = region ?: ""
        }
        val bundle = carrierConfigFor(context, subscriptionId)
        val slotIndex = subscription.slotIndex
        val label = displayName ?: subscription.carrierName
        val numberText = number?.trim() ?: ""
        val digits = numberText.filter { it.isDigit() }
        var callingCode: String? = null
        var maxMessageSize: Int? = null
        // The calling code is only set from a successful parse with a positive country code, e.g.
        // 44 gives "+44".
        if (digits.length != 0) {
            val normalizedRegion = PhoneNumbers.normalizeRegion(region)
            if (PhoneNumbers.isInternational(numberText) || normalizedRegion != null) {
                try {
                    val parsed = if (PhoneNumbers.isInternational(numberText)) {
                        PhoneNumbers.util().parse(numberText, null)
                    } else {
                        PhoneNumbers.util().parse(digits, normalizedRegion)
                    }
                    if (parsed.countryCode > 0) {
                        callingCode = "+" + parsed.countryCode
                    }
                } catch (e: Exception) {
                    // Unparseable number: no calling code.
                }
            }
        }
        val resolvedRegion = if (regionCode.isBlank()) null else regionCode
        // The bundle is wrapped and read back through the holder's value; mmsEnabled stays null
        // when the key is missing, so "not reported" differs from false.
        val holder = if (bundle != null) BundleHolder(bundle, 17.toByte()) else null
        var mmsEnabled: Boolean? = null
        if (holder != null) {
            val config = holder.value as PersistableBundle
            if (config.containsKey("enabledMMS")) {
                mmsEnabled = config.getBoolean("enabledMMS", false)
            }
        }
        if (bundle != null) {
            // 307200 is the fallback when the bundle lacks the key; with no bundle at all the size
            // stays null.
            maxMessageSize = bundle.getInt("maxMessageSize", 307200)
        }
        val cardId = subscription.cardId
        // A card id counts as present only when it is non-null and non-blank.
        val noCardId = cardId == null || cardId.isBlank()
        val result = SimProbeResult(
            subscription.subscriptionId, slotIndex, label, number, callingCode, resolvedRegion,
            mmsEnabled, maxMessageSize, !noCardId
        )
        Log.i("SimMmsProbe", "SIM " + subscriptionId + " (" + displayName + "): " + result.summary())
        list.add(result)
    }
    return list
}

/**
 * Hands an SMS to the platform and returns true once the send call is accepted; the sent and
 * delivery results arrive later as broadcasts to SmsStatusReceiver carrying the message id under
 * "mid". Any exception, including one from smsManagerFor, returns false.
 */
fun sendSms(
    context: Context,
    messageId: Long,
    address: String,
    body: String,
    subscriptionId: Int,
    requestDeliveryReport: Boolean
): Boolean {
    try {
        val manager = smsManagerFor(context, subscriptionId)
        val sentIntent = PendingIntent.getBroadcast(
            context, (messageId % 2147483647L).toInt(),
            Intent("com.example.messages.SMS_SENT").setPackage(context.packageName)
                .setComponent(ComponentName(context, SmsStatusReceiver::class.java)).putExtra("mid", messageId),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Without a delivery report request no delivery intent is created and the platform gets
        // null.
        val deliveredIntent: PendingIntent? = if (requestDeliveryReport) {
            PendingIntent.getBroadcast(
                context, (messageId % 2147483647L).toInt(),
                Intent("com.example.messages.SMS_DELIVERED").setPackage(context.packageName)
                    .setComponent(ComponentName(context, SmsStatusReceiver::class.java)).putExtra("mid", messageId),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }
        // divideMessage decides the path: one part is sent as plain text with the original body,
        // several parts go through the multipart call with one-element intent lists.
        val parts = manager.divideMessage(body)
        // Only the destination is normalized; the body is sent exactly as given.
        val destination = normalizeAddress(address)
        if (parts.size <= 1) {
            manager.sendTextMessage(destination, null, body, sentIntent, deliveredIntent)
            return true
        }
        manager.sendMultipartTextMessage(
            destination, null, parts, ArrayList(listOf(sentIntent)),
            if (deliveredIntent != null) ArrayList(listOf(deliveredIntent)) else null
        )
        return true
    } catch (e: Exception) {
        return false
    }
}

/**
 * Sends one MMS made of all attachments and returns true only when the send task reports Queued or
 * Sent. Each attachment is read into memory under a size limit; if any one is unreadable or too
 * large, nothing is sent.
 */
fun sendMms(
    context: Context,
    messageIds: ArrayList<Long>,
    addresses: List<String>,
    attachments: List<Uri>,
    subscriptionId: Int,
    text: String,
    mimeTypes: ArrayList<String>
): Boolean {
    // The caller's MIME list is matched by index; a missing entry is resolved from the content
    // resolver type and the URI.
    val resolvedMimes = ArrayList<String>(attachments.size)
    attachments.forEachIndexed { index, uri ->
        var mime = mimeTypes.getOrNull(index)
        if (mime == null) {
            val type = context.contentResolver.getType(uri)
            mime = MimeTypes.resolve(type, uri.toString())
        }
        resolvedMimes.add(mime)
    }
    // Without message ids or attachments the call returns false before any work, so a text-only
    // message is never sent through here.
    if (!messageIds.isEmpty() && !attachments.isEmpty()) {
        val applicationContext = context.applicationContext
        val maxMessageSize = MmsRuntime.carrierLimits(applicationContext).of(subscriptionId).maxMessageSize()
        MmsRuntime.logger().noted(
            "MmsSender", "i",
            "sendMms start ids=" + messageIds.size + " sub=" + subscriptionId + " addrs=" + addresses.size +
                " parts=" + attachments.size + " mimes=" + resolvedMimes + " cap=" + maxMessageSize + "B"
        )
        val outgoing = ArrayList<OutgoingAttachment>(attachments.size)
        for (index in 0 until attachments.size) {
            val uri = attachments[index]
            // A blank MIME type gets a second chance at resolution before the read.
            var mime = resolvedMimes.getOrNull(index) ?: ""
            if (mime.isBlank()) {
                val type = applicationContext.contentResolver.getType(uri)
                mime = MimeTypes.resolve(type, uri.toString())
            }
            val bytes: ByteArray? = try {
                // openInputStream can return null, which leaves bytes null and aborts the send;
                // use closes the stream on every path.
                applicationContext.contentResolver.openInputStream(uri)?.use { stream ->
                    // Large media may exceed the carrier cap; everything else is read up to it.
                    val limit = if (MimeTypes.bypassesSizeCap(mime)) {
                        33554432L
                    } else {
                        // A negative carrier cap becomes 0 rather than being passed on to the
                        // reader.
                        maxMessageSize.toLong().coerceAtLeast(0L)
                    }
                    AttachmentReader.readBounded(stream, limit)
                }
            } catch (e: Throwable) {
                MmsRuntime.logger().noted(
                    "MmsSender", "w",
                    "could not read attachment " + uri + ": " + e.javaClass.simpleName + ": " + e.message
                )
                null
            }
            if (bytes == null) {
                MmsRuntime.logger().noted(
                    "MmsSender", "w",
                    "MMS not sent: attachment " + uri + " unreadable or over the size cap"
                )
                return false
            }
            outgoing.add(OutgoingAttachment(mime, bytes))
        }
        // The task receives the application context, so it does not hold on to the caller's
        // context.
        val task = SendMmsTask(applicationContext, messageIds, addresses, text, outgoing, subscriptionId, null)
        // The task is handed to BlockingRunner.run on CoroutineContexts.DEFAULT and its result is
        // cast to SendOutcome; a value of any other type would throw here.
        val outcome = BlockingRunner.run(CoroutineContexts.DEFAULT, task) as SendOutcome
        return when (outcome) {
            is SendOutcome.Queued, is SendOutcome.Sent -> {
                MmsRuntime.logger().noted(
                    "MmsSender", "i",
                    "MMS handed off ids=" + messageIds.size + " outcome=" + outcome.javaClass.simpleName
                )
                true
            }
            is SendOutcome.Failed -> {
                MmsRuntime.logger().noted(
                    "MmsSender", "w",
                    "MMS failed ids=" + messageIds.size + " result=" + outcome.resultCode + " http=" + outcome.httpStatus
                )
                false
            }
            is SendOutcome.Rejected -> {
                MmsRuntime.logger().noted("MmsSender", "w", "MMS not sent: " + outcome.reason)
                false
            }
        }
    }
    return false
}

/**
 * Formats a value as class name plus '@' plus its identity hash, zero-padded to at least 7 hex
 * digits, e.g. "Row@00a1b2c". Anonymous classes have an empty simple name, so their full binary
 * name is used instead.
 */
fun debugName(value: Any): String {
    val name = if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName
    return StringBuilder(name).append('@')
        .append("%07x".format(System.identityHashCode(value))).toString()
}

/**
 * Keeps the range's ends and takes every second value, with the step sign following the original
 * direction; 1..6 yields 1, 3, 5.
 */
fun stepByTwo(range: IntRange): IntProgression {
    val first = range.first
    val last = range.last
    val step = if (range.step > 0) 2 else -2
    return IntProgression.fromClosedRange(first, last, step)
}

/**
 * Renders length elements starting at offset as "[a, b]". An element that is the owning collection
 * prints as "(this Collection)", so a collection that contains itself does not recurse forever.
 */
fun arrayContentToString(array: Array<Any?>, offset: Int, length: Int, owner: Collection<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        if (element === owner) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

// Multiplies two packed float pairs component-wise.
fun timesPacked(first: Long, second: Long): Long {
    // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits.
    val firstX = Float.fromBits((first shr 32).toInt())
    val x = Float.fromBits((second shr 32).toInt()) * firstX
    val firstY = Float.fromBits((first and 0xffffffffL).toInt())
    val y = Float.fromBits((second and 0xffffffffL).toInt()) * firstY
    // Masking the low half stops the sign extension of y's bits from overwriting x. Example: (2,
    // 3) times (4, 0.5) packs (8, 1.5).
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun unsupported() {
    throw UnsupportedOperationException()
}

/**
 * Builds the half-open range [from, to) as an IntRange. to equal to Int.MIN_VALUE returns EMPTY
 * because to - 1 would overflow to Int.MAX_VALUE; from >= to otherwise gives an empty range on its
 * own. Example: 3, 6 gives 3..5.
 */
fun untilRange(from: Int, to: Int): IntRange {
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(from, to - 1)
}

/**
 * Creates a bitmap whose platform ColorSpace is mapped from the requested color space. Named
 * spaces map directly, BT2020 HLG and PQ only on API 34 and later, and any other space is rebuilt
 * as a ColorSpace.Rgb from its primaries, white point and transfer functions; a null request falls
 * back to sRGB.
 */
fun createBitmapImage(width: Int, height: Int, config: Int): BitmapImage {
    val requested = ColorSpaces.srgb
    UiHelpers.bitmapConfigOf(config)
    val bitmapConfig = UiHelpers.bitmapConfigOf(config)
    val space: ColorSpace?
    if (requested == ColorSpaces.srgb) {
        space = ColorSpace.get(ColorSpace.Named.SRGB)
    } else if (requested == ColorSpaces.aces) {
        space = ColorSpace.get(ColorSpace.Named.ACES)
    } else if (requested == ColorSpaces.acescg) {
        space = ColorSpace.get(ColorSpace.Named.ACESCG)
    } else if (requested == ColorSpaces.adobeRgb) {
        space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    } else if (requested == ColorSpaces.bt2020) {
        space = ColorSpace.get(ColorSpace.Named.BT2020)
    } else if (requested == ColorSpaces.bt709) {
        space = ColorSpace.get(ColorSpace.Named.BT709)
    } else if (requested == ColorSpaces.cieLab) {
        space = ColorSpace.get(ColorSpace.Named.CIE_LAB)
    } else if (requested == ColorSpaces.cieXyz) {
        space = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    } else if (requested == ColorSpaces.dciP3) {
        space = ColorSpace.get(ColorSpace.Named.DCI_P3)
    } else if (requested == ColorSpaces.displayP3) {
        space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    } else if (requested == ColorSpaces.extendedSrgb) {
        space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    } else if (requested == ColorSpaces.linearExtendedSrgb) {
        space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    } else if (requested == ColorSpaces.linearSrgb) {
        space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    } else if (requested == ColorSpaces.ntsc1953) {
        space = ColorSpace.get(ColorSpace.Named.NTSC_1953)
    } else if (requested == ColorSpaces.proPhotoRgb) {
        space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    } else if (requested == ColorSpaces.smpteC) {
        space = ColorSpace.get(ColorSpace.Named.SMPTE_C)
    } else {
        var resolved: ColorSpace? = null
        // The HLG and PQ named spaces exist only from API 34, so on older releases these requests
        // go to the custom construction below.
        if (Build.VERSION.SDK_INT >= 34) {
            resolved = if (requested == ColorSpaces.bt2020Hlg) {
                ColorSpace.get(ColorSpace.Named.BT2020_HLG)
            } else if (requested == ColorSpaces.bt2020Pq) {
                ColorSpace.get(ColorSpace.Named.BT2020_PQ)
            } else {
                null
            }
        }
        if (resolved == null) {
            if (requested != null) {
                val name = requested.name
                val whitePoint = requested.whitePoint.toXyz()
                val transfer = requested.transferParameters
                var parameters: ColorSpace.Rgb.TransferParameters? = null
                // Parametric transfer coefficients are preferred because the platform can use that
                // curve directly; otherwise the OETF and EOTF functions are wrapped together with
                // the space's min and max values.
                if (transfer != null) {
                    parameters = ColorSpace.Rgb.TransferParameters(
                        transfer.coefA, transfer.coefB, transfer.coefC, transfer.coefD,
                        transfer.coefE, transfer.coefF, transfer.gamma
                    )
                }
                resolved = if (parameters != null) {
                    ColorSpace.Rgb(name, requested.primaries, whitePoint, parameters)
                } else {
                    val oetf = TransferOperator(requested.oetf, 0.toByte())
                    val eotf = TransferOperator(requested.eotf, 1.toByte())
                    ColorSpace.Rgb(name, requested.primaries, whitePoint, oetf, eotf, requested.min, requested.max)
                }
            } else {
                resolved = ColorSpace.get(ColorSpace.Named.SRGB)
            }
        }
        space = resolved
    }
    // hasAlpha is passed as true and no display metrics are given.
    val bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, space)
    return BitmapImage(bitmap)
}

/**
 * Provides a saveable registry scoped to this host to content, restoring through the parent
 * registry found in the composition. The composer protocol is written out by hand: restart and
 * replace groups, remembered slots checked against the EMPTY marker, and a restart block so the
 * runtime can re-invoke the host with the same arguments.
 */
fun SaveableStateHost(content: ContentBlock, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(674185128)
    // When the composer says the call can be skipped, skipToGroupEnd keeps the previous output and
    // none of the slots below are read.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val registryLocal = SaveableLocals.registry
        val parentRegistry = composer.consume(registryLocal) as SaveableRegistry
        composer.startReplaceGroup(1967008021)
        val noInputs = arrayOfNulls<Any>(0)
        var factory = composer.rememberedValue()
        val empty = ComposerMarkers.EMPTY
        // The factory is created on the first composition only and then served from the remembered
        // slot.
        if (factory === empty) {
            factory = HolderFactory(5.toByte())
            composer.updateRememberedValue(factory)
        }
        // The holder is remembered with no inputs and saved through StateHolder.SAVER, so it
        // survives state restoration.
        @Suppress("UNCHECKED_CAST")
        val holder = Saveables.rememberSaveable(
            Arrays.copyOf(noInputs, 0), StateHolder.SAVER, factory as () -> Any?, composer, 3456, 0
        ) as StateHolder
        // Refreshed on every pass so the holder always refers to the current parent registry.
        holder.parentRegistry = composer.consume(registryLocal) as SaveableRegistry
        composer.end(false)
        val inputs = arrayOf<Any?>(parentRegistry)
        val saveBlock = SaverLambda.DEFAULT
        val restoreBlock = RegistryRestore(parentRegistry, holder, 26.toByte())
        val saver = LambdaSaver(saveBlock, restoreBlock, 3.toByte())
        // The non-short-circuit or makes both changed() calls run every time, keeping the
        // composer's slot reads in the same order on each pass.
        val inputsChanged = composer.changed(parentRegistry) or composer.changed(holder)
        var init = composer.rememberedValue()
        // The initializer is rebuilt when the parent registry or holder changes, so the scoped
        // registry is tied to the current pair.
        if (inputsChanged || init === empty) {
            init = RegistryInit(parentRegistry, holder, 17.toByte())
            composer.updateRememberedValue(init)
        }
        @Suppress("UNCHECKED_CAST")
        val scoped = Saveables.rememberSaveable(inputs, saver, init as () -> Any?, composer, 0, 4) as ScopedRegistry
        // The content sees the scoped registry in place of the parent one for the same local.
        LocalProviders.provide(
            registryLocal.provides(scoped),
            UiHelpers.composableLambda(1863926504, HostContent(content, scoped, 14.toByte()), composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the same content and change flags, so recomposition re-runs
        // this host unchanged.
        scope.block = HostRestart(content, changed, 5.toByte())
    }
}

/**
 * Returns the layout's bounding box in its parent's space, clipped; a root with no parent reports
 * its own packed size (width in the high 32 bits, height in the low) at the origin.
 */
fun parentBounds(coordinates: Coordinates): BoundsRect {
    val parent = coordinates.parentCoordinates()
    if (parent != null) {
        return parent.boundingBoxOf(coordinates, true)
    }
    return BoundsRect(
        0.0f, 0.0f,
        (coordinates.packedSize() shr 32).toInt().toFloat(),
        (coordinates.packedSize() and 0xffffffffL).toInt().toFloat()
    )
}

/**
 * Computes the layout's visible bounds in window space: the box in root space is clamped to the
 * root's size, then all four corners are mapped to the window and the min and max taken, so a
 * rotated mapping still gives an axis-aligned box. Example: root 100 x 200 and bounds (-10, 50,
 * 40, 250) clamp to (0, 50, 40, 200).
 */
fun windowBounds(coordinates: Coordinates): BoundsRect {
    val root = rootCoordinates(coordinates)
    val width = (root.packedSize() shr 32).toInt().toFloat()
    val height = (root.packedSize() and 0xffffffffL).toInt().toFloat()
    val bounds = root.boundingBoxOf(coordinates, true)
    var left = bounds.left
    if (left < 0.0f) {
        left = 0.0f
    }
    if (left > width) {
        left = width
    }
    var top = bounds.top
    if (top < 0.0f) {
        top = 0.0f
    }
    if (top > height) {
        top = height
    }
    var right = bounds.right
    if (right < 0.0f) {
        right = 0.0f
    }
    if (right > width) {
        right = width
    }
    var bottom = bounds.bottom
    if (bottom < 0.0f) {
        bottom = 0.0f
    }
    if (bottom > height) {
        bottom = height
    }
    // A box with no width or no height after clamping is fully outside the root and returns ZERO.
    if (left != right && top != bottom) {
        // Corners are packed as raw float bits, x in the high 32 bits and y in the low 32 bits.
        val topLeft = root.localToWindow((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val topRight = root.localToWindow((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val bottomRight = root.localToWindow((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        val bottomLeft = root.localToWindow((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        val topLeftX = Float.fromBits((topLeft shr 32).toInt())
        val topRightX = Float.fromBits((topRight shr 32).toInt())
        val bottomLeftX = Float.fromBits((bottomLeft shr 32).toInt())
        val bottomRightX = Float.fromBits((bottomRight shr 32).toInt())
        val minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)))
        val maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)))
        val topLeftY = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val topRightY = Float.fromBits((topRight and 0xffffffffL).toInt())
        val bottomLeftY = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
        val bottomRightY = Float.fromBits((bottomRight and 0xffffffffL).toInt())
        val minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)))
        val maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)))
        return BoundsRect(minX, minY, maxX, maxY)
    }
    return BoundsRect.ZERO
}

/**
 * Lists the item indices a lazy layout must keep: pinned items outside the beyond-bounds range
 * first, then every index from the smallest interval start to the largest interval end, capped at
 * the last item. Example: intervals [3, 5] and [8, 9] with 9 items give 3..8; an item pinned at 1
 * is added first and one pinned at 4 is skipped, giving [1, 3, 4, 5, 6, 7, 8].
 */
fun visibleItemIndices(
    itemProvider: LazyItemProvider,
    pinnedItems: PinnedItemList,
    beyondBoundsInfo: BeyondBoundsInfo
): List<Int>? {
    val intervals = beyondBoundsInfo.intervals
    val count = intervals.size
    // No intervals and no pinned items returns an empty list without allocating.
    if (count == 0 && pinnedItems.items.isEmpty()) {
        return emptyList()
    }
    val list = ArrayList<Int>()
    val range: IntProgression
    if (beyondBoundsInfo.intervals.size != 0) {
        val size = intervals.size
        if (size == 0) {
            VectorChecks.emptyVector("MutableVector is empty.")
            return null
        }
        val content = intervals.content
        var minIndex = (content[0] as BoundsInterval).start
        for (index in 0 until size) {
            val start = (content[index] as BoundsInterval).start
            if (start < minIndex) {
                minIndex = start
            }
        }
        if (minIndex < 0) {
            // Interval starts must not be negative.
            LazyChecks.fail("negative minIndex")
        }
        val size2 = intervals.size
        if (size2 == 0) {
            VectorChecks.emptyVector("MutableVector is empty.")
            return null
        }
        val content2 = intervals.content
        var maxIndex = (content2[0] as BoundsInterval).end
        for (index in 0 until size2) {
            val end = (content2[index] as BoundsInterval).end
            if (end > maxIndex) {
                maxIndex = end
            }
        }
        val last = Math.min(maxIndex, itemProvider.itemCount() - 1)
        range = IntRange(minIndex, last)
    } else {
        range = IntRange.EMPTY
    }
    val pinnedCount = pinnedItems.items.size
    for (position in 0 until pinnedCount) {
        val item = pinnedItems.get(position) as PinnedItem
        val key = item.key
        // The pinned key is looked up starting from its lastKnownIndex.
        val index = LazyLayoutKeys.findIndex(item.lastKnownIndex, itemProvider, key)
        val first = range.first
        // A pinned index is added only if it lies outside the range, so it is never listed twice,
        // and only if it is within [0, itemCount).
        if ((index > range.last || first > index) && index >= 0 && index < itemProvider.itemCount()) {
            list.add(index)
        }
    }
    // IntRange.EMPTY has first 1 and last 0, so this loop adds nothing when there are no
    // intervals.
    for (index in range.first..range.last) {
        list.add(index)
    }
    return list
}

/**
 * Reads the carrier config for a subscription, returning null when the service is missing, the id
 * is not positive (so -1 also yields null), reading is refused with a SecurityException, or any
 * other exception occurs. Only the last case is logged.
 */
fun carrierConfigFor(context: Context, subscriptionId: Int): PersistableBundle? {
    var bundle: PersistableBundle? = null
    try {
        val systemService = context.getSystemService(CarrierConfigManager::class.java)
        if (systemService != null && subscriptionId > 0) {
            try {
                bundle = systemService.getConfigForSubId(subscriptionId)
            } catch (e: SecurityException) {
                // No permission to read carrier config: treat as absent.
            }
        }
    } catch (e: Exception) {
        Log.w("SimMmsProbe", "carrier config unavailable for sub=$subscriptionId", e)
    }
    return bundle
}

/**
 * Reports a boolean key as text, with "absent" marking a missing key so it differs from false.
 */
fun describeBoolean(bundle: PersistableBundle, key: String): String {
    if (bundle.containsKey(key)) {
        return bundle.getBoolean(key, false).toString()
    }
    return "absent"
}

/**
 * Reports an int key as text, with "absent" marking a missing key so it differs from 0.
 */
fun describeInt(bundle: PersistableBundle, key: String): String {
    if (bundle.containsKey(key)) {
        return bundle.getInt(key, 0).toString()
    }
    return "absent"
}

/**
 * Throws NullPointerException with the given message when value is null; otherwise returns
 * nothing.
 */
fun checkNotNullMessage(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Checks a permission for this process and returns 0 when granted, -1 when denied or when no
 * package is found for the uid, and -2 when the permission is held but its app op is not allowed
 * (mode other than 0). Permissions with no app op pass on the permission check alone.
 */
fun checkSelfPermissionCompat(context: Context, permission: String): Int {
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    if (context.checkPermission(permission, myPid, myUid) != -1) {
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            // Without a package name, the first package registered for the uid is used instead.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackage = context.packageName
            var mode: Int
            // For the app's own package, the op is checked for Binder.getCallingUid() and, if that
            // allows it, again for the app's uid with opPackageName; any other package goes
            // through the proxy op check. A missing AppOpsManager counts as mode 1, which leads to
            // -2.
            if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                mode = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, packageName)
                if (mode == 0) {
                    val opPackageName = context.opPackageName
                    mode = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
            }
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

/**
 * Clears focus from target and its focused descendants and returns whether it succeeded. Active
 * clears the owner's active target and dispatches Active to Inactive; Inactive is already clear.
 */
fun clearFocusOf(target: FocusTarget, forced: Boolean): Boolean {
    val inactive = FocusStateKind.Inactive
    return when (target.focusState()) {
        FocusStateKind.Active -> {
            (UiHelpers.requireOwner(target).focusOwner as FocusController).moveFocusTo(null)
            target.dispatchFocusChange(FocusStateKind.Active, inactive)
            true
        }
        FocusStateKind.ActiveParent -> {
            // The focused child is cleared first, and a missing child counts as cleared; if the
            // child refuses, this node keeps its ActiveParent state.
            val child = LayoutUtil.activeChild(target)
            if (if (child != null) clearFocusOf(child, forced) else true) {
                target.dispatchFocusChange(FocusStateKind.ActiveParent, inactive)
                true
            } else {
                false
            }
        }
        FocusStateKind.Captured -> {
            // A captured node gives up focus only when forced; otherwise it stays captured and the
            // clear fails.
            if (forced) {
                (UiHelpers.requireOwner(target).focusOwner as FocusController).moveFocusTo(null)
                target.dispatchFocusChange(FocusStateKind.Captured, inactive)
            }
            forced
        }
        FocusStateKind.Inactive -> true
    }
}

/**
 * Clamps value into [minimum, maximum] and throws when minimum exceeds maximum. A NaN value fails
 * both comparisons and is returned unchanged.
 */
fun coerceDouble(value: Double, minimum: Double, maximum: Double): Double {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

/**
 * Float counterpart of coerceDouble: out-of-range values snap to the nearer bound, a NaN value
 * passes through, and an inverted range throws.
 */
fun coerceFloat(value: Float, minimum: Float, maximum: Float): Float {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

/**
 * Example: coerceInt(15, 0, 10) returns 10 and coerceInt(-3, 0, 10) returns 0; minimum equal to
 * maximum pins every value to it.
 */
fun coerceInt(value: Int, minimum: Int, maximum: Int): Int {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

/**
 * Same contract as coerceInt for Long values.
 */
fun coerceLong(value: Long, minimum: Long, maximum: Long): Long {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

/**
 * Clamps through FloatBounds.lessThanOrEquals, so the bounds' own ordering decides: start is
 * returned only when value is strictly below it, end only when value is strictly above it, and
 * value is returned otherwise.
 */
fun coerceInFloatRange(value: Float, range: FloatBounds): Comparable<*> {
    val end = range.endInclusive
    val start = range.start
    if (!(start <= end)) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    if (FloatBounds.lessThanOrEquals(value, start) && !FloatBounds.lessThanOrEquals(start, value)) {
        return start
    }
    return if (FloatBounds.lessThanOrEquals(end, value) && !FloatBounds.lessThanOrEquals(value, end)) end else value
}

/**
 * Validates arguments through TextChecks.fail, then builds a StaticLayout over text from 0 to end
 * with no extra line spacing, no indents and fallback line spacing on. Line-break style settings
 * apply only on API 33 and later, with further options added on API 35 and later.
 */
fun buildStaticLayout(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    end: Int,
    textDirection: TextDirectionHeuristic,
    alignment: Layout.Alignment,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    justificationMode: Int,
    includePadding: Boolean,
    breakStrategy: Int,
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
    hyphenationFrequency: Int
): StaticLayout {
    if (end < 0) {
        TextChecks.fail("invalid start value")
    }
    val length = text.length
    if (end < 0 || end > length) {
        TextChecks.fail("invalid end value")
    }
    if (maxLines < 0) {
        TextChecks.fail("invalid maxLines value")
    }
    if (width < 0) {
        TextChecks.fail("invalid width value")
    }
    if (ellipsizedWidth < 0) {
        TextChecks.fail("invalid ellipsizedWidth value")
    }
    val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
    builder.setTextDirection(textDirection)
    builder.setAlignment(alignment)
    builder.setMaxLines(maxLines)
    builder.setEllipsize(ellipsize)
    builder.setEllipsizedWidth(ellipsizedWidth)
    builder.setLineSpacing(0.0f, 1.0f)
    builder.setIncludePad(includePadding)
    builder.setBreakStrategy(breakStrategy)
    builder.setHyphenationFrequency(hyphenationFrequency)
    builder.setIndents(null, null)
    builder.setJustificationMode(justificationMode)
    builder.setUseLineSpacingFromFallbacks(true)
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 33) {
        StaticLayoutApi33.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
    }
    if (sdk >= 35) {
        StaticLayoutApi35.applyApi35Options(builder)
    }
    return builder.build()
}

/**
 * Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, so other digit scripts are
 * kept too.
 */
fun digitsOnly(text: String): String {
    return text.filter { it.isDigit() }
}

/**
 * Emits every element of the channel into collector. When consume is set, the channel is cancelled
 * after normal completion, and on failure it is cancelled with the exception before that exception
 * is rethrown; without consume the channel is left open.
 */
suspend fun emitAllFrom(collector: FlowSink, channel: ReceiveSource, consume: Boolean) {
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            collector.emit(iterator.next())
        }
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            if (consume) {
                ChannelUtils.cancelConsumed(channel, e)
            }
        }
    }
    if (consume) {
        channel.cancel(null)
    }
}

/**
 * Matcher.find(from) resets the matcher and searches from that index; an index outside the input
 * throws. A hit is wrapped with the input in a RegexMatch.
 */
fun findMatch(matcher: Matcher, from: Int, input: CharSequence): RegexMatch? {
    if (!matcher.find(from)) {
        return null
    }
    return RegexMatch(matcher, input)
}

/**
 * Finds the paragraph whose half-open [startIndex, endIndex) contains index by binary search.
 * Example: paragraphs [0, 5), [5, 12), [12, 20) and index 7 probe middle 1, where 5 <= 7 < 12, so
 * 1 is returned.
 */
fun paragraphIndexFor(index: Int, paragraphs: List<*>): Int {
    val lastEnd = (paragraphs.last() as ParagraphSpan).endIndex
    if (index > (paragraphs.last() as ParagraphSpan).endIndex) {
        TextChecks.fail("Index $index should be less or equal than last line's end $lastEnd")
    }
    var high = paragraphs.size - 1
    var low = 0
    var found: Int
    while (true) {
        if (low > high) {
            // A miss is encoded as -(insertion point + 1) and then rejected by the range check
            // below with the paragraph list in the message.
            found = -(low + 1)
            break
        }
        // ushr 1 halves the sum as unsigned, so it stays correct even if low + high overflows.
        found = (low + high) ushr 1
        val paragraph = paragraphs[found] as ParagraphSpan
        val comparison = if (paragraph.startIndex > index) {
            1
        } else if (paragraph.endIndex <= index) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = found + 1
            continue
        }
        if (comparison <= 0) {
            break
        }
        high = found - 1
    }
    if (found >= 0 && found < paragraphs.size) {
        return found
    }
    TextChecks.fail(
        "Found paragraph index " + found + " should be in range [0, " + paragraphs.size +
            ").\nDebug info: index=" + index + ", paragraphs=[" +
            paragraphs.joinToString(transform = { "[${(it as ParagraphSpan).startIndex}, ${it.endIndex})" }) + ']'
    )
    return found
}

fun paragraphIndexForLine(lineIndex: Int, paragraphs: List<*>): Int {
    var high = paragraphs.size - 1
    var low = 0
    while (low <= high) {
        val middle = (low + high) ushr 1
        val paragraph = paragraphs[middle] as ParagraphSpan
        val comparison = if (paragraph.startLineIndex > lineIndex) {
            1
        } else if (paragraph.endLineIndex <= lineIndex) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = middle + 1
            continue
        }
        if (comparison <= 0) {
            return middle
        }
        high = middle - 1
    }
    return -(low + 1)
}

/**
 * Finds the paragraph whose [top, bottom) contains y, clamping y <= 0 to the first paragraph and y
 * at or below the last bottom to the last one. Example: bottoms 40, 100, 160 with tops 0, 40, 100
 * map y = 40 to 1, since bottoms are exclusive.
 */
fun paragraphIndexForY(paragraphs: ArrayList<*>, y: Float): Int {
    if (y <= 0.0f) {
        return 0
    }
    if (y >= (paragraphs.last() as ParagraphSpan).bottom) {
        return paragraphs.size - 1
    }
    var high = paragraphs.size - 1
    var low = 0
    while (low <= high) {
        val middle = (low + high) ushr 1
        val paragraph = paragraphs[middle] as ParagraphSpan
        val comparison = if (paragraph.top > y) {
            1
        } else if (paragraph.bottom <= y) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = middle + 1
            continue
        }
        if (comparison <= 0) {
            return middle
        }
        high = middle - 1
    }
    return -(low + 1)
}

/**
 * Runs action on each non-empty paragraph overlapping the packed text range, starting at the
 * paragraph that contains the range's min and stopping at the first paragraph starting at or after
 * its max. Example: with [0, 5), [5, 12), [12, 20), a collapsed range at 7 visits only [5, 12).
 */
fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: (ParagraphSpan) -> Unit) {
    var index = paragraphIndexFor(TextRanges.min(range), paragraphs)
    val size = paragraphs.size
    while (index < size) {
        val paragraph = paragraphs[index] as ParagraphSpan
        if (paragraph.startIndex >= TextRanges.max(range)) {
            break
        }
        if (paragraph.startIndex != paragraph.endIndex) {
            action(paragraph)
        }
        index++
    }
}

/**
 * Climbs parentCoordinates to the topmost coordinates; if that is a NodeLayer, follows wrappedBy
 * to its outermost layer, which windowBounds then uses as its root.
 */
fun rootCoordinates(coordinates: Coordinates): Coordinates {
    var current = coordinates
    var parent = current.parentCoordinates()
    while (parent != null) {
        current = parent
        parent = current.parentCoordinates()
    }
    var layer = current as? NodeLayer ?: return current
    var next = layer.wrappedBy
    while (next != null) {
        layer = next
        next = layer.wrappedBy
    }
    return layer
}

/**
 * Each call wraps the executor in a new ExecutorDispatcher.
 */
fun dispatcherFor(executor: Executor): TaskDispatcher {
    return ExecutorDispatcher(executor)
}
