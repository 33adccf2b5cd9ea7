/*
 * Compose settings UI plus standalone helpers. The screens read stored settings through
 * viewModel.preferences. Each preference-backed state is remembered against an integer revision
 * collected from prefs.changes, so a write made anywhere yields fresh states on the next
 * composition, while dialog flags and search input are remembered once and outlive such refreshes.
 * SettingsRow and SettingsCard are reusable pieces, and SettingsSearchResults places its results
 * in a SettingsCard. The remaining functions stand alone: matrix, ellipse and path hit tests,
 * piecewise-linear interpolation, lazy-list scrolling, reshaping of a tree of bp0 nodes,
 * continuation wrappers and the enqueueing of AsyncRequestWorker work.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.view.inputmethod.ExtractedText
import android.widget.Toast
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.AsyncRequestWorker
import com.bravotro.messages.R
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.logging.Logger

@JvmField
var firstCached: g71? = null

@JvmField
var secondCached: g71? = null

@JvmField
var thirdCached: g71? = null

@JvmField
var fourthCached: g71? = null

@JvmField
var fifthCached: g71? = null

/**
 * When no span of type begins or ends after offset -1 up to the length, nextSpanTransition returns
 * the length, so any other result means such a span exists. Starting from -1 rather than 0 lets a
 * span that begins at offset 0 count.
 */
fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
    return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
}

/**
 * Wraps width in dk0 and then in b51, and appends the result through modifier.d. withSize and
 * withFillSize chain the same way.
 */
fun withWidth(modifier: k31, width: Float): k31 {
    return modifier.d(b51(dk0(width)))
}

/**
 * Returns the intercepted continuation only when continuation is a vb0 and intercepted() gives
 * non-null. A plain ub0, or a null from intercepted(), returns the argument itself.
 */
fun interceptedOrSelf(continuation: ub0): ub0 {
    val continuationImpl: vb0? = if (continuation is vb0) continuation else null
    if (continuationImpl != null) {
        val intercepted = continuationImpl.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }
    return continuation
}

/**
 * Reads the array as 16 floats. Indices 0, 5, 10 and 15 must be exactly 1, and the other twelve
 * exactly 0. Arrays shorter than 16 give false, and entries past index 15 are ignored. Comparisons
 * are exact, so 0.9999999 on the diagonal fails.
 */
fun isIdentityMatrix(value: FloatArray): Boolean {
    if (value.size < 16) {
        return false
    }
    return value[0] == 1.0f && value[1] == 0.0f && value[2] == 0.0f && value[3] == 0.0f && value[4] == 0.0f && value[5] == 1.0f &&
        value[6] == 0.0f && value[7] == 0.0f && value[8] == 0.0f && value[9] == 0.0f && value[10] == 1.0f && value[11] == 0.0f &&
        value[12] == 0.0f && value[13] == 0.0f && value[14] == 0.0f && value[15] == 1.0f
}

// Tests whether a tiny square around (x, y) intersects the given path.
fun pathContainsPoint(x: Float, y: Float, path: wc): Boolean {
    // The probe square is 0.01 wide and centred on the point. For (2, 3) it spans 1.995 to 2.005
    // horizontally and 2.995 to 3.005 vertically.
    val left = x - 0.005f
    val top = y - 0.005f
    val right = x + 0.005f
    val bottom = y + 0.005f
    val probe = yc.a()
    // The offsets are finite, so this branch is reached only when x or y is NaN.
    if (java.lang.Float.isNaN(left) || java.lang.Float.isNaN(top) || java.lang.Float.isNaN(right) || java.lang.Float.isNaN(bottom)) {
        yc.b("Invalid rectangle, make sure no value is NaN")
    }
    // probe.b is created as a RectF the first time it is needed and then reused for the rectangle
    // passed to addRect.
    var rect = probe.b
    if (rect == null) {
        rect = RectF()
        probe.b = rect
    }
    rect.set(left, top, right, bottom)
    val probePath = probe.a
    probePath.addRect(probe.b!!, Path.Direction.CCW)
    val intersection = yc.a()
    // intersection.c receives path, the probe and 1. Whether intersection.a is empty is read
    // before intersection.d() and probe.d() run, and a non-empty result means the square touches
    // the path.
    intersection.c(path, probe, 1)
    val empty = intersection.a.isEmpty
    intersection.d()
    probe.d()
    return !empty
}

/**
 * Inclusive range test: index must be at least the value from (state.c as rj1).g() and at most
 * state.c(). With bounds 3 and 7, indices 3 and 7 pass and 8 fails.
 */
fun isItemVisible(state: pj1, index: Int): Boolean {
    val firstVisible = (state.c as rj1).g()
    return index <= state.c() && firstVisible <= index
}

fun anyModifierMatches(modifier: k31): Boolean {
    return modifier.b(og1(24.toByte()))
}

/**
 * radii packs two Float bit patterns into one Long: the high 32 bits give rx and the low 32 bits
 * give ry. The point passes when (dx/rx)² + (dy/ry)² ≤ 1. For example, rx 2, ry 1 and offset (1,
 * 0.5) give 0.25 + 0.25 = 0.5, which is inside. A zero radius divides to Infinity or NaN, and
 * either makes the result false.
 */
fun isInsideEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val rx = java.lang.Float.intBitsToFloat((radii shr 32).toInt())
    val ry = java.lang.Float.intBitsToFloat((radii and 0xffffffffL).toInt())
    return dy * dy / (ry * ry) + dx * dx / (rx * rx) <= 1.0f
}

// Piecewise-linear lookup of input in xTicks, mapped onto yTicks.
fun getFallbackData(input: Float, xTicks: FloatArray, yTicks: FloatArray): Float {
    val absInput = Math.abs(input)
    val sign = Math.signum(input)
    // xTicks must be ascending and non-empty, and yTicks must be at least as long. The curve is
    // odd-symmetric: it is computed on |input| and multiplied by the sign at the end, so an input
    // of 0 gives 0 on every path.
    var index = Arrays.binarySearch(xTicks, absInput)
    if (index >= 0) {
        return sign * yTicks[index]
    }
    // On a miss, binarySearch returns -(insertion point) - 1. Incrementing and negating gives the
    // insertion point, so upper indexes the first tick above |input| and lower the last tick below
    // it.
    index++
    val upper = -index
    val lower = upper - 1
    // Beyond the last tick, the value follows the line from the origin through the last point,
    // using the signed input directly. With ticks [1, 2, 4] and values [10, 20, 30], input 8 gives
    // 30 / 4 * 8 = 60. A last tick of 0 returns 0 instead of dividing by zero.
    if (lower >= xTicks.size - 1) {
        val lastX = xTicks[xTicks.size - 1]
        val lastY = yTicks[xTicks.size - 1]
        if (lastX == 0.0f) {
            return 0.0f
        }
        return lastY / lastX * input
    }
    val upperY: Float
    val upperX: Float
    val lowerX: Float
    val lowerY: Float
    // Below the first tick, the segment runs from (0, 0) to the first point. With the ticks above,
    // input 0.5 gives 10 * 0.5 = 5.
    if (lower == -1) {
        upperX = xTicks[0]
        upperY = yTicks[0]
        lowerX = 0.0f
        lowerY = 0.0f
    } else {
        lowerX = xTicks[lower]
        upperX = xTicks[upper]
        lowerY = yTicks[lower]
        upperY = yTicks[upper]
    }
    // Linear blend between the neighbours, with the fraction clamped to [0, 1]. Equal x values
    // give fraction 0, which is lowerY. Input -3 with the ticks above: fraction (3 - 2) / (4 - 2)
    // = 0.5, blend 20 + 10 * 0.5 = 25, negated to -25.
    return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, if (lowerX == upperX) 0.0f else (absInput - lowerX) / (upperX - lowerX))) + lowerY) * sign
}

fun enqueueRequestWorker(context: Context, configure: l11): Boolean {
    val forced = xy0.a.get()
    // Returns false and enqueues nothing unless xy0.a holds true, or the fb1.k check on
    // Build.MANUFACTURER passes on an SDK level below 35.
    if (!forced && (!fb1.k(Build.MANUFACTURER, "vivo") || Build.VERSION.SDK_INT >= 35)) {
        return false
    }
    val builder: i21 = bg1.x()
    // configure fills the builder before builder.b() produces the message, so everything the
    // message carries has to be set inside configure.
    configure.c(builder)
    val message: m21 = builder.b() as bg1
    val workManager = ok3.d(context)
    val request: yk3 = a42(AsyncRequestWorker::class.java, 0)
    val inputMap = LinkedHashMap<Any?, Any?>()
    val size: Int
    val bytes: ByteArray
    try {
        // message.a(null) gives the serialized size, and the buffer and the x20 writer are sized
        // to it. A non-zero output.y() after message.l(output) is raised as IllegalStateException,
        // and an IOException is rethrown wrapped in RuntimeException.
        size = message.a(null)
        bytes = ByteArray(size)
        val logger: Logger = c30.b
        val output = x20(size, bytes)
        message.l(output)
        if (output.y() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
    } catch (e: IOException) {
        throw RuntimeException("Serializing " + bg1::class.java.name + " to a byte array threw an IOException (should never happen).", e)
    }
    val dataKey: String = qg0.a
    // Each byte is copied into a boxed Array<Byte?> of the same length, and that array is what the
    // input map holds under "request".
    val boxed = arrayOfNulls<Byte>(size)
    var i = 0
    while (i < size) {
        boxed[i] = bytes[i]
        i++
    }
    inputMap["request"] = boxed
    val data = ig0(inputMap)
    gc3.S(data)
    // The data goes onto the first request through request.c.e before workManager.b enqueues it,
    // so the worker receives the serialized message.
    request.c.e = data
    workManager.b(request.a())
    // A second request is built from the e() result of a fresh a42. Its constraints are built from
    // an r02(null) request, the value 1, true, -1 for both long fields and an empty trigger set,
    // and it is passed to workManager.c with the fixed name and mode 2.
    val keepAliveRequest: yk3 = a42(AsyncRequestWorker::class.java, 0).e() as a42
    val networkRequest = r02(null)
    val triggers = f30.P0(LinkedHashSet<Any?>())
    val constraints = g90(networkRequest, 1, true, false, false, false, -1L, -1L, triggers)
    keepAliveRequest.c.j = constraints
    workManager.c("updateRequestWorkerKeepEnabled", 2, keepAliveRequest.a() as b42)
    return true
}

/**
 * Returns the largest measurer.a value when pickLarger is true, the smallest otherwise, or
 * fallback when items is empty. For values 3, 7 and 5 the larger pick is 7. For the smaller pick,
 * 7 > 3 and 5 > 3 are both true, which does not equal false, so 3 stays.
 */
fun extremeValueOr(measurer: y92, pickLarger: Boolean, items: Array<m51>, fallback: Float): Float {
    var result = Float.NaN
    for (item in items) {
        val value = measurer.a(item)
        // A NaN result means nothing has been taken yet. A NaN value never wins when pickLarger is
        // true. When pickLarger is false, its false comparison matches and it replaces result, so
        // the next item is then taken unconditionally; a NaN as the final value ends in fallback.
        if (java.lang.Float.isNaN(result) || pickLarger == value > result) {
            result = value
        }
    }
    if (java.lang.Float.isNaN(result)) {
        return fallback
    }
    return result
}

/**
 * Leaves the root with one top-level child, or, when every child is a zo0, leaves each of those
 * with exactly one child; surplus entries move under a new uo0 wrapper. normalizeSizes then
 * propagates sizes bottom-up, and transformChildren replaces every node through og1(19). An empty
 * child list does not count as all zo0, so it gains one empty wrapper.
 */
fun normalizeRoot(root: ig2) {
    val children = root.b
    var allContainers = children.isNotEmpty()
    if (allContainers) {
        for (index in 0 until children.size) {
            // One child that is not a zo0 is enough to send the whole list to the single-wrapper
            // branch below.
            if (children[index] as to0 !is zo0) {
                allContainers = false
                break
            }
        }
    }
    if (allContainers) {
        val size = children.size
        var i = 0
        while (i < size) {
            val child = children[i] as to0
            i++
            val grandChildren = (child as zo0).b
            // A zo0 with zero or several children has them moved: k30.j0 receives the old list and
            // wrapper.b, then the list is cleared so that it holds only the wrapper. A zo0 with
            // exactly one child is left alone.
            if (grandChildren.size != 1) {
                val wrapper: bp0 = uo0()
                k30.j0(grandChildren, wrapper.b)
                grandChildren.clear()
                grandChildren.add(wrapper)
            }
        }
    } else if (children.size != 1) {
        val wrapper: bp0 = uo0()
        k30.j0(children, wrapper.b)
        children.clear()
        children.add(wrapper)
    }
    normalizeSizes(root)
    transformChildren(root, og1(19.toByte()))
}

/**
 * Recurses into bp0 children first, so a parent inspects children that are already updated. A node
 * whose width entry (key k60.t) is missing or holds an ik0 takes b51(fk0.a) once any child's k60.v
 * entry holds an fk0. Height follows the same rule with k60.u and k60.w and applies
 * withFillHeight. A node with no children is unchanged.
 */
fun normalizeSizes(node: bp0) {
    val children = node.b
    val size = children.size
    var i = 0
    while (i < size) {
        val child = children[i] as to0
        i++
        if (child is bp0) {
            normalizeSizes(child)
        }
    }
    val width = node.b().a(k60.t, null) as b51?
    val wrap: kk0 = ik0.a
    if ((if (width != null) width.a else wrap) is ik0 && children.isNotEmpty()) {
        var j = 0
        while (j < size) {
            val childWidth = (children[j] as to0).b().a(k60.v, null) as b51?
            j++
            if ((if (childWidth != null) childWidth.a else null) is fk0) {
                // The break stops the width scan at the first matching child, and the height check
                // below still runs.
                node.c(node.b().d(b51(fk0.a)))
                break
            }
        }
    }
    val height = node.b().a(k60.u, null) as zh3?
    if ((if (height != null) height.a else wrap) is ik0 && children.isNotEmpty()) {
        var k = 0
        while (k < size) {
            val childHeight = (children[k] as to0).b().a(k60.w, null) as zh3?
            k++
            if ((if (childHeight != null) childHeight.a else null) is fk0) {
                node.c(withFillHeight(node.b()))
                // The return ends the height scan at the first match. Width is always settled
                // before height.
                return
            }
        }
    }
}

fun combine(source: xv0, block: p11): fw0 {
    return fw0(source, block, 2.toByte())
}

fun withPointerHoverIcon(modifier: yw1, icon: bd): yw1 {
    return modifier.f(PointerHoverIconModifierElement(icon))
}

/**
 * The zm2 block receives consumed and delta. Once state.e finishes under qz1.Default, whatever
 * ended up in consumed.d is returned.
 */
suspend fun consumeScroll(state: un2, delta: Float): Float {
    val consumed = nf2()
    state.e(qz1.Default, zm2(consumed, delta, null))
    return consumed.d
}

/**
 * Chains zh3(dk0(size)) with the width element from withWidth, so both receive the same size.
 */
fun withSize(size: Float): k31 {
    return withWidth(zh3(dk0(size)), size)
}

/**
 * Reports the whole text: startOffset 0, partialStartOffset -1 and partialEndOffset at the full
 * length. Selection start and end come from h73.e and h73.d applied to value.b.
 */
fun toExtractedText(value: f63): ExtractedText {
    val text = ExtractedText()
    val content = value.a.e
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.b
    text.selectionStart = h73.e(selection)
    text.selectionEnd = h73.d(selection)
    // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when zz2.c0 reports false for
    // the text and '\n'.
    text.flags = if (!zz2.c0(value.a.e, '\n')) 1 else 0
    return text
}

/**
 * Pre-order rewrite: each child slot is overwritten with transform.c's result, and recursion
 * follows the replacement rather than the original. A transform that returns a new bp0 therefore
 * has that node's children visited. set keeps the list size, so the index walk stays in step.
 */
fun transformChildren(node: bp0, transform: og1) {
    val children = node.b
    children.forEachIndexed { index, o ->
        val child = transform.c(o as to0) as to0
        children[index] = child
        if (child is bp0) {
            transformChildren(child, transform)
        }
    }
}

/**
 * Returns a LinkedHashMap of String keys to lists, built by merging the maps of nested bp0
 * children. Lists under the same key are concatenated in child order, and keys keep the order in
 * which they were first seen.
 */
fun collectEntries(node: bp0): LinkedHashMap<Any?, Any?> {
    val children = node.b
    val map = LinkedHashMap<Any?, Any?>()
    children.forEachIndexed { _, o ->
        val child = o as to0
        val modifier = child.b()
        val split: a72
        // When modifier.b(t12.e) holds, the pair is read from the modifier under k60.s, with
        // a72(null, i31.a) as fallback. Otherwise the whole modifier becomes the second half of
        // the pair.
        if (modifier.b(t12.e)) {
            val fallback = a72(null, i31.a)
            split = modifier.a(k60.s, fallback) as a72
        } else {
            split = a72(null, modifier)
        }
        val first = split.d as e4?
        val rest = split.e as k31
        val action: h3? = if (first != null) first.a else null
        // Only an action that is a be1 stays in the first half. Any other action, or none, becomes
        // null.
        val matched: a72 = if (action is be1) a72(action, rest) else a72(null, rest)
        val matchedAction = matched.d as be1?
        val remaining = matched.e as k31
        if (child is bp0) {
            for (entry in collectEntries(child).entries) {
                val key = entry.key as String
                val value = entry.value as List<*>
                var existing = map[key]
                if (existing == null) {
                    existing = ArrayList<Any?>()
                    map[key] = existing
                }
                (existing as MutableList<Any?>).addAll(value)
            }
        }
    }
    return map
}

/**
 * Chooses the wrapper by the completion's context: ib1 when the context is exactly jq0.d
 * (identity, not equality), jb1 otherwise. It then runs block with receiver and the wrapper and
 * returns the block's result unchanged.
 */
fun startUninterceptedOrReturn(block: p11, receiver: Any?, completion: ub0): Any? {
    val context = completion.context
    val wrapper: bp = if (context === jq0.d) ib1(completion) else jb1(completion, context)
    return block.b(receiver, wrapper)
}

/**
 * Draws R.string.settings_swipe_actions_change in typography style m, weight ry0.k and colour
 * t30.s. When composer.R returns false, composer.U() runs instead of the body.
 */
fun SwipeActionsChangeLabel(changed: Int, composer: t70) {
    composer.d0(935030722)
    if (composer.R(changed and 1, changed != 0)) {
        val text = cs2.Z(R.string.settings_swipe_actions_change, composer)
        val style = (composer.j(tc3.a) as sc3).m
        val weight = ry0.k
        u63.b(text, null, (composer.j(u30.a) as t30).s, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
    } else {
        composer.U()
    }
    // The scope from composer.t(), when there is one, receives a lambda holding the same changed
    // value so the function can be called again. Every composable below ends with the same step.
    val scope = composer.t()
    if (scope != null) {
        scope.d = IntRecomposeLambda(changed, 11.toByte())
    }
}

/**
 * Draws a clickable box of 40 whose background and content colour come from the resolved colour
 * set, switching to the disabled pair when enabled is false. Bit 2 of defaults substitutes vw1.b
 * for modifier, and bit 4 forces enabled to true. The colors argument is kept only when the body
 * is skipped or the changed-bit-0 branch is taken; otherwise the scheme.Q set is used.
 */
fun IconButtonBox(onClick: a11, modifier: yw1?, enabled: Boolean, colors: d61, content: p11, composer: t70, changed: Int, defaults: Int) {
    var isEnabled = enabled
    composer.d0(-1142896114)
    // Each compared parameter owns a group of bits in dirty, holding 4 when composer reports a
    // change and 2 when there is none. A group already filled by changed is left as it is. onClick
    // uses the 0x6 group, modifier 0x30, enabled 0x180 and content 0x30000; 0xc00 is filled with
    // 0x400, and 0x6000 is set outright.
    var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var currentModifier: yw1?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isEnabled)) 256 else 128)
    }
    var flags = (if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) or 0x6000
    if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.h(content)) 131072 else 65536)
    }
    var resolvedColors: d61
    // 0x12493 keeps bit 0 plus one bit of each group. 74898 (0x12492) is the result when bit 0 is
    // clear and every group reads 2, and only then, with composer.D() true, is the body skipped.
    if ((0x12493 and flags) == 74898 && composer.D()) {
        composer.U()
        resolvedColors = colors
    } else {
        composer.W()
        val restFlags: Int
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
            restFlags = flags and 0x1c00.inv()
            resolvedColors = colors
        } else {
            currentModifier = if (modifierDefault != 0) vw1.b else currentModifier
            if (enabledDefault != 0) {
                isEnabled = true
            }
            composer.b0(-1519621781)
            val contentColor = (composer.j(ia0.a) as m30).a
            val scheme = composer.j(u30.a) as t30
            // scheme.Q caches the default set: m30.f for both containers, contentColor for enabled
            // content, and contentColor at 0.38 alpha for disabled content. The set is stored back
            // onto the scheme, so later calls reuse the same object.
            var schemeColors: d61? = scheme.Q
            if (schemeColors == null) {
                val transparent = m30.f
                schemeColors = d61(transparent, contentColor, transparent, m30.b(0.38f, contentColor))
                scheme.Q = schemeColors
            }
            resolvedColors = schemeColors
            val currentContent = resolvedColors.b
            // When g93.a finds that the cached content colour differs from the current
            // contentColor, a new d61 is built that keeps both containers and takes the new
            // content colours. A value of 16L for either colour keeps the cached entry. The new
            // set is not written back to scheme.Q.
            if (g93.a(currentContent, contentColor)) {
                composer.p(false)
            } else {
                val disabledContent = m30.b(0.38f, contentColor)
                val container = resolvedColors.a
                val disabledContainer = resolvedColors.c
                val newContent = if (contentColor != 16L) contentColor else currentContent
                val newDisabledContent = if (disabledContent != 16L) disabledContent else resolvedColors.d
                resolvedColors = d61(container, newContent, disabledContainer, newDisabledContent)
                composer.p(false)
            }
            restFlags = flags and 0x1c00.inv()
        }
        composer.q()
        val compositionLocal: co0 = ma1.a
        // Modifier order: the minimum-interactive element, then layout.c.k with 40.0f, then gc3.q
        // with et2.a(5). After that come foundation.a.b with the enabled or disabled container
        // colour, and last foundation.a.d with the kj2.b(false, 20.0f) value, isEnabled, pj2(0)
        // and onClick.
        val buttonModifier = androidx.compose.foundation.a.d(
            androidx.compose.foundation.a.b(
                gc3.q(androidx.compose.foundation.layout.c.k(currentModifier!!.f(MinimumInteractiveModifier.b), 40.0f), et2.a(5, composer)),
                if (isEnabled) resolvedColors.a else resolvedColors.c, eb1.Z
            ),
            null, kj2.b(false, 20.0f, composer, 54, 4), isEnabled, pj2(0), onClick, 8
        )
        val measurePolicy: ws1 = es.c(p4.j, false)
        val hashCode = composer.T.hashCode()
        val localMap: c92 = composer.l()
        val materialized = ut2.V(composer, buttonModifier)
        val factory: g80 = i70.b
        composer.f0()
        // Node emission sequence: composer.S chooses composer.k(factory) or composer.p0(). Policy,
        // locals and the materialized modifier are then set through m43.j, and m52.r runs only
        // when composer.S holds or fb1.k finds the stored value differs from hashCode. The other
        // layouts in this file repeat the sequence.
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        m43.j(composer, i70.e, measurePolicy)
        m43.j(composer, i70.d, localMap)
        val setHash: tf = i70.f
        if (composer.S || !fb1.k(composer.O(), hashCode)) {
            m52.r(hashCode, composer, hashCode, setHash)
        }
        m43.j(composer, i70.c, materialized)
        // Content receives the enabled or disabled content colour through ia0.a. (restFlags shr
        // 12) and 0x70 moves bits 16–18 down to bits 4–6 for qk3.c.
        val contentColorValue = if (isEnabled) resolvedColors.b else resolvedColors.d
        qk3.c(ia0.a.a(m30(contentColorValue)), content, composer, 8 or ((restFlags shr 12) and 0x70))
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = e61(onClick, currentModifier, isEnabled, resolvedColors, content, changed, defaults)
    }
}

/**
 * Column of selectable rows, one for each entry in options; each entry is an a72 whose d is the
 * label string. The row whose index equals selectedIndex is marked selected, so an out-of-range
 * value such as -1 marks none.
 */
fun RadioOptionList(options: List<*>, selectedIndex: Int, onSelect: l11, composer: t70, changed: Int) {
    composer.d0(2126235808)
    // options claims the 0x6 group and selectedIndex the 0x30 group. (dirty and 0x93) != 146 runs
    // the body unless bit 0 is clear and both groups read 2 (0x92 = 146).
    val dirty = changed or (if (composer.h(options)) 4 else 2) or (if (composer.d(selectedIndex)) 32 else 16)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        val semantics = h12.B
        val companion = vw1.b
        val groupModifier = eq2.b(companion, false, semantics)
        val columnPolicy: f40 = d40.a(gc3.c, p4.r, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap: c92 = composer.l()
        val materialized = ut2.V(composer, groupModifier)
        val factory: g80 = i70.b
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        m43.j(composer, i70.e, columnPolicy)
        m43.j(composer, i70.d, localMap)
        val setHash: tf = i70.f
        if (composer.S || !fb1.k(composer.O(), hashCode)) {
            m52.r(hashCode, composer, hashCode, setHash)
        }
        m43.j(composer, i70.c, materialized)
        composer.b0(-1868414426)
        options.forEachIndexed { index, option ->
            val label = (option as a72).d as String
            val alignment: xp = p4.p
            // Each row gets full width (1.0f), then gc3.q with bk2.b(14.0f), then the selectable
            // wrapper with the selected flag and role pj2(3), then layout.b.h with 12 and 10.
            val rowBase = gc3.q(androidx.compose.foundation.layout.c.c(companion, 1.0f), bk2.b(14.0f))
            val selected = selectedIndex == index
            val role = pj2(3)
            val indexChanged = composer.d(index)
            var onClick = composer.O()
            // The click handler is a SelectIndexLambda for onSelect and this row's index. It is
            // rebuilt only when composer.d(index) reports a change or the slot holds the empty
            // marker, and it is saved through composer.m0.
            if (indexChanged || onClick === m70.a) {
                onClick = SelectIndexLambda(onSelect, index, 2.toByte())
                composer.m0(onClick)
            }
            val rowModifier = androidx.compose.foundation.layout.b.h(
                androidx.compose.foundation.selection.b.b(rowBase, selected, role, onClick as a11, 2), 12.0f, 10.0f
            )
            val rowPolicy: ik2 = hk2.a(gc3.a_2, alignment, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocalMap: c92 = composer.l()
            val rowMaterialized = ut2.V(composer, rowModifier)
            val rowFactory: g80 = i70.b
            composer.f0()
            if (composer.S) {
                composer.k(rowFactory)
            } else {
                composer.p0()
            }
            m43.j(composer, i70.e, rowPolicy)
            m43.j(composer, i70.d, rowLocalMap)
            val rowSetHash: tf = i70.f
            if (composer.S || !fb1.k(composer.O(), rowHash)) {
                m52.r(rowHash, composer, rowHash, rowSetHash)
            }
            m43.j(composer, i70.c, rowMaterialized)
            // Row content in code order: the indicator with the selected state, a 12 spacer, then
            // the label in typography style j.
            xr0.f(selectedIndex == index, null, null, false, null, composer, 48, 60)
            cs2.q(composer, androidx.compose.foundation.layout.c.o(12.0f))
            u63.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(tc3.a) as sc3).j, composer, 0, 0, 65534)
            composer.p(true)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ComposableRecomposeLambda(options, selectedIndex, onSelect, changed, 1.toByte())
    }
}

/**
 * Shows the conversation-list settings, with the blocked-numbers list, the swipe-action picker and
 * the send-delay picker composed under the scaffold when their state asks for them. Stored
 * defaults used here: pinned and forwarding enabled true, delayed sending false, delay 3.
 */
fun ConversationSettingsScreen(viewModel: SettingsViewModel, onBack: a11, listState: jn2, composer: t70, changed: Int) {
    val prefs = viewModel.preferences
    composer.d0(956420117)
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or (if (composer.f(listState)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        }
        composer.q()
        gc3.a(false, onBack, composer, dirty and 0x70, 1)
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val changes = prefs.changes as je2
        val sharedPrefs = prefs.sharedPreferences as SharedPreferences
        val revision: ez2 = hs0.l(changes, composer)
        // Per-preference pattern: the slot is rebuilt when composer.d sees a new revision value or
        // the slot holds the empty marker, and is saved with composer.m0. The m52.i helpers
        // receive the composer directly instead.
        var keyChanged = composer.d((revision.value as Number).toInt())
        var slot = composer.O()
        val empty: rm2 = m70.a
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getConversationListSetting())
            composer.m0(slot)
        }
        val conversationListSetting = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val pinnedEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "pinned_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getLeftSwipeAction())
            composer.m0(slot)
        }
        val leftSwipeAction = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getRightSwipeAction())
            composer.m0(slot)
        }
        val rightSwipeAction = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        // editingSide starts as null and is not keyed on the revision. Setting it to a SwipeSide
        // opens the picker for that side, and StateFlagLambda later receives it to close the
        // picker.
        val editingSide = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getForwardingSetting())
            composer.m0(slot)
        }
        val forwardingSetting = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val forwardingEnabled = (if (!keyChanged && slot !== empty) slot else m52.i(sharedPrefs, "forwarding_enabled", true, composer)) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val delayedSendingEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "delayed_sending_enabled", false, composer) else slot) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            val seconds = sharedPrefs.getInt("delay_seconds", 3)
            slot = j72(seconds)
            composer.m0(slot)
        }
        val delaySeconds = slot as j72
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val delayDialogVisible = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val blockedDialogVisible = slot as iz1
        val blockedSource: qh2 = viewModel.blockedNumbersFlow
        // Blocked numbers are collected from a mapped copy of blockedNumbersFlow, with lq0.d as
        // the value before the first emission.
        val blockedNumbers: iz1 = hs0.k(blockedSource.L(qg2(blockedSource, 7.toByte())), lq0.d, composer, 48, 2)
        val background = (composer.j(u30.a) as t30).F
        val topBar: b60 = eb1.C(-2132375079, CallbackContentLambda(onBack, 25.toByte()), composer)
        val content: b60 = eb1.C(
            558389860,
            ConversationSettingsContent(
                listState, conversationListSetting, viewModel, pinnedEnabled, forwardingSetting, forwardingEnabled, context,
                delayedSendingEnabled, leftSwipeAction, editingSide, rightSwipeAction, blockedNumbers, blockedDialogVisible,
                delayDialogVisible, delaySeconds
            ),
            composer
        )
        is0.c(null, topBar, null, null, null, 0, background, 0L, null, content, composer, 805306416, 445)
        if (blockedDialogVisible.value as Boolean) {
            composer.b0(-95157226)
            val numbers = blockedNumbers.value as List<*>
            val viewModelChanged = composer.h(viewModel)
            slot = composer.O()
            if (viewModelChanged || slot === empty) {
                // Unblocking uses a reference to SettingsViewModel.unblockNumber, rebuilt when
                // composer.h reports a new view model. Dismissing runs StateFlagLambda over
                // blockedDialogVisible, which is remembered once.
                val reference = UnblockNumberReference(1, viewModel, SettingsViewModel::class.java, "unblockNumber", "unblockNumber(Ljava/lang/String;)V", 0, 1.toByte())
                composer.m0(reference)
                slot = reference
            }
            val onUnblock = slot as l11
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(blockedDialogVisible, 0.toByte())
                composer.m0(slot)
            }
            km3.c(numbers, onUnblock, slot as a11, composer, 384)
        } else {
            composer.b0(-104217875)
        }
        composer.p(false)
        val side = editingSide.value as SwipeSide?
        if (side == null) {
            composer.b0(-94939979)
            composer.p(false)
        } else {
            composer.b0(-94939978)
            // The picker starts from the action of the side being edited. Its select handler is
            // rebuilt when the side, either swipe state or the view model changes.
            val currentAction = if (side == SwipeSide.LEFT) leftSwipeAction.value as SwipeAction else rightSwipeAction.value as SwipeAction
            val selectChanged = composer.d(side.ordinal) or composer.f(leftSwipeAction) or composer.h(viewModel) or composer.f(rightSwipeAction)
            slot = composer.O()
            if (selectChanged || slot === empty) {
                slot = SwipeActionSelectLambda(side, viewModel, leftSwipeAction, rightSwipeAction, editingSide, 0.toByte())
                composer.m0(slot)
            }
            val onSelect = slot as l11
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(editingSide, 1.toByte())
                composer.m0(slot)
            }
            SwipeActionDialog(currentAction, onSelect, slot as a11, composer, 384)
            composer.p(false)
        }
        if (delayDialogVisible.value as Boolean) {
            composer.b0(-94309717)
            // Delay choices are 1, 3, 5, 10 and 30. DelayOptionsContent receives them along with
            // delaySeconds, the view model, the flag and the context.
            val options = fb1.M(arrayOf(1, 3, 5, 10, 30))
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(delayDialogVisible, 2.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(659886111, StateContentLambda(delayDialogVisible, 14.toByte()), composer), null, null, null, qk3.i,
                eb1.C(499451194, DelayOptionsContent(options, delaySeconds, viewModel, delayDialogVisible, context, 0.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
            )
        } else {
            composer.b0(-104217875)
        }
        composer.p(false)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ScreenRecomposeLambda(viewModel, onBack, listState, changed, 1.toByte())
    }
}

fun setBooleanValue(state: iz1, value: Boolean) {
    state.value = value
}

/**
 * When bit 0 of changed is clear or composer.A() holds, contentPadding becomes 0 on all four sides
 * and fling and overscroll take the hs0.p and l62.a defaults. In that same branch
 * userScrollEnabled is replaced by true, whatever was passed. The resolved values go into the
 * scope lambda, so a repeated call passes them back in.
 */
fun LazyListLayout(
    state: j41, modifier: yw1, options: sh1, contentPadding: v62, arrangement: dm, alignment: bm, flingBehavior: lh0,
    userScrollEnabled: Boolean, overscroll: tb, content: l11, composer: t70, changed: Int
) {
    var scrollEnabled = userScrollEnabled
    composer.d0(-2072102870)
    // 0x16406c00 fills the groups of parameters that are not compared here. content has its own
    // group in the separate contentFlags word.
    val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or (if (composer.f(options)) 256 else 128) or 0x16406c00
    val contentFlags = if (composer.h(content)) 4 else 2
    val resolvedPadding: v62
    val resolvedOverscroll: tb
    val resolvedFling: lh0
    // The body runs when bit 0 is set, when any masked group in dirty differs from 306783378
    // (0x12492492), or when content's group is not 2.
    if (composer.R(dirty and 1, (0x12492493 and dirty) != 306783378 || (contentFlags and 3) != 2)) {
        composer.W()
        val restFlags: Int
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
            restFlags = dirty and 0x8e3fffff.toInt()
            resolvedPadding = contentPadding
            resolvedOverscroll = overscroll
            resolvedFling = flingBehavior
        } else {
            resolvedPadding = v62(0.0f, 0.0f, 0.0f, 0.0f)
            resolvedFling = hs0.p(composer)
            resolvedOverscroll = l62.a(composer)
            restFlags = dirty and 0x8e3fffff.toInt()
            scrollEnabled = true
        }
        composer.q()
        val stateFlags = (restFlags and 0xe) or 0x30
        // Traced for state's group: 4 makes the second test true. 2 gives 2 xor 6 = 4, which is
        // not above 4, and 2 and 6 = 2, so the result is false. 0 gives 0 xor 6 = 6, which is
        // above 4, and defers to composer.f(state).
        val stateChanged = if (((stateFlags and 0xe) xor 6) > 4 && composer.f(state) || (stateFlags and 6) == 4) 1 else 0
        var provider = composer.O()
        if (stateChanged != 0 || provider === m70.a) {
            // The item provider wraps o0(state, alignment) and is rebuilt only when stateChanged
            // is set or the slot holds the empty marker.
            provider = l41(o0(state, alignment))
            composer.m0(provider)
        }
        val itemProvider = provider as l41
        val shifted = restFlags shr 3
        xr0.d(
            modifier, options, itemProvider, resolvedPadding, resolvedFling, scrollEnabled, resolvedOverscroll, arrangement, alignment, content,
            composer, (shifted and 0xe) or 0x30000 or (shifted and 0x70) or 0x30c06c00, 6 or ((contentFlags shl 3) and 0x70)
        )
    } else {
        composer.U()
        resolvedPadding = contentPadding
        resolvedFling = flingBehavior
        resolvedOverscroll = overscroll
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = xg1(state, modifier, options, resolvedPadding, arrangement, alignment, resolvedFling, scrollEnabled, resolvedOverscroll, content, changed)
    }
}

/**
 * Both list arguments to vc are lq0.d. rc receives maxLines, the literal 1 and constraints.
 */
fun createParagraph(text: String, style: p73, constraints: Long, density: aj0, fontResolver: ox0, maxLines: Int, flags: Int): rc {
    val emptyList = lq0.d
    return rc(vc(text, style, emptyList, emptyList, fontResolver, density), maxLines, 1, constraints)
}

fun SettingsCard(modifier: yw1?, content: b60, composer: t70, changed: Int, defaults: Int) {
    composer.d0(-1091005297)
    val modifierDefault = defaults and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    }
    val cardModifier: yw1?
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        if (modifierDefault != 0) {
            cardModifier = vw1.b
        } else {
            cardModifier = modifier
        }
        val shape: ak2 = bk2.b(20.0f)
        val border: dw = eb1.n((composer.j(u30.a) as t30).I, composer)
        fb1.d(
            androidx.compose.foundation.layout.c.c(cardModifier, 1.0f), shape, border, null,
            eb1.C(-244015743, CardContentLambda(content, 1.toByte()), composer), composer, 196608
        )
    } else {
        composer.U()
        cardModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ComposableRecomposeLambda(cardModifier, content, changed, defaults)
    }
}

/**
 * Row with a title, an optional subtitle and an optional switch. In defaults, bit 4 covers
 * checked, 8 onCheckedChange, 0x10 onClick and 0x20 enabled; on the body path those arguments
 * become null, null, null and true. A disabled row draws its text at 0.38 alpha.
 */
fun SettingsRow(
    title: String, subtitle: String?, checked: Boolean?, onCheckedChange: l11?, onClick: a11?, enabled: Boolean,
    composer: t70, changed: Int, defaults: Int
) {
    var isEnabled = enabled
    composer.d0(119764993)
    val base = (if (composer.f(title)) 4 else 2) or changed or (if (composer.f(subtitle)) 32 else 16)
    val checkedDefault = defaults and 4
    val withChecked: Int
    var checkedValue: Boolean?
    if (checkedDefault != 0) {
        withChecked = base or 0x180
        checkedValue = checked
    } else {
        checkedValue = checked
        withChecked = base or (if (composer.f(checked)) 256 else 128)
    }
    val changeDefault = defaults and 8
    var withChange: Int
    var onChange: l11?
    if (changeDefault != 0) {
        withChange = withChecked or 0xc00
        onChange = onCheckedChange
    } else {
        onChange = onCheckedChange
        withChange = withChecked or (if (composer.h(onCheckedChange)) 2048 else 1024)
    }
    val clickDefault = defaults and 0x10
    var click: a11?
    if (clickDefault != 0) {
        withChange = withChange or 0x6000
        click = onClick
    } else if ((changed and 0x6000) == 0) {
        click = onClick
        withChange = withChange or (if (composer.h(onClick)) 16384 else 8192)
    } else {
        click = onClick
    }
    val enabledDefault = defaults and 0x20
    val dirty: Int
    if (enabledDefault != 0) {
        dirty = withChange or 0x30000
    } else {
        dirty = withChange or (if (composer.g(isEnabled)) 131072 else 65536)
    }
    if (composer.R(dirty and 1, (dirty and 0x12493) != 74898)) {
        if (checkedDefault != 0) {
            checkedValue = null
        }
        if (changeDefault != 0) {
            onChange = null
        }
        if (clickDefault != 0) {
            click = null
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val alpha = if (isEnabled) 1.0f else 0.38f
        val highlight: Long
        // When SettingsHighlight.localHighlightedTitle equals this title, the background target is
        // t30.a at 0.1 alpha; otherwise it is m30.f. su2.a moves between targets using qk3.L(220,
        // 0, go0.a, 2) under the label "settings-row-highlight".
        if (fb1.k(composer.j(SettingsHighlight.localHighlightedTitle), title)) {
            composer.b0(-1198409196)
            highlight = m30.b(0.1f, (composer.j(u30.a) as t30).a)
            composer.p(false)
        } else {
            composer.b0(-1198327976)
            composer.p(false)
            highlight = m30.f
        }
        val highlightColor: ez2 = su2.a(highlight, qk3.L(220, 0, go0.a, 2), "settings-row-highlight", composer, 384, 8)
        val alignment: xp = p4.p
        val companion = vw1.b
        val background = androidx.compose.foundation.a.b(
            gc3.q(androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.c(companion, 1.0f), 6.0f, 3.0f), bk2.b(14.0f)),
            (highlightColor.value as m30).a, eb1.Z
        )
        // The row reacts to clicks only when it is enabled and either onClick or checked is
        // non-null. A row with neither draws as plain text.
        val clickable = isEnabled && (click != null || checkedValue != null)
        val changeFlags = dirty and 0x1c00
        // The click handler captures checked, onCheckedChange and onClick, so it is rebuilt when
        // any of their groups reads 4. That means (dirty and 0x380) == 256 for checked, 0x1c00 ==
        // 2048 for onCheckedChange, and 0xe000 == 16384 for onClick.
        val keysChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if (changeFlags == 2048) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
        var rowClick = composer.O()
        val empty: rm2 = m70.a
        if (keysChanged != 0 || rowClick === empty) {
            rowClick = RowClickLambda(checkedValue, onChange, click, 0.toByte())
            composer.m0(rowClick)
        }
        val rowModifier = androidx.compose.foundation.layout.b.h(
            androidx.compose.foundation.layout.c.g(
                androidx.compose.foundation.a.e(background, clickable, null, rowClick as a11, 6),
                if (composer.j(SettingsRowSizing.localTallRows) as Boolean) 72.0f else 60.0f, 0.0f, 2
            ),
            10.0f, 12.0f
        )
        val rowPolicy: ik2 = hk2.a(gc3.a_2, alignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocalMap: c92 = composer.l()
        val rowMaterialized = ut2.V(composer, rowModifier)
        val factory: g80 = i70.b
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        val setPolicy: tf = i70.e
        m43.j(composer, setPolicy, rowPolicy)
        val setLocals: tf = i70.d
        m43.j(composer, setLocals, rowLocalMap)
        val setHash: tf = i70.f
        if (composer.S || !fb1.k(composer.O(), rowHash)) {
            m52.r(rowHash, composer, rowHash, setHash)
        }
        val setModifier: tf = i70.c
        m43.j(composer, setModifier, rowMaterialized)
        // The text column takes weight 1 with fill true, and fb1.j applies alpha, so both lines
        // dim together when the row is disabled.
        val textModifier = fb1.j(LayoutWeightElement(1.0f, true), alpha)
        val columnPolicy: f40 = d40.a(gc3.c, p4.r, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocalMap: c92 = composer.l()
        val columnMaterialized = ut2.V(composer, textModifier)
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        m43.j(composer, setPolicy, columnPolicy)
        m43.j(composer, setLocals, columnLocalMap)
        if (composer.S || !fb1.k(composer.O(), columnHash)) {
            m52.r(columnHash, composer, columnHash, setHash)
        }
        m43.j(composer, setModifier, columnMaterialized)
        val typography: co0 = tc3.a
        u63.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as sc3).j, composer, dirty and 0xe, 0, 65534)
        // A non-null subtitle adds a 2 spacer and a second line in style k and colour t30.s.
        if (subtitle != null) {
            composer.b0(-446163639)
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 2.0f))
            val subtitleStyle = (composer.j(typography) as sc3).k
            u63.b(
                subtitle, null, (composer.j(u30.a) as t30).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                (dirty shr 3) and 0xe, 0, 65530
            )
        } else {
            composer.b0(-503145669)
        }
        composer.p(false)
        composer.p(true)
        // The switch is drawn only when checked and onCheckedChange are both non-null. Its toggle
        // lambda is rebuilt only when onCheckedChange's group reads 2048.
        if (checkedValue != null && onChange != null) {
            composer.b0(2054998282)
            cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0f))
            val isChecked: Boolean = checkedValue
            val changeKey = if (changeFlags == 2048) 1 else 0
            var toggle = composer.O()
            if (changeKey != 0 || toggle === empty) {
                toggle = CheckedChangeLambda(onChange, 1.toByte())
                composer.m0(toggle)
            }
            val onToggle = toggle as l11
            val colorScheme: co0 = u30.a
            val checkedThumb = (composer.j(colorScheme) as t30).a
            val checkedTrack = (composer.j(colorScheme) as t30).c
            val uncheckedThumb = (composer.j(colorScheme) as t30).A
            val uncheckedTrack = (composer.j(colorScheme) as t30).H
            val transparent = m30.f
            val checkedIcon = u30.e(11, composer)
            val uncheckedBorder = u30.e(24, composer)
            val uncheckedIcon = u30.e(39, composer)
            // Each disabled colour is the u30.e colour at the listed alpha passed to qs1.u
            // together with t30.p. The third and eleventh entries of g23 are both m30.f.
            val disabledCheckedThumb = qs1.u(m30.b(1.0f, u30.e(35, composer)), (composer.j(colorScheme) as t30).p)
            val disabledCheckedTrack = qs1.u(m30.b(0.12f, u30.e(18, composer)), (composer.j(colorScheme) as t30).p)
            val disabledCheckedIcon = qs1.u(m30.b(0.38f, u30.e(18, composer)), (composer.j(colorScheme) as t30).p)
            val disabledUncheckedThumb = qs1.u(m30.b(0.38f, u30.e(18, composer)), (composer.j(colorScheme) as t30).p)
            val disabledUncheckedTrack = qs1.u(m30.b(0.12f, u30.e(39, composer)), (composer.j(colorScheme) as t30).p)
            val disabledUncheckedBorder = qs1.u(m30.b(0.12f, u30.e(18, composer)), (composer.j(colorScheme) as t30).p)
            val disabledUncheckedIcon = qs1.u(m30.b(0.38f, u30.e(39, composer)), (composer.j(colorScheme) as t30).p)
            androidx.compose.material3.a.a(
                isChecked, onToggle, null, isEnabled,
                g23(
                    checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb,
                    disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon
                ),
                composer, ((dirty shr 6) and 0xe) or ((dirty shr 3) and 0xe000), 76
            )
        } else {
            composer.b0(1997673733)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsRowRecomposeLambda(title, subtitle, checkedValue, onChange, click, isEnabled, changed, defaults)
    }
}

/**
 * Main settings screen. It remembers dialog flags, backup and import choices, search input and,
 * keyed on the preference revision, the stored preferences. It registers four activity-result
 * launchers and filters SettingsSearchIndex titles by the query. It draws the top bar and list
 * through xr0.e, then composes whichever of ten dialog blocks its state asks for.
 */
fun SettingsScreen(
    viewModel: SettingsViewModel, onBack: a11, onBlockingAction: a11, onAboutAction: a11, onAboutSecondaryAction: a11,
    onBlockingSecondaryAction: a11, onForwardingAction: a11, onSearchResult: l11, onSearchResultAction: l11, listState: jn2,
    composer: t70, changed: Int
) {
    val prefs = viewModel.preferences
    composer.d0(-171105673)
    // Nine of the parameters are compared, one group every three bits starting at bit 1, with
    // composer.f used for listState and composer.h for the rest.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
        (if (composer.h(onBlockingAction)) 256 else 128) or (if (composer.h(onAboutAction)) 2048 else 1024) or
        (if (composer.h(onAboutSecondaryAction)) 16384 else 8192) or (if (composer.h(onBlockingSecondaryAction)) 131072 else 65536) or
        (if (composer.h(onForwardingAction)) 1048576 else 524288) or (if (composer.h(onSearchResult)) 8388608 else 4194304) or
        (if (composer.f(listState)) 536870912 else 268435456)
    if (composer.R(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        }
        composer.q()
        gc3.a(false, onBack, composer, dirty and 0x70, 1)
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        var keyChanged = composer.f(context)
        var slot = composer.O()
        val empty: rm2 = m70.a
        if (keyChanged || slot === empty) {
            // Version info is remembered per context. From SDK 33 the flags come from g2.c(), and
            // older levels pass 0. A null versionName becomes "unknown", and any exception, such
            // as a package lookup failure, gives ("unknown", 0).
            slot = try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo
                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo = packageManager.getPackageInfo(context.packageName, g2.c())
                } else {
                    packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                }
                val versionName = packageInfo.versionName
                AppVersionInfo(if (versionName == null) "unknown" else versionName, packageInfo.longVersionCode)
            } catch (e: Exception) {
                AppVersionInfo("unknown", 0L)
            }
            composer.m0(slot)
        }
        val versionInfo = slot as AppVersionInfo
        val changes = prefs.changes as je2
        val sharedPrefs = prefs.sharedPreferences as SharedPreferences
        // Every state below that is read with getIntValue(revision) or revision.value as a key is
        // rebuilt after a preference write. States keyed only on the empty marker keep their
        // values.
        val revision: iz1 = hs0.l(changes, composer)
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val infoDialogVisible = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val displayDialogVisible = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val confirmDialogVisible = slot as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        val notificationsEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "notifications_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getNotificationSetting())
            composer.m0(slot)
        }
        val notificationSetting = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val showSimIndicator = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "show_sim_indicator", true, composer) else slot) as iz1
        val infoText = viewModel.infoText.value as String
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val pinnedEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "pinned_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getConversationListSetting())
            composer.m0(slot)
        }
        val conversationListSetting = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            val leftAction = prefs.getLeftSwipeAction()
            val rightAction = prefs.getRightSwipeAction()
            val off = SwipeAction.OFF
            // Swipe actions count as enabled when either side is anything other than
            // SwipeAction.OFF; only both sides OFF gives false.
            slot = is0.F(leftAction != off || rightAction != off)
            composer.m0(slot)
        }
        val swipeActionsEnabled = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val blockingEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "blocking_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getBlockingSetting())
            composer.m0(slot)
        }
        val blockingSetting = slot as iz1
        keyChanged = composer.d((revision.value as Number).toInt())
        slot = composer.O()
        val forwardingEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "forwarding_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getForwardingSetting())
            composer.m0(slot)
        }
        val forwardingSetting = slot as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        val scheduledMessagesEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "scheduled_messages_enabled", true, composer) else slot) as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        val delayedSendingEnabled = (if (keyChanged || slot === empty) m52.i(sharedPrefs, "delayed_sending_enabled", false, composer) else slot) as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        if (keyChanged || slot === empty) {
            // delay_seconds defaults to 3 when unset. getDelaySeconds only wraps the number in
            // j72.
            slot = getDelaySeconds(sharedPrefs.getInt("delay_seconds", 3))
            composer.m0(slot)
        }
        val delaySeconds = slot as j72
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val simDialogVisible = slot as iz1
        slot = composer.O()
        val emptyList = lq0.d
        if (slot === empty) {
            slot = is0.F(emptyList)
            composer.m0(slot)
        }
        val simList = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val backupBusy = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val delayDialogVisible = slot as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        if (keyChanged || slot === empty) {
            // Both a missing backup_tree_uri and a null result become the empty string.
            val storedUri = sharedPrefs.getString("backup_tree_uri", "")
            slot = is0.F(if (storedUri == null) "" else storedUri)
            composer.m0(slot)
        }
        val backupTreeUri = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        val backupPrompt = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        val selectedUri = slot as iz1
        slot = composer.O()
        val mergeMode = ImportMode.MERGE
        if (slot === empty) {
            slot = is0.F(mergeMode)
            composer.m0(slot)
        }
        val importMode = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(BackupFormat.LEGACY)
            composer.m0(slot)
        }
        val backupFormat = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val importDialogVisible = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val sourceDialogVisible = slot as iz1
        slot = composer.O()
        val ownBackup = BackupSource.OWN_BACKUP
        if (slot === empty) {
            slot = is0.F(ownBackup)
            composer.m0(slot)
        }
        val backupSource = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F("")
            composer.m0(slot)
        }
        val passwordText = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F("")
            composer.m0(slot)
        }
        val confirmPasswordText = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        val passwordMessage = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val locationDialogVisible = slot as iz1
        keyChanged = composer.d(getIntValue(revision))
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = is0.F(prefs.getBackupSetting())
            composer.m0(slot)
        }
        val backupSetting = slot as iz1
        keyChanged = composer.h(context) or composer.h(viewModel)
        slot = composer.O()
        if (keyChanged || slot === empty) {
            // SIM info comes from a LoadSimInfoEffect, rebuilt when the context or the view model
            // changes and passed to yg0.m with Unit. The effect receives simList.
            val effect = LoadSimInfoEffect(context, viewModel, simList, null, 0.toByte())
            composer.m0(effect)
            slot = effect
        }
        yg0.m(composer, slot as p11, Unit)
        // Four launchers are registered through ut2.X, each pairing an n4 contract with a
        // remembered callback. The captured states show what each callback can touch: the SIM
        // permission result gets simList and simDialogVisible, the two pickers get selectedUri and
        // importDialogVisible, and the folder result gets backupTreeUri.
        val permissionContract = n4(3.toByte())
        keyChanged = composer.h(context)
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = PermissionResultLambda(context, simList, simDialogVisible, 0.toByte())
            composer.m0(slot)
        }
        val simPermissionLauncher: nr1 = ut2.X(permissionContract, slot as l11, composer, 0)
        keyChanged = composer.h(context)
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = ContextCallbackLambda(context, 5.toByte())
            composer.m0(slot)
        }
        val contextCallback = slot as l11
        val documentContract = n4(0.toByte())
        keyChanged = composer.h(viewModel)
        slot = composer.O()
        if (keyChanged || slot === empty) {
            val picked = DocumentPickedLambda(viewModel, selectedUri, backupFormat, backupSource, importDialogVisible, 0.toByte())
            composer.m0(picked)
            slot = picked
        }
        val documentLauncher: nr1 = ut2.X(documentContract, slot as l11, composer, 0)
        val fileContract = n4(0.toByte())
        slot = composer.O()
        if (slot === empty) {
            slot = FilePickedLambda(selectedUri, backupSource, importDialogVisible, 0.toByte())
            composer.m0(slot)
        }
        val fileLauncher: nr1 = ut2.X(fileContract, slot as l11, composer, 48)
        val folderContract = n4(1.toByte())
        keyChanged = composer.h(context) or composer.h(viewModel) or composer.f(backupTreeUri)
        slot = composer.O()
        if (keyChanged || slot === empty) {
            slot = FolderPickedLambda(context, viewModel, backupTreeUri, 4.toByte())
            composer.m0(slot)
        }
        val folderLauncher: nr1 = ut2.X(folderContract, slot as l11, composer, 0)
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(false)
            composer.m0(slot)
        }
        val searchActive = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F("")
            composer.m0(slot)
        }
        val searchQuery = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        val highlightedEntry = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = is0.F(null)
            composer.m0(slot)
        }
        val scrollTarget = slot as iz1
        slot = composer.O()
        if (slot === empty) {
            slot = LinkedHashMap<Any?, Any?>()
            composer.m0(slot)
        }
        val searchAnchors = slot as Map<*, *>
        composer.b0(-1223580997)
        // Resolves each resource id in SettingsSearchIndex.titleResIds to its string, keyed by the
        // id. The map starts at capacity 16 or js1.X's result for the list size, whichever is
        // larger.
        val titles: ArrayList<*> = SettingsSearchIndex.titleResIds
        val expectedSize = js1.X(g30.h0(titles))
        val labels = LinkedHashMap<Any?, Any?>(if (expectedSize < 16) 16 else expectedSize)
        val titleCount = titles.size
        var titleIndex = 0
        while (titleIndex < titleCount) {
            val titleRes = titles[titleIndex]
            titleIndex++
            labels[titleRes] = cs2.Z((titleRes as Number).toInt(), composer)
        }
        composer.s()
        // Results are recomputed when the query string or the labels map changes. A query for
        // which zz2.k0 holds yields lq0.d. Otherwise a title is kept when its label is non-null,
        // zz2.k0 does not hold for the label, and zz2.b0(label, trimmed query, true) passes.
        keyChanged = composer.f(searchQuery.value as String) or composer.f(labels)
        slot = composer.O()
        var searchVisible: Boolean
        if (!keyChanged && slot !== empty) {
            searchVisible = true
        } else {
            if (zz2.k0(searchQuery.value as String)) {
                slot = emptyList
            } else {
                val candidates: ArrayList<*> = SettingsSearchIndex.titleResIds
                val matches = ArrayList<Any?>()
                slot = matches
                val candidateCount = candidates.size
                var candidateIndex = 0
                while (candidateIndex < candidateCount) {
                    val candidate = candidates[candidateIndex]
                    candidateIndex++
                    val resId = (candidate as Number).toInt()
                    val index: pn1 = SettingsSearchIndex.index
                    val query = searchQuery.value as String
                    val texts = arrayOf(labels[resId] as String?)
                    val trimmed = zz2.y0(query).toString()
                    var matched = 1
                    if (trimmed.length != 0) {
                        matched = 0
                        for (text in texts) {
                            if (text != null && !zz2.k0(text) && zz2.b0(text, trimmed, true)) {
                                matched = 1
                                break
                            }
                        }
                    }
                    if (matched != 0) {
                        matches.add(candidate)
                    }
                }
            }
            searchVisible = true
            composer.m0(slot)
        }
        val searchResults = slot as List<*>
        // Results show only while searchActive is true and zz2.k0 does not hold for the query.
        // Both the cached path and the recompute path set searchVisible to true first, and this
        // check clears it.
        if (!getBooleanValue(searchActive) || zz2.k0(searchQuery.value as String)) {
            searchVisible = false
        }
        val searchOpen = getBooleanValue(searchActive)
        slot = composer.O()
        if (slot === empty) {
            slot = PairStateLambda(searchActive, searchQuery, 15.toByte())
            composer.m0(slot)
        }
        gc3.a(searchOpen, slot as a11, composer, 48, 0)
        // xr0.e receives the tag "general", the search top bar built from searchActive,
        // searchQuery and onBack, and SettingsListContent. That content captures every state
        // created above except the launchers for documents, files and folders.
        xr0.e(
            "general", eb1.C(-335436217, SearchTopBarContent(searchActive, searchQuery, onBack), composer),
            eb1.C(
                1148741635,
                SettingsListContent(
                    searchAnchors, listState, scrollTarget, searchVisible, searchResults, onSearchResult, onSearchResultAction, searchActive,
                    searchQuery, highlightedEntry, viewModel, notificationsEnabled, notificationSetting, confirmDialogVisible, infoText,
                    context, simPermissionLauncher, showSimIndicator, infoDialogVisible, displayDialogVisible, simList, simDialogVisible,
                    conversationListSetting, pinnedEnabled, swipeActionsEnabled, forwardingSetting, onForwardingAction, forwardingEnabled,
                    scheduledMessagesEnabled, delayedSendingEnabled, delayDialogVisible, delaySeconds, blockingEnabled, onBlockingAction,
                    onBlockingSecondaryAction, blockingSetting, backupBusy, backupPrompt, passwordText, confirmPasswordText,
                    passwordMessage, sourceDialogVisible, onAboutAction, versionInfo, onAboutSecondaryAction
                ),
                composer
            ),
            composer, 438
        )
        // Each dialog block below is composed only while its flag or value is set. Dismiss lambdas
        // that only touch state are remembered once, and those that capture the view model are
        // rebuilt when it changes.
        if (displayDialogVisible.value as Boolean) {
            composer.b0(739119708)
            val displaySetting: DisplaySetting = prefs.getDisplaySetting()
            keyChanged = composer.h(viewModel)
            slot = composer.O()
            if (keyChanged || slot === empty) {
                slot = ViewModelSetterLambda(viewModel, 20.toByte())
                composer.m0(slot)
            }
            val onDisplaySelected = slot as l11
            slot = composer.O()
            if (slot === empty) {
                slot = DialogDismissLambda(displayDialogVisible, 7.toByte())
                composer.m0(slot)
            }
            id1.c(displaySetting, onDisplaySelected, slot as a11, composer, 384)
        } else {
            composer.b0(711821387)
        }
        composer.s()
        if (infoDialogVisible.value as Boolean) {
            composer.b0(739402304)
            slot = composer.O()
            if (slot === empty) {
                slot = DialogDismissLambda(infoDialogVisible, 11.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(-745824851, StateContentLambda(infoDialogVisible, 27.toByte()), composer), null,
                eb1.C(-2096234961, StateContentLambda(infoDialogVisible, 29.toByte()), composer), null, eb1.r,
                eb1.C(-1974366478, InfoDialogContent(viewModel, infoText, 0.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
                composer, 1772598, 16276
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        if (confirmDialogVisible.value as Boolean) {
            composer.b0(741350809)
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(confirmDialogVisible, 27.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(1364866508, ConfirmDialogContent(viewModel, context, confirmDialogVisible, 0.toByte()), composer), null,
                eb1.C(14456398, StateContentLambda(confirmDialogVisible, 20.toByte()), composer), null, eb1.u, eb1.v, null,
                0L, 0L, 0L, 0L, null, composer, 1772598, 16276
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        if (simDialogVisible.value as Boolean) {
            composer.b0(742548804)
            slot = composer.O()
            if (slot === empty) {
                // The selected SIM slot is filled from prefs.getDefaultSimSubscription() only when
                // the slot holds the empty marker. It is not keyed on the revision.
                slot = getDelaySeconds(prefs.getDefaultSimSubscription())
                composer.m0(slot)
            }
            val selectedSim = slot as j72
            // Options start with -1 labelled R.string.settings_sim_default, followed by one entry
            // per SIM in simList, keyed by its subscriptionId and labelled by is0.R.
            val defaultOption = arrayOf<a72>(s43.m(-1, context.getString(R.string.settings_sim_default)))
            val simOptions = fb1.N(defaultOption)
            for (sim in simList.value as List<SimInfo>) {
                simOptions.add(s43.m(Integer.valueOf(sim.subscriptionId), is0.R(context, sim)))
            }
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(simDialogVisible, 28.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(-819409429, SelectionConfirmContent(viewModel, selectedSim, simDialogVisible, 2.toByte()), composer), null,
                eb1.C(2125147757, StateContentLambda(simDialogVisible, 21.toByte()), composer), null, eb1.y,
                eb1.C(-2047951056, OptionListContent(simOptions, selectedSim, 0.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
                composer, 1772598, 16276
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        if (delayDialogVisible.value as Boolean) {
            composer.b0(744267134)
            val delayOptions = fb1.M(arrayOf(1, 3, 5, 10, 30))
            slot = composer.O()
            if (slot === empty) {
                slot = StateFlagLambda(delayDialogVisible, 29.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(1291281930, StateContentLambda(delayDialogVisible, 22.toByte()), composer), null, null, null, eb1.A,
                eb1.C(62740303, DelayOptionsContent(delayOptions, delaySeconds, viewModel, delayDialogVisible, context, 1.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        if (sourceDialogVisible.value as Boolean) {
            composer.b0(746179307)
            // The source dialog keeps its own chosenSource, starting at BackupSource.OWN_BACKUP
            // and separate from backupSource. Its confirm content receives both the document and
            // the file launchers.
            slot = composer.O()
            if (slot === empty) {
                slot = is0.F(ownBackup)
                composer.m0(slot)
            }
            val chosenSource = slot as iz1
            slot = composer.O()
            if (slot === empty) {
                slot = DialogDismissLambda(sourceDialogVisible, 0.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(-892994007, LauncherConfirmContent(documentLauncher, fileLauncher, sourceDialogVisible, chosenSource, 10.toByte()), composer),
                null, eb1.C(2051563179, StateContentLambda(sourceDialogVisible, 23.toByte()), composer), null, eb1.D,
                eb1.C(-2121535634, StateContentLambda(chosenSource, 24.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
                composer, 1772598, 16276
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        if (importDialogVisible.value as Boolean) {
            composer.b0(748015778)
            // The import dialog reads selectedUri, which may be null, and keeps its own chosenMode
            // starting at ImportMode.MERGE alongside importMode. Dismissal runs PairStateLambda
            // over importDialogVisible and selectedUri.
            val importUri = selectedUri.value as Uri?
            slot = composer.O()
            if (slot === empty) {
                slot = is0.F(mergeMode)
                composer.m0(slot)
            }
            val chosenMode = slot as iz1
            slot = composer.O()
            if (slot === empty) {
                slot = PairStateLambda(importDialogVisible, selectedUri, 13.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11,
                eb1.C(
                    1217697352,
                    ImportConfirmContent(
                        0.toByte(), viewModel, contextCallback, importDialogVisible, chosenMode, importMode, backupSource, backupFormat,
                        passwordText, passwordMessage, backupPrompt, importUri
                    ),
                    composer
                ),
                null, eb1.C(-132712758, PairDismissContent(importDialogVisible, selectedUri, 1.toByte()), composer), null, eb1.G,
                eb1.C(-10844275, StateContentLambda(chosenMode, 25.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
                composer, 1772598, 16276
            )
        } else {
            composer.b0(711821387)
        }
        composer.s()
        // A non-null backupPrompt opens the backup dialog. Its title and body are built from the
        // prompt, the body receives the folder launcher, and both dismiss paths capture
        // backupPrompt and selectedUri.
        val prompt = backupPrompt.value as BackupPrompt?
        if (prompt == null) {
            composer.b0(751975531)
            composer.s()
        } else {
            composer.b0(751975532)
            slot = composer.O()
            if (slot === empty) {
                slot = PairStateLambda(backupPrompt, selectedUri, 14.toByte())
                composer.m0(slot)
            }
            val onDismiss = slot as a11
            val confirmButton: b60 = eb1.C(
                -1403091644,
                BackupConfirmContent(
                    viewModel, contextCallback, backupTreeUri, passwordText, backupPrompt, locationDialogVisible, passwordMessage,
                    confirmPasswordText, backupBusy, selectedUri, importMode, prompt, context
                ),
                composer
            )
            val dismissButton: b60 = eb1.C(-310306362, PairDismissContent(backupPrompt, selectedUri, 2.toByte()), composer)
            val titleContent: b60 = eb1.C(782478920, ValueContentLambda(prompt, 6.toByte()), composer)
            val body: b60 = eb1.C(
                1328871561,
                BackupDialogBody(prompt, folderLauncher, backupTreeUri, backupSetting, viewModel, context, passwordText, confirmPasswordText, passwordMessage, 0.toByte()),
                composer
            )
            id1.a(onDismiss, confirmButton, null, dismissButton, null, titleContent, body, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276)
            composer.s()
        }
        if (locationDialogVisible.value as Boolean) {
            composer.b0(761783560)
            slot = composer.O()
            if (slot === empty) {
                slot = DialogDismissLambda(locationDialogVisible, 1.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.C(-966578585, LocationConfirmContent(viewModel, backupTreeUri, context, locationDialogVisible, backupBusy), composer),
                null, eb1.C(1977978601, StateContentLambda(locationDialogVisible, 26.toByte()), composer), null, eb1.M, eb1.N, null,
                0L, 0L, 0L, 0L, null, composer, 1772598, 16276
            )
            composer.s()
        } else {
            composer.b0(711821387)
            composer.s()
        }
        // A non-null messageRes from the view model opens a dialog whose content builds its text
        // from that resource id and the context. Its dismiss lambda is EmptyLambda(20).
        val messageRes = viewModel.messageRes.value as Int?
        if (messageRes != null) {
            composer.b0(762778474)
            slot = composer.O()
            if (slot === empty) {
                slot = EmptyLambda(20.toByte())
                composer.m0(slot)
            }
            id1.a(
                slot as a11, eb1.O, null, eb1.P, null, eb1.Q, eb1.C(-84428853, MessageDialogContent(context, messageRes, 0.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276
            )
        } else {
            composer.b0(711821387)
        }
        composer.s()
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.e(
            SettingsScreenRecompose(
                viewModel, onBack, onBlockingAction, onAboutAction, onAboutSecondaryAction, onBlockingSecondaryAction, onForwardingAction,
                onSearchResult, onSearchResultAction, listState, changed
            )
        )
    }
}

/**
 * The cast throws when the state holds anything other than a Boolean, null included.
 */
fun getBooleanValue(state: iz1): Boolean {
    return state.value as Boolean
}

fun setBooleanState(state: iz1, value: Boolean) {
    state.value = value
}

/**
 * Any Number is accepted and truncated by toInt, so 3.9 gives 3.
 */
fun getIntValue(state: iz1): Int {
    return (state.value as Number).toInt()
}

/**
 * The location is km3.H applied to the stored URI, unless zz2.k0 holds for it, in which case
 * R.string.settings_backup_location_default is used. Duration 1 is Toast.LENGTH_LONG.
 */
fun showBackupResultToast(context: Context, backupTreeUri: iz1, result: BackupOutcome, encrypted: Boolean) {
    val value = backupTreeUri.value as String
    val location: String
    if (!zz2.k0(value)) {
        location = km3.H(backupTreeUri.value as String)
    } else {
        location = context.getString(R.string.settings_backup_location_default)
    }
    // The when has no else branch, so these two cases cover every BackupOutcome. A saved result
    // picks the encrypted or unencrypted template by the encrypted flag, and a failure fills the
    // import-failed template with its reason.
    val message: String = when (result) {
        is BackupSaved -> {
            val template = context.getString(
                if (encrypted) R.string.settings_backup_saved_location else R.string.settings_backup_saved_location_unencrypted
            )
            String.format(template, location)
        }
        is BackupFailed -> {
            val template = context.getString(R.string.settings_import_failed)
            String.format(template, result.reason)
        }
    }
    Toast.makeText(context, message, 1).show()
}

fun SettingsSearchResults(results: List<*>, onResultClick: l11, modifier: yw1, composer: t70, changed: Int) {
    composer.d0(-1140187022)
    val dirty = changed or (if (composer.h(results)) 4 else 2) or (if (composer.h(onResultClick)) 32 else 16) or (if (composer.f(modifier)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        // The column applies layout.c.c to modifier, then xr0.L with xr0.K(composer) and true,
        // then layout.b.i with 12. It opens with an 8 spacer.
        val columnModifier = androidx.compose.foundation.layout.b.i(
            xr0.L(modifier.f(androidx.compose.foundation.layout.c.c), xr0.K(composer), true), 12.0f, 0.0f, 2
        )
        val columnPolicy: f40 = d40.a(gc3.c, p4.r, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap: c92 = composer.l()
        val materialized = ut2.V(composer, columnModifier)
        val factory: g80 = i70.b
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        m43.j(composer, i70.e, columnPolicy)
        m43.j(composer, i70.d, localMap)
        val setHash: tf = i70.f
        if (composer.S || !fb1.k(composer.O(), hashCode)) {
            m52.r(hashCode, composer, hashCode, setHash)
        }
        m43.j(composer, i70.c, materialized)
        val companion = vw1.b
        cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0f))
        // An empty list shows R.string.settings_search_none in colour t30.s with 16 of padding.
        // Otherwise one SettingsCard holds content that captures both results and onResultClick.
        if (results.isEmpty()) {
            composer.b0(644959456)
            val text = cs2.Z(R.string.settings_search_none, composer)
            val style = (composer.j(tc3.a) as sc3).k
            val color = (composer.j(u30.a) as t30).s
            u63.b(
                text, androidx.compose.foundation.layout.b.g(companion, 16.0f), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 48, 0, 65528
            )
            composer.p(false)
        } else {
            composer.b0(645249182)
            SettingsCard(null, eb1.C(-1026860472, SearchResultsContentLambda(results, onResultClick, 2.toByte()), composer), composer, 48, 1)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TripleArgLambda(results, onResultClick, modifier, changed, 16.toByte(), false)
    }
}

fun createEmpty(): x03 {
    return x03(null)
}

/**
 * Dialog whose content captures SwipeAction.entries, current and onSelect; its other content
 * lambda and its dismiss both use onDismiss. Only current (compared by ordinal) and onSelect count
 * toward skipping.
 */
fun SwipeActionDialog(current: SwipeAction, onSelect: l11, onDismiss: a11, composer: t70, changed: Int) {
    composer.d0(54785330)
    val dirty = changed or (if (composer.d(current.ordinal)) 4 else 2) or (if (composer.h(onSelect)) 32 else 16)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        id1.a(
            onDismiss, eb1.C(1108623226, CallbackContentLambda(onDismiss, 26.toByte()), composer), null, null, null, null,
            eb1.C(2017289471, TripleArgLambda(SwipeAction.entries, current, onSelect, 14.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
            composer, 1572918, 16316
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TripleArgLambda(current, onSelect, onDismiss, changed, 15.toByte())
    }
}

/**
 * Same shape as consumeScroll, but xm2 also carries spec. The return value is whatever ended up in
 * consumed.d.
 */
suspend fun animateScrollBy(state: un2, delta: Float, spec: qy2): Float {
    val consumed = nf2()
    state.e(qz1.Default, xm2(delta, spec, consumed, null))
    return consumed.d
}

suspend fun animateScrollToItem(state: pj1, index: Int, offset: Int, density: aj0) {
    try {
        // A negative index is passed to x81.a with the message. The comparison against 0.0f widens
        // index to Float.
        if (!(index >= 0.0f)) {
            x81.a("Index should be non-negative")
        }
        // Three distances come from density.x: maxStep from 2500, threshold from 1500 and minStep
        // from 50.
        val maxStep = density.x(2500.0f)
        val threshold = density.x(1500.0f)
        val minStep = density.x(50.0f)
        val keepGoing = mf2()
        keepGoing.d = true
        val animation = qf2()
        animation.d = km3.b(30, 0.0f)
        // If the target is already visible, yb1 is thrown at once with pj1.b's distance and the
        // current animation state. That skips the loop and goes straight to the final animation in
        // the catch.
        if (isItemVisible(state, index)) {
            val distance = pj1.b(state, index)
            throw yb1(distance, animation.d as bg)
        }
        val forward = index > (state.c as rj1).g()
        val steps = of2()
        steps.d = 1
        // Steps continue while keepGoing.d holds and rj1.i().n is positive. The aj1 block receives
        // keepGoing, steps and threshold and can throw yb1 to hand over to the catch.
        while (keepGoing.d && (state.c as rj1).i().n > 0) {
            val distance = pj1.b(state, index)
            var target: Float
            // Step size: distances under maxStep use |distance| but no less than minStep, and
            // larger ones use maxStep; the sign comes from forward, not from the distance. With
            // maxStep 2500 and minStep 50, a distance of 30 going forward gives 50, and -4000
            // going backward gives -2500.
            if (Math.abs(distance) < maxStep) {
                target = Math.max(Math.abs(distance.toFloat()), minStep)
                if (!forward) {
                    target = -target
                }
            } else if (forward) {
                target = maxStep
            } else {
                target = -maxStep
            }
            val current = km3.r(animation.d as bg, 0.0f)
            animation.d = current
            val consumed = nf2()
            val previous = animation.d as bg
            // sequentialAnimation is true when the value read from the previous state through
            // d.b.c(f) is non-zero.
            val running = !((previous.d.b.c(previous.f) as Number).toFloat() == 0.0f)
            xr0.j(
                current, target, sequentialAnimation = running,
                block = aj1(state, index, target, consumed, keepGoing, forward, threshold, steps, offset, animation)
            )
            steps.d++
        }
        // A normal exit from the loop returns here, so the l(index) call after the catch runs only
        // on the yb1 path.
        return
    } catch (e: yb1) {
        val current = km3.r(e.e, 0.0f)
        val remaining = e.d
        val consumed = nf2()
        val running = !((current.d.b.c(current.f) as Number).toFloat() == 0.0f)
        // The catch animates the remaining distance e.d, starting from the state built from e.e
        // and using block eb.
        xr0.j(current, remaining, sequentialAnimation = running, block = eb(remaining, consumed, state, 1.toByte()))
    }
    (state.c as rj1).l(index)
}

/**
 * Returns true once the first visible item from g() has moved past index in the direction of
 * travel. Going forward, that means g() > index, or g() == index with h() > 0; going backward, g()
 * < index, or g() == index with h() < 0. Forward to 5: g() = 6 gives true, while g() = 5 with h()
 * = 0 gives false.
 */
fun isPastTarget(forward: Boolean, state: pj1, index: Int): Boolean {
    val info = state.c as rj1
    if (if (forward) info.g() <= index && (info.g() != index || info.h() <= 0) else info.g() >= index && (info.g() != index || info.h() >= 0)) {
        return false
    }
    return true
}

/**
 * A block that is already a bp creates the continuation itself. Otherwise the wrapper is gb1 when
 * the completion's context is exactly jq0.d, and hb1, which also takes that context, for any other
 * context.
 */
fun createUnintercepted(receiver: ub0, completion: ub0, block: p11): ub0 {
    if (block is bp) {
        return block.create(receiver, completion)
    }
    val context: ue0 = completion.context
    if (context === jq0.d) {
        return gb1(completion, receiver, block)
    }
    return hb1(completion, context, block, receiver)
}

fun getDelaySeconds(seconds: Int): j72 {
    return j72(seconds)
}

fun enumEntriesOf(values: Array<Enum<*>>): vr0 {
    return vr0(values)
}

/**
 * Applies withFillHeight first and then appends the width element b51(fk0.a).
 */
fun withFillSize(modifier: k31): k31 {
    return withFillHeight(modifier).d(b51(fk0.a))
}

fun withFillHeight(modifier: k31): k31 {
    return modifier.d(zh3(fk0.a))
}

fun lookupValue(holder: bq2, key: pq2): Any? {
    val value = holder.d.g(key)
    return if (value == null) null else value
}
