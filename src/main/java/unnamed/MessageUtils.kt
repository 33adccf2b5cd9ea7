/*
 * Collects helpers for a messaging app in the companion of an abstract class, together with four
 * public icon cache fields. Many helpers pack two 32-bit values into one Long, the first in the
 * high half and the second in the low half; toPackedOffset, rectSize and plusIntOffset write this
 * layout, and readers take it apart with shr 32 and a 0xffffffff mask. Each composable function
 * opens a group with composer.d0, builds a dirty mask from parameter comparisons, then either
 * emits content or calls composer.U(). It finishes by storing a lambda rebuilt from its original
 * arguments in the d field of the non-null result of composer.t(). scheduleMessage and
 * cancelScheduledMessage must build matching broadcast intents, and pushUnique and removeMax each
 * rely on the max-heap order the other leaves in a jy1.
 */
package unnamed

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.BaseBundle
import android.os.PowerManager
import android.text.InputFilter
import android.text.Spanned

import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider

import com.bravotro.messages.MainActivity
import com.bravotro.messages.R
import com.bravotro.messages.mms.transport.PlatformMmsAccess
import com.bravotro.messages.sms.ScheduledMessageSender

import java.io.File
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.text.BreakIterator
import java.util.Arrays
import java.util.LinkedHashMap

public abstract class MessageUtils {
    public abstract fun setEnabledState(enabled: Boolean)
    public abstract fun setVisibleState(visible: Boolean)
    public abstract fun applyFilters(extraFilters: Array<out InputFilter>): Array<out InputFilter>

    public companion object {
        // Filled by the folderIcon getter on its first read and returned on later reads. The field
        // is public and mutable, so a value stored here from elsewhere is what folderIcon returns,
        // and setting it back to null makes the next read build the icon again.
        @JvmField
        public var cachedIconB: g71? = null

        @JvmField
        public var cachedIconC: g71? = null

        @JvmField
        public var cachedIconD: g71? = null

        @JvmField
        public var cachedIconE: g71? = null

        // Resolves the parent activity in two steps: the ActivityInfo parentActivityName first,
        // then the "android.support.PARENT_ACTIVITY" meta-data entry. A meta-data name starting
        // with '.' is relative to the package, so ".Main" in package "a.b" becomes "a.b.Main".
        // Returns null when neither source gives a name. A NameNotFoundException for the
        // activity's own component is rethrown as IllegalArgumentException.
        @JvmStatic
        public fun getParentActivityName(activity: Activity): String? {
            try {
                val componentName: ComponentName = activity.componentName
                val activityInfo: ActivityInfo = activity.packageManager.getActivityInfo(componentName, 269222528)
                val parentActivityName = activityInfo.parentActivityName
                if (parentActivityName != null) {
                    return parentActivityName
                }
                val metaData: BaseBundle? = activityInfo.metaData
                if (metaData != null) {
                    val name = metaData.getString("android.support.PARENT_ACTIVITY")
                    if (name != null) {
                        // name[0] needs at least one character, so an empty meta-data string
                        // throws StringIndexOutOfBoundsException here instead of returning.
                        if (name[0] == '.') {
                            return activity.packageName + name
                        }
                        return name
                    }
                }
                return null
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
        }

        // Returns the sentinel h73.b unless state.d() yields a result whose a.b paragraph is
        // present and state.c() is also non-null. In the success case the rectangle is moved by
        // coordinates.H(0L) before paragraph.h is asked for a range at the given granularity,
        // always with the adjustment rm2.o.
        @JvmStatic
        public fun rangeInRect(state: xl1, rect: kf2, granularity: Int): Long {
            val adjustment = rm2.o
            val layoutResult = state.d()
            val paragraph: zx1? = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                return paragraph.h(rect.h(coordinates.H(0L)), granularity, adjustment)
            }
            return h73.b
        }

        // Combines two rangeInRect results into one range. The start value comes from the high
        // half of the first range and the end value from the low half of the second. For example,
        // ranges packed as (5, 9) and (20, 27) give m53.d(5, 27). If either lookup returns the
        // h73.b sentinel, h73.b is returned and the second lookup is skipped when the first one
        // fails.
        @JvmStatic
        public fun rangeBetweenRects(state: xl1, startRect: kf2, endRect: kf2, granularity: Int): Long {
            val start = rangeInRect(state, startRect, granularity)
            if (h73.b(start)) {
                return h73.b
            }
            val end = rangeInRect(state, endRect, granularity)
            if (h73.b(end)) {
                return h73.b
            }
            // shr 32 keeps the high half of start; the mask keeps the low half of end, and the
            // masked value is converted with toInt so a large unsigned half wraps to a negative
            // Int.
            return m53.d((start shr 32).toInt(), (end and 0xffffffffL).toInt())
        }

        // Looks up the owner of node through eb1.G and calls F on it; the helper keeps no state of
        // its own.
        @JvmStatic
        public fun invalidateMeasurement(node: re1) {
            eb1.G(node).F()
        }

        // Always passes 1 as the changed argument, so callers cannot forward their own change bits
        // through this helper.
        @JvmStatic
        public fun invokeComposable(composer: t70, content: p11) {
            content.b(composer, 1)
        }

        // Chooses which pair of values to compare from where offset sits on its line. When offset
        // equals neither layout.g(line) nor paragraph.c(line, false), it compares layout.a at
        // offset with layout.a at offset - 1. At either of those two positions it compares
        // layout.h(offset) with layout.a(offset) instead. The result is true only when the
        // compared pair differs.
        @JvmStatic
        public fun isBidiBoundary(layout: x63, offset: Int): Boolean {
            val paragraph = layout.b
            val line = paragraph.d(offset)
            if (if (offset != layout.g(line) && offset != paragraph.c(line, false)) layout.a(offset) != layout.a(offset - 1) else layout.h(offset) != layout.a(offset)) {
                return true
            }
            return false
        }

        /** True for the Unicode punctuation categories (types 20 to 24, 29 and 30). */
        @JvmStatic
        public fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Plain equality against seven category codes; any other code, including 0 for
            // unassigned code points, gives false.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /** True when all four corners share one radius whose x and y are equal. */
        @JvmStatic
        public fun hasUniformCorners(rect: zj2): Boolean {
            // radius holds x in the high half and y in the low half, and the first test checks
            // that those halves have equal bits. For example, x = 4f and y = 4f pass, while x = 4f
            // and y = 2f fail. All comparisons are on raw bits, so 0.0f and -0.0f count as
            // different radii.
            val radius = rect.e
            return radius ushr 32 == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
        }

        /** Whitespace including the no-break space (U+00A0). */
        @JvmStatic
        public fun isWhitespace(codePoint: Int): Boolean {
            // Character.isWhitespace leaves out no-break spaces, so U+00A0 has to be added by hand
            // for text that uses it between words.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /** Whitespace that is neither a line or paragraph separator nor a line feed. */
        @JvmStatic
        public fun isSpaceNotLineBreak(codePoint: Int): Boolean {
            // Checks three exclusions in turn: Character.getType values 13 and 14 (line and
            // paragraph separator) and the line feed code point 10. A tab (9) and a carriage
            // return (13 as a code point, whose type is a control character) both pass. A line
            // feed fails only because of the explicit codePoint != 10 test.
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        // Wraps save in a qc tagged 7 and builds an ij2 from that wrapper and restore, tagged 3.
        // rememberSaveableState passes qs1.p rather than a saver from this helper.
        @JvmStatic
        public fun saverOf(save: p11, restore: l11): ij2 {
            val saveFunction = qc(save, 7.toByte())
            return ij2(saveFunction, restore, 3.toByte())
        }

        @JvmStatic
        public fun mmsReceiveFileName(id: Long): String {
            // Builds the cache file name from the id in decimal. For example, 42 gives
            // "mms-recv-42.dat", and a negative id such as -5 gives "mms-recv--5.dat".
            return "mms-recv-" + id + ".dat"
        }

        /** Adds an integer offset to a float offset; both are packed as x in the high and y in the low 32 bits. */
        @JvmStatic
        public fun plusIntOffset(offset: Long, intOffset: Long): Long {
            // The int halves go through toInt before being added, so negative components keep
            // their sign. For example, (1.5, 2.0) plus (3, -1) gives (4.5, 1.0). The float sums
            // are written back as raw bits into the same high and low halves.
            val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
            val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /** Revokes the provider grant for a cached MMS file, then deletes the file. */
        @JvmStatic
        public fun releaseCachedFile(context: Context, fileName: String) {
            // FileProvider.getUriForFile throws when the file is outside the provider's configured
            // paths or the authority is unknown. runCatching turns that into null, and the revoke
            // step is then skipped.
            val uri: Uri? = runCatching {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(context.cacheDir, fileName))
            }.getOrNull()
            // Revoking comes before deletion, so the grant on the URI is withdrawn while the file
            // still exists. A failed revoke is only logged under the "MmsDownload" tag and does
            // not stop the delete.
            if (uri != null) {
                val result = runCatching {
                    PlatformMmsAccess.revoke(context, uri)
                }
                if (result.exceptionOrNull() != null) {
                    val message = "revoking " + uri + " failed"
                    nv1.a().noted("MmsDownload", "w", message)
                }
            }
            // Runs whatever happened above. The boolean result is ignored, so a file that is
            // already gone raises no error.
            File(context.cacheDir, fileName).delete()
        }

        @JvmStatic
        public fun rememberSaveableState(vararg inputs: Any?, init: a11, composer: t70, changed: Int): Any? {
            // Calls rememberSaveableValue with qs1.p as the saver and defaults 0. The caller's
            // change bits are moved up six places and masked to 0x1c00, then 0x180 is added. For
            // example, changed = 0x30 becomes 0xc00 | 0x180 = 0xd80.
            return rememberSaveableValue(*inputs, saver = qs1.p, init = init, composer = composer, changed = ((changed shl 6) and 0x1c00) or 0x180, defaults = 0)
        }

        // Holds one zk2 holder per call site, keyed by composer.T written in base 36; for example,
        // T = 1295 gives the key "zz". On the first pass, when composer.O() returns the m70.a
        // marker, the initial value comes from the registry entry passed through activeSaver.f. If
        // there is no entry it comes from init, and the new holder is handed to composer.m0. The
        // function returns the stored value only when inputs match the holder's inputs, and
        // otherwise calls init again.
        @JvmStatic
        public fun rememberSaveableValue(vararg inputs: Any?, saver: ij2, init: a11, composer: t70, changed: Int, defaults: Int): Any? {
            // Bit 2 of defaults makes qs1.p replace the saver argument; callers that pass 0 keep
            // their own saver.
            val activeSaver = if ((defaults and 2) != 0) qs1.p else saver
            val compositeKey = composer.T
            val key = compositeKey.toString(36)
            val registry = composer.j(el2.a) as cl2?
            var holderSlot = composer.O()
            var value: Any? = null
            val empty = m70.a
            if (holderSlot === empty) {
                val stored = registry?.f(key)
                // No registry, or no entry under key, leaves restored null, so init supplies the
                // starting value.
                val restored = if (stored != null) (activeSaver.f as l11).c(stored) else null
                val initial = restored ?: init.invoke()
                val created = zk2(activeSaver, registry, key, initial, inputs)
                composer.m0(created)
                holderSlot = created
            }
            val holder = holderSlot as zk2
            // Arrays.equals compares element by element, so new inputs with equal contents still
            // reuse the stored value. Any change in length or in an element makes init run again
            // below, and that fresh value is not written back into holder here.
            if (Arrays.equals(inputs, holder.h)) {
                value = holder.g
            }
            if (value == null) {
                value = init.invoke()
            }
            // Uses or rather than ||, so every comparison runs on each pass. This keeps the
            // composer's slot sequence the same no matter which argument changed.
            val changedAny = composer.h(holder) or composer.h(activeSaver) or composer.h(registry) or composer.f(key) or composer.h(value) or composer.h(inputs)
            var effect = composer.O()
            // The lx effect object is rebuilt when any of holder, saver, registry, key, value or
            // inputs differs, or on the first pass. yg0.r then receives the current effect every
            // time.
            if (changedAny || effect === empty) {
                effect = lx(holder, activeSaver, registry, key, value, inputs, 4.toByte())
                composer.m0(effect)
            }
            yg0.r(effect as a11, composer)
            return value
        }

        @JvmStatic
        public fun roundToIntOffset(offset: Long): Long {
            // Math.round on a float rounds halves upward, so (1.5, -2.5) becomes (2, -2). NaN
            // rounds to 0. The low half is masked so a negative y does not fill the high half with
            // sign bits.
            return (Math.round(Float.fromBits((offset shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        }

        // Sets up a session tied to scope: a guard (oa1), a watchdog from qs1.D, a separate
        // sessionJob, and a session scope built from the caller's context plus sessionJob and
        // errorHandler. It then passes the jd0 and qm0 work to qs1.D and calls er0.w on finished
        // before handing q3 to transport.d. The finally block tears everything down even when a
        // step throws or the coroutine is cancelled.
        @JvmStatic
        public suspend fun runTransportSession(scope: o93, context: Context, transport: ol, listener: n93, request: r92) {
            val guard = oa1(scope)
            val watchdog = qs1.D(scope, null, null, xr2(2, null, 1.toByte()), 3)
            val parent = scope.d
            val results = ig2()
            // Starts false and is shared only between the qm0 collector and the er0.w call, which
            // is the only link between the two shown here.
            val finished = iz2.a(false)
            val errorHandler = ur2(scope, transport, context)
            val sessionJob = is0.b()
            // When the caller's context holds a p4.J element, sessionJob is attached to it through
            // C with an m0 wrapper tagged 16; without that element sessionJob has no parent link.
            val parentJob = parent.e().t(p4.J) as dc1?
            if (parentJob != null) {
                parentJob.C(m0(sessionJob, 16.toByte()))
            }
            val sessionContext = parent.e().q(sessionJob).q(errorHandler)
            val sessionScope = ff2(sessionContext)
            // results is the one store reached from both sides: the c80 channel feeds it through
            // the sl sink, and the qm0 collector receives it directly.
            val sink = sl(results)
            val channel = c80(sessionScope, sink)
            try {
                qs1.D(scope, guard, null, jd0(channel, transport, context, sessionScope, scope, null, 3.toByte()), 2)
                val collector = qm0(sessionScope, transport, finished, context, results, scope, listener, null, 1.toByte())
                qs1.D(scope, null, null, collector, 3)
                er0.w(finished, xr2(2, null, 0.toByte()))
                transport.d(context, q3(scope, listener, transport, guard))
            } finally {
                // Teardown order: the channel first, then the guard, the watchdog and finally
                // sessionScope. Each call runs even if the try block failed part way, so every
                // object created before the try must be safe to close in this state.
                channel.a()
                guard.c()
                watchdog.a(null)
                sessionScope.s()
            }
        }

        /** Releases a held wake lock; failures are ignored. */
        @JvmStatic
        public fun releaseWakeLock(lock: PowerManager.WakeLock?) {
            try {
                // Releasing a reference-counted wake lock that is not held throws a
                // RuntimeException. The isHeld check avoids that in the usual case, and the
                // Throwable catch covers the lock being released between the check and the call.
                if (lock != null && lock.isHeld) {
                    lock.release()
                }
            } catch (e: Throwable) {
            }
        }

        // Registers an exact alarm-clock alarm that sends a broadcast to ScheduledMessageSender at
        // triggerAtMillis. The extras address, body and sub id are added only when present, so the
        // receiver sees them missing rather than empty or -1, while scheduled_id is always set.
        // The method returns silently when no AlarmManager service is available.
        @JvmStatic
        public fun scheduleMessage(context: Context, id: Long, address: String, body: String, subscriptionId: Int, triggerAtMillis: Long) {
            val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
            val intent = Intent(context, ScheduledMessageSender::class.java)
            intent.setPackage(context.packageName)
            intent.setAction("com.example.messages.SCHEDULED_SEND")
            if (address.length > 0) {
                intent.putExtra("scheduled_address", address)
            }
            if (body.length > 0) {
                intent.putExtra("scheduled_body", body)
            }
            if (subscriptionId != -1) {
                intent.putExtra("scheduled_sub_id", subscriptionId)
            }
            intent.putExtra("scheduled_id", id)
            // PendingIntent matching ignores extras and uses action, component, package and this
            // request code, so the id is what tells alarms apart. toInt keeps only the low 32
            // bits; for example, ids 1 and 4294967297 both give 1.
            val requestCode = id.toInt()
            // Without FLAG_UPDATE_CURRENT, an existing matching PendingIntent is returned with the
            // extras it was first created with. This means rescheduling the same id keeps the
            // earlier address and body.
            val broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
            val showIntent = Intent(context, MainActivity::class.java)
            showIntent.setPackage(context.packageName)
            // setAlarmClock needs a show intent for the alarm-clock info; this one opens
            // MainActivity and reuses the same request code.
            val activity = PendingIntent.getActivity(context, requestCode, showIntent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAtMillis, activity), broadcast)
        }

        @JvmStatic
        public fun rectSize(rect: kf2): Long {
            // Packs (c - a) into the high half and (d - b) into the low half. For example, a = 10,
            // c = 30, b = 5 and d = 20 give 20 and 15. drawOutline uses this as the size argument.
            val width = rect.c - rect.a
            val height = rect.d - rect.b
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        public fun toSource(stream: InputStream): l91 {
            // Creates a new i93 for each call, so two sources made from the same stream do not
            // share it.
            return l91(stream, i93())
        }

        /** Removes the largest value from the max-heap, dropping all of its duplicates, and returns it. */
        @JvmStatic
        public fun removeMax(heap: jy1): Int {
            // Reads the top before the loop; after that, each pass moves the last element to index
            // 0, shrinks the list by one with d and sifts the new top down. Example: [9, 9, 4]
            // drops both 9s, leaves [4] and returns 9.
            val max = heap.c(0)
            while (heap.b != 0 && heap.c(0) == max) {
                var last = heap.b
                if (last == 0) {
                    rr1.g("IntList is empty.")
                    return 0
                }
                val values = heap.a
                last--
                heap.e(0, values[last])
                heap.d(heap.b - 1)
                val count = heap.b
                val half = count ushr 1
                var index = 0
                // Only indexes below count / 2 have a left child, so the sift stops there.
                // Children of index i are at 2i + 1 and 2i + 2, which is why right is computed as
                // (i + 1) shl 1.
                while (index < half) {
                    val current = heap.c(index)
                    val right = (index + 1) shl 1
                    val left = right - 1
                    val leftValue = heap.c(left)
                    // When a right child exists and is larger than the left one, only the right
                    // child can be swapped in. If it is not larger than current, the heap is
                    // already in order and the sift ends.
                    if (right < count) {
                        val rightValue = heap.c(right)
                        if (rightValue > leftValue) {
                            if (rightValue > current) {
                                heap.e(index, rightValue)
                                heap.e(right, current)
                                index = right
                                continue
                            }
                            break
                        }
                    }
                    if (leftValue <= current) {
                        break
                    }
                    heap.e(index, leftValue)
                    heap.e(left, current)
                    index = left
                }
            }
            return max
        }

        @JvmStatic
        public fun toPackedOffset(point: PointF): Long {
            // Same layout plusIntOffset and roundToIntOffset read: x as raw float bits in the high
            // half and y in the low half, masked so y's sign bit cannot reach x.
            val x = point.x
            val y = point.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Builds a screen from viewModel.d and its SharedPreferences: one state holder per
        // setting, passed together to xr0.e under the "advanced" key with an ek1 content lambda.
        // Up to four overlays follow: a retention-days dialog, a rename dialog, a list dialog and
        // a link prompt. Each is shown only while its state holds true or a link. The scroll
        // target and its handled callback go only to the content lambda.
        @JvmStatic
        public fun NotebookTagIcon(
            viewModel: bl,
            onBack: a11,
            onPrimaryClick: a11,
            onSecondaryClick: a11,
            onTertiaryClick: a11,
            scrollTarget: Int?,
            onScrollTargetHandled: a11,
            composer: t70,
            changed: Int,
        ) {
            val prefs = viewModel.d
            composer.d0(286852306)
            // Each argument sets the higher or lower bit of its own pair depending on composer.h
            // or composer.f. composer.R then receives the lowest bit of changed and whether dirty,
            // masked with 0x92493, differs from 599186 (0x92492). The body runs only when R
            // returns true; otherwise composer.U() is called.
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
                (if (composer.h(onPrimaryClick)) 256 else 128) or (if (composer.h(onSecondaryClick)) 2048 else 1024) or
                (if (composer.h(onTertiaryClick)) 16384 else 8192) or (if (composer.f(scrollTarget)) 131072 else 65536)
            if (composer.R(dirty and 1, (0x92493 and dirty) != 599186)) {
                gc3.a(false, onBack, composer, dirty and 0x70, 1)
                val context = composer.j(LocalContext) as Context
                val scrollState = xr0.K(composer)
                var sectionsSlot = composer.O()
                val empty = m70.a
                if (sectionsSlot === empty) {
                    sectionsSlot = LinkedHashMap<Any?, Any?>()
                    composer.m0(sectionsSlot)
                }
                // sectionOffsets and pendingSection are created once per call site and never
                // rebuilt, so they keep their contents across every recomposition of this screen.
                val sectionOffsets = sectionsSlot as Map<*, *>
                var pendingSlot = composer.O()
                if (pendingSlot === empty) {
                    pendingSlot = is0.F(null)
                    composer.m0(pendingSlot)
                }
                val pendingSection = pendingSlot as iz1
                val versionFlow = prefs.c as je2
                val sharedPreferences = prefs.a as SharedPreferences
                // version is the value read from versionFlow, and each setting block below
                // compares it through composer.d. When that comparison returns true, or the slot
                // still holds the m70.a marker, the block rebuilds its state from prefs or from
                // m52.i.
                val version = hs0.l(versionFlow, composer)

                val swipeChanged = composer.d((version.getValue() as Number).toInt())
                var swipeSlot = composer.O()
                if (swipeChanged || swipeSlot === empty) {
                    swipeSlot = is0.F(prefs.A())
                    composer.m0(swipeSlot)
                }
                val swipeSettingState = swipeSlot as iz1

                val reverseSwipeChanged = composer.d((version.getValue() as Number).toInt())
                val reverseSwipeSlot = composer.O()
                // Blocks built with m52.i read a SharedPreferences key with the given default and
                // pass no result to composer.m0 here, unlike the is0.F blocks, which store their
                // new state themselves.
                val reverseSwipeState = (if (reverseSwipeChanged || reverseSwipeSlot === empty) m52.i(sharedPreferences, "reverse_swipe_enabled", false, composer) else reverseSwipeSlot) as iz1

                val bubbleChanged = composer.d((version.getValue() as Number).toInt())
                var bubbleSlot = composer.O()
                if (bubbleChanged || bubbleSlot === empty) {
                    bubbleSlot = is0.F(prefs.w())
                    composer.m0(bubbleSlot)
                }
                val bubbleSettingState = bubbleSlot as iz1

                val highlightChanged = composer.d((version.getValue() as Number).toInt())
                val highlightSlot = composer.O()
                val highlightLinksState = (if (highlightChanged || highlightSlot === empty) m52.i(sharedPreferences, "highlight_links", true, composer) else highlightSlot) as iz1

                val linkWarningChanged = composer.d((version.getValue() as Number).toInt())
                val linkWarningSlot = composer.O()
                val linkWarningState = (if (linkWarningChanged || linkWarningSlot === empty) m52.i(sharedPreferences, "link_open_warning_enabled", true, composer) else linkWarningSlot) as iz1

                val linkPreviewChanged = composer.d((version.getValue() as Number).toInt())
                var linkPreviewSlot = composer.O()
                if (linkPreviewChanged || linkPreviewSlot === empty) {
                    linkPreviewSlot = is0.F(prefs.B())
                    composer.m0(linkPreviewSlot)
                }
                val linkPreviewState = linkPreviewSlot as iz1

                val attachmentChanged = composer.d((version.getValue() as Number).toInt())
                var attachmentSlot = composer.O()
                if (attachmentChanged || attachmentSlot === empty) {
                    attachmentSlot = is0.F(prefs.k())
                    composer.m0(attachmentSlot)
                }
                val attachmentSettingState = attachmentSlot as iz1

                val draftsChanged = composer.d((version.getValue() as Number).toInt())
                var draftsSlot = composer.O()
                if (draftsChanged || draftsSlot === empty) {
                    draftsSlot = m52.i(sharedPreferences, "drafts_enabled", true, composer)
                }
                val draftsState = draftsSlot as iz1

                val emojiChanged = composer.d((version.getValue() as Number).toInt())
                val emojiSlot = composer.O()
                val emojiButtonState = (if (emojiChanged || emojiSlot === empty) m52.i(sharedPreferences, "emoji_button_enabled", false, composer) else emojiSlot) as iz1

                val soundChanged = composer.d((version.getValue() as Number).toInt())
                val soundSlot = composer.O()
                val sendSoundState = (if (soundChanged || soundSlot === empty) m52.i(sharedPreferences, "send_sound_enabled", true, composer) else soundSlot) as iz1

                val notificationStyleChanged = composer.d((version.getValue() as Number).toInt())
                var notificationStyleSlot = composer.O()
                if (notificationStyleChanged || notificationStyleSlot === empty) {
                    notificationStyleSlot = is0.F(prefs.C())
                    composer.m0(notificationStyleSlot)
                }
                val notificationStyleState = notificationStyleSlot as iz1

                val replyChanged = composer.d((version.getValue() as Number).toInt())
                val replySlot = composer.O()
                val replyActionState = (if (replyChanged || replySlot === empty) m52.i(sharedPreferences, "notif_action_reply", true, composer) else replySlot) as iz1

                val markReadChanged = composer.d((version.getValue() as Number).toInt())
                val markReadSlot = composer.O()
                val markReadActionState = (if (markReadChanged || markReadSlot === empty) m52.i(sharedPreferences, "notif_action_mark_read", true, composer) else markReadSlot) as iz1

                val deleteChanged = composer.d((version.getValue() as Number).toInt())
                val deleteSlot = composer.O()
                val deleteActionState = (if (deleteChanged || deleteSlot === empty) m52.i(sharedPreferences, "notif_action_delete", true, composer) else deleteSlot) as iz1

                val notificationExtraChanged = composer.d((version.getValue() as Number).toInt())
                var notificationExtraSlot = composer.O()
                if (notificationExtraChanged || notificationExtraSlot === empty) {
                    notificationExtraSlot = is0.F(prefs.n())
                    composer.m0(notificationExtraSlot)
                }
                val notificationExtraState = notificationExtraSlot as iz1

                // The dialog flags, retentionDialogKind and pendingLink are created once and not
                // tied to version, so they survive preference changes; only the setting values are
                // rebuilt.
                var retentionDialogSlot = composer.O()
                if (retentionDialogSlot === empty) {
                    retentionDialogSlot = is0.F(false)
                    composer.m0(retentionDialogSlot)
                }
                val retentionDialogVisible = retentionDialogSlot as iz1

                var retentionKindSlot = composer.O()
                if (retentionKindSlot === empty) {
                    retentionKindSlot = is0.F("")
                    composer.m0(retentionKindSlot)
                }
                val retentionDialogKind = retentionKindSlot as iz1

                val retentionEnabledChanged = composer.d((version.getValue() as Number).toInt())
                var retentionEnabledSlot = composer.O()
                if (retentionEnabledChanged || retentionEnabledSlot === empty) {
                    retentionEnabledSlot = is0.F(prefs.D())
                    composer.m0(retentionEnabledSlot)
                }
                val retentionEnabledState = retentionEnabledSlot as iz1

                val retentionTrashChanged = composer.d((version.getValue() as Number).toInt())
                var retentionTrashSlot = composer.O()
                if (retentionTrashChanged || retentionTrashSlot === empty) {
                    retentionTrashSlot = m52.i(sharedPreferences, "retention_trash", true, composer)
                }
                val retentionTrashState = retentionTrashSlot as iz1

                val retentionKeywordChanged = composer.d((version.getValue() as Number).toInt())
                val retentionKeywordSlot = composer.O()
                val retentionKeywordState = (if (retentionKeywordChanged || retentionKeywordSlot === empty) m52.i(sharedPreferences, "retention_keyword_messages", true, composer) else retentionKeywordSlot) as iz1

                val retentionBlockedChanged = composer.d((version.getValue() as Number).toInt())
                val retentionBlockedSlot = composer.O()
                val retentionBlockedState = (if (retentionBlockedChanged || retentionBlockedSlot === empty) m52.i(sharedPreferences, "retention_blocked_senders", true, composer) else retentionBlockedSlot) as iz1

                val trashDaysChanged = composer.d((version.getValue() as Number).toInt())
                var trashDaysSlot = composer.O()
                if (trashDaysChanged || trashDaysSlot === empty) {
                    trashDaysSlot = is0.F(prefs.F())
                    composer.m0(trashDaysSlot)
                }
                val trashRetentionDaysState = trashDaysSlot as iz1

                val otherDaysChanged = composer.d((version.getValue() as Number).toInt())
                var otherDaysSlot = composer.O()
                if (otherDaysChanged || otherDaysSlot === empty) {
                    otherDaysSlot = is0.F(prefs.E())
                    composer.m0(otherDaysSlot)
                }
                val otherRetentionDaysState = otherDaysSlot as iz1

                var renameDialogSlot = composer.O()
                if (renameDialogSlot === empty) {
                    renameDialogSlot = is0.F(false)
                    composer.m0(renameDialogSlot)
                }
                val renameDialogVisible = renameDialogSlot as iz1

                var listDialogSlot = composer.O()
                if (listDialogSlot === empty) {
                    listDialogSlot = is0.F(false)
                    composer.m0(listDialogSlot)
                }
                val listDialogVisible = listDialogSlot as iz1

                var pendingLinkSlot = composer.O()
                if (pendingLinkSlot === empty) {
                    pendingLinkSlot = is0.F(null)
                    composer.m0(pendingLinkSlot)
                }
                val pendingLink = pendingLinkSlot as iz1

                xr0.e(
                    "advanced",
                    eb1.C(-2062924638, fk1(onBack, 2.toByte()), composer),
                    eb1.C(
                        312539998,
                        ek1(
                            sectionOffsets, pendingSection, scrollState, scrollTarget, onScrollTargetHandled, draftsState,
                            viewModel, reverseSwipeState, swipeSettingState, bubbleSettingState, highlightLinksState,
                            linkWarningState, linkPreviewState, context, attachmentSettingState, listDialogVisible,
                            sendSoundState, notificationStyleState, replyActionState, markReadActionState,
                            deleteActionState, notificationExtraState, emojiButtonState, renameDialogVisible,
                            onPrimaryClick, retentionEnabledState, retentionTrashState, retentionKeywordState,
                            retentionBlockedState, trashRetentionDaysState, retentionDialogVisible, retentionDialogKind,
                            otherRetentionDaysState, onSecondaryClick, onTertiaryClick, pendingLink,
                        ),
                        composer,
                    ),
                    composer,
                    438,
                )
                // Every b0 call below is balanced by one composer.p(false). For the retention and
                // rename dialogs that call sits in each branch; for the list dialog and link
                // prompt it comes after the if/else. All four else branches open the same empty
                // group key, -1370426384.
                if (retentionDialogVisible.getValue() as Boolean) {
                    composer.b0(-1350096677)
                    // Only the exact string "trash" picks the trash day count. Any other value,
                    // including the initial empty string, uses otherRetentionDaysState; for
                    // example, kind "trash" with 30 trash days gives 30.
                    val isTrash = (retentionDialogKind.getValue() as String) == "trash"
                    val days = if (isTrash) (trashRetentionDaysState.getValue() as Number).toInt() else (otherRetentionDaysState.getValue() as Number).toInt()
                    // The dismiss lambda captures only retentionDialogVisible, which is itself
                    // created once, so it is stored on the first pass and reused afterwards.
                    var dismissSlot = composer.O()
                    if (dismissSlot === empty) {
                        dismissSlot = x71(retentionDialogVisible, 6.toByte())
                        composer.m0(dismissSlot)
                    }
                    id1.a(
                        dismissSlot as a11, eb1.C(-645464161, l(retentionDialogVisible, 16.toByte()), composer), null, null, null, pa.i,
                        eb1.C(-2082983964, x5(1.toByte(), days, viewModel, trashRetentionDaysState, otherRetentionDaysState, retentionDialogVisible, isTrash), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284,
                    )
                    composer.p(false)
                } else {
                    composer.b0(-1370426384)
                    composer.p(false)
                }
                if (renameDialogVisible.getValue() as Boolean) {
                    composer.b0(-1347518159)
                    var nameSlot = composer.O()
                    if (nameSlot === empty) {
                        // The draft name is taken from viewModel.m() only when the slot is first
                        // filled. While this group stays in the composition it keeps the edited
                        // text, even if the model value changes.
                        nameSlot = is0.F(viewModel.m())
                        composer.m0(nameSlot)
                    }
                    val nameDraft = nameSlot as iz1
                    var dismissSlot = composer.O()
                    if (dismissSlot === empty) {
                        dismissSlot = x71(renameDialogVisible, 7.toByte())
                        composer.m0(dismissSlot)
                    }
                    id1.a(
                        dismissSlot as a11, eb1.C(1626590344, e6(viewModel, nameDraft, renameDialogVisible, 1.toByte()), composer), null,
                        eb1.C(-341214582, l(renameDialogVisible, 18.toByte()), composer), null, pa.l,
                        eb1.C(-1145438323, l(nameDraft, 19.toByte()), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276,
                    )
                    composer.p(false)
                } else {
                    composer.b0(-1370426384)
                    composer.p(false)
                }
                if (listDialogVisible.getValue() as Boolean) {
                    composer.b0(-1346070490)
                    // entries is a fresh copy of prefs.m() built through f30.F0 on every pass
                    // while the dialog is open. onAdd and onRemove are rebuilt whenever
                    // composer.h(viewModel) returns true.
                    val entries = f30.F0(prefs.m() as Iterable<*>)
                    val addChanged = composer.h(viewModel)
                    var addSlot = composer.O()
                    if (addChanged || addSlot === empty) {
                        addSlot = o2(viewModel, 16.toByte())
                        composer.m0(addSlot)
                    }
                    val onAdd = addSlot as l11
                    val removeChanged = composer.h(viewModel)
                    var removeSlot = composer.O()
                    if (removeChanged || removeSlot === empty) {
                        removeSlot = o2(viewModel, 17.toByte())
                        composer.m0(removeSlot)
                    }
                    val onRemove = removeSlot as l11
                    var dismissSlot = composer.O()
                    if (dismissSlot === empty) {
                        dismissSlot = x71(listDialogVisible, 12.toByte())
                        composer.m0(dismissSlot)
                    }
                    qk3.a(entries, onAdd, onRemove, dismissSlot as a11, composer, 3072)
                } else {
                    composer.b0(-1370426384)
                }
                composer.p(false)
                val link = pendingLink.getValue() as String?
                if (link != null) {
                    composer.b0(-1345749113)
                    // The open action is rebuilt when either the context or the link text compares
                    // as changed, so a new link is never opened through a lambda that captured the
                    // previous one.
                    val linkChanged = composer.h(context) or composer.f(link)
                    var openSlot = composer.O()
                    if (linkChanged || openSlot === empty) {
                        openSlot = t5(context, link, 4.toByte())
                        composer.m0(openSlot)
                    }
                    val onOpen = openSlot as a11
                    var dismissSlot = composer.O()
                    if (dismissSlot === empty) {
                        dismissSlot = x71(pendingLink, 14.toByte())
                        composer.m0(dismissSlot)
                    }
                    pa.e(link, onOpen, dismissSlot as a11, composer, 384)
                } else {
                    composer.b0(-1370426384)
                }
                composer.p(false)
            } else {
                composer.U()
            }
            val scope = composer.t()
            if (scope != null) {
                // The stored lambda receives the original changed argument rather than dirty, so
                // the next run computes its comparisons again from scratch.
                scope.d = jk1(viewModel, onBack, onPrimaryClick, onSecondaryClick, onTertiaryClick, scrollTarget, onScrollTargetHandled, changed)
            }
        }

        // Moves one end of a selection. When layout.a() is true it uses info.c and layout.g();
        // otherwise it uses info.d and layout.j(). If that slot is not info.b, or the anchor's c
        // field differs from info.a, a fresh anchor is returned. An unmoved offset keeps
        // previousAnchor. A change of line returns the so2-adjusted anchor. On the same line, the
        // plain offset anchor is chosen unless previousAnchor sits on either end of its
        // textLayout.j range.
        @JvmStatic
        public fun adjustAnchor(layout: mp2, info: mo2, previousAnchor: po2): po2 {
            val offset = if (layout.a()) info.c else info.d
            val slot = if (layout.a()) layout.g() else layout.j()
            val infoSlot = info.b
            val textLayout = info.f
            val rawOffset = info.e
            if (slot != infoSlot) {
                return info.a(offset)
            }
            val currentLine = is0.D(to2(info, offset))
            val otherOffset = if (layout.a()) info.d else info.c
            val adjusted = is0.D(so2(info, offset, otherOffset, layout, currentLine))
            if (info.a != previousAnchor.c) {
                return (adjusted as zd3).getValue() as po2
            }
            if (offset == rawOffset) {
                return previousAnchor
            }
            val previousLine = textLayout.b.d(rawOffset)
            if (((currentLine as zd3).getValue() as Number).toInt() != previousLine) {
                return (adjusted as zd3).getValue() as po2
            }
            val anchorOffset = previousAnchor.b
            val wordRange = textLayout.j(anchorOffset)
            val isStart = layout.a()
            // Direction test: when isStart and a crossed info.b() differ, moving forward (offset
            // >= rawOffset) keeps the raw offset; otherwise moving backward does. A rawOffset of
            // -1 never takes this branch.
            if (rawOffset != -1 && (offset == rawOffset || (if (isStart xor (info.b() == uf0.CROSSED)) offset >= rawOffset else offset <= rawOffset))) {
                return info.a(offset)
            }
            // wordRange packs two boundaries; if previousAnchor.b equals neither of them, the
            // anchor is mid-range and follows the plain offset instead of the adjusted one.
            if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (wordRange and 0xffffffffL).toInt()) {
                return info.a(offset)
            }
            return (adjusted as zd3).getValue() as po2
        }

        @JvmStatic
        public fun setFlag(state: iz1, value: Boolean) {
            state.setValue(value)
        }

        // Lays out a row with start padding 16 and end padding 8, or 0 when a dismiss action is
        // present. The row has one box for text and optional boxes for action and dismissAction.
        // Each box is built with the same f0, k-or-p0, m43.j sequence and closed by p(true). The
        // action box also receives actionTextStyle; the dismiss box receives only its color.
        @JvmStatic
        public fun ConfirmationCard(
            text: b60,
            action: b60?,
            dismissAction: b60?,
            actionTextStyle: p73,
            actionContentColor: Long,
            dismissActionContentColor: Long,
            composer: t70,
            changed: Int,
        ) {
            composer.d0(-903235475)
            val dirty = changed or (if (composer.h(text)) 4 else 2) or (if (composer.h(action)) 32 else 16) or
                (if (composer.h(dismissAction)) 256 else 128) or (if (composer.f(actionTextStyle)) 2048 else 1024) or
                (if (composer.e(actionContentColor)) 16384 else 8192) or (if (composer.e(dismissActionContentColor)) 131072 else 65536)
            // The all-lower-bit case shows what this test compares. With changed at 0 and all six
            // comparisons false, dirty is 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which equals
            // the masked value. In that case, if composer.D() is also true, the previous output is
            // kept and nothing is emitted.
            if ((0x12493 and dirty) == 74898 && composer.D()) {
                composer.U()
            } else {
                val endPadding = if (dismissAction == null) 8.0f else 0.0f
                val base = vw1.b
                val rowModifier = androidx.compose.foundation.layout.b.k(base, 16.0f, 0.0f, endPadding, 0.0f, 10)
                var policySlot = composer.O()
                if (policySlot === m70.a) {
                    policySlot = nb(12.toByte())
                    composer.m0(policySlot)
                }
                val measurePolicy = policySlot as ws1
                val hash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = ut2.V(composer, rowModifier)
                val factory = i70.b
                composer.f0()
                // composer.S chooses between two calls: k(factory) when it is true, otherwise
                // p0(). Either way the m43.j calls that follow then apply to the same node.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = i70.e
                m43.j(composer, setMeasurePolicy, measurePolicy)
                val setLocals = i70.d
                m43.j(composer, setLocals, locals)
                val setHash = i70.f
                // The hash call is made only when composer.S is true or composer.O() no longer
                // equals the composite key hash, so an unchanged hash is not written again.
                if (composer.S || composer.O() != hash) {
                    m52.r(hash, composer, hash, setHash)
                }
                val setModifier = i70.c
                m43.j(composer, setModifier, materialized)
                val textModifier = androidx.compose.foundation.layout.b.i(androidx.compose.ui.layout.a.c(base, "text"), 0.0f, 6.0f, 1)
                val topStart = p4.f
                val textPolicy = es.c(topStart, false)
                val textHash = java.lang.Long.hashCode(composer.T)
                val textLocals = composer.l()
                val textMaterialized = ut2.V(composer, textModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                m43.j(composer, setMeasurePolicy, textPolicy)
                m43.j(composer, setLocals, textLocals)
                if (composer.S || composer.O() != textHash) {
                    m52.r(textHash, composer, textHash, setHash)
                }
                m43.j(composer, setModifier, textMaterialized)
                // dirty and 0xe passes on only the text argument's own bits, in the position of
                // the lambda's first parameter.
                text.b(composer, dirty and 0xe)
                composer.p(true)
                // The optional action and dismiss boxes each sit in their own b0 group closed by
                // p(false), whether or not the box is present. This keeps the group structure the
                // same when an action appears or disappears.
                composer.b0(-904778058)
                if (action != null) {
                    val actionModifier = androidx.compose.ui.layout.a.c(base, "action")
                    val actionPolicy = es.c(topStart, false)
                    val actionHash = java.lang.Long.hashCode(composer.T)
                    val actionLocals = composer.l()
                    val actionMaterialized = ut2.V(composer, actionModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    m43.j(composer, setMeasurePolicy, actionPolicy)
                    m43.j(composer, setLocals, actionLocals)
                    if (composer.S || composer.O() != actionHash) {
                        m52.r(actionHash, composer, actionHash, setHash)
                    }
                    m43.j(composer, setModifier, actionMaterialized)
                    qk3.d(arrayOf<hh>(ia0.a.a(m30(actionContentColor)), u63.a.a(actionTextStyle)), action, composer, 8 or (dirty and 0x70))
                    composer.p(true)
                }
                composer.p(false)
                composer.b0(-904766579)
                if (dismissAction != null) {
                    val dismissModifier = androidx.compose.ui.layout.a.c(base, "dismissAction")
                    val dismissPolicy = es.c(topStart, false)
                    val dismissHash = java.lang.Long.hashCode(composer.T)
                    val dismissLocals = composer.l()
                    val dismissMaterialized = ut2.V(composer, dismissModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    m43.j(composer, setMeasurePolicy, dismissPolicy)
                    m43.j(composer, setLocals, dismissLocals)
                    if (composer.S || composer.O() != dismissHash) {
                        m52.r(dismissHash, composer, dismissHash, setHash)
                    }
                    m43.j(composer, setModifier, dismissMaterialized)
                    // Shifting by 3 moves dismissAction's bits (256 or 128) to 32 or 16, the
                    // position of the content argument that qk3.c expects; the action box instead
                    // uses dirty and 0x70 directly.
                    qk3.c(ia0.a.a(m30(dismissActionContentColor)), dismissAction, composer, 8 or ((dirty shr 3) and 0x70))
                    composer.p(true)
                }
                composer.p(false)
                // The final p(true) closes the outer row opened before the text box; removing it
                // or reordering the groups would leave the composer's node structure unbalanced.
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ow2(text, action, dismissAction, actionTextStyle, actionContentColor, dismissActionContentColor, changed)
            }
        }

        // Shows an id1.a dialog whose confirm content, built by w5, receives onConfirm and a
        // checkbox-style flag that starts false and is created once per call site. Only onConfirm
        // contributes to dirty; onDismiss is passed through unchecked. With changed 0 and no
        // change the masked value is 2, so R is asked with "2 != 18", that is, true.
        @JvmStatic
        public fun ActionDialog(
            onConfirm: l11,
            onDismiss: a11,
            composer: t70,
            changed: Int,
        ) {
            composer.d0(1589153219)
            val dirty = changed or (if (composer.h(onConfirm)) 4 else 2)
            if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
                var checkedSlot = composer.O()
                if (checkedSlot === m70.a) {
                    checkedSlot = is0.F(false)
                    composer.m0(checkedSlot)
                }
                val checked = checkedSlot as iz1
                id1.a(
                    onDismiss, eb1.C(1091660411, w5(onConfirm, checked, 2.toByte()), composer), null,
                    eb1.C(827012921, fk1(onDismiss, 0.toByte()), composer), pa.o, pa.p,
                    eb1.C(430041686, l(checked, 17.toByte()), composer), null, 0L, 0L, 0L, 0L, null, composer, 1797174, 16260,
                )
            } else {
                composer.U()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = y5(onConfirm, onDismiss, changed, 1.toByte())
            }
        }

        // Splits radius into its x and y halves and packs them again in the same order, then gives
        // that one value to all four corner arguments of zj2.
        @JvmStatic
        public fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, radius: Long): zj2 {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
            return zj2(left, top, right, bottom, packed, packed, packed, packed)
        }

        // Casts saveableHolder to al2 and passes key plus a content lambda built from index,
        // itemProvider and key, so the saved state is grouped under key. A holder of another type
        // throws ClassCastException. With changed 0 and every comparison false, dirty is 2 | 16 |
        // 128 | 1024 = 1170, which equals the masked value, so R is asked with false.
        @JvmStatic
        public fun ProvideValue(
            itemProvider: ni1,
            saveableHolder: Any?,
            index: Int,
            key: Any?,
            composer: t70,
            changed: Int,
        ) {
            composer.d0(1439843069)
            val dirty = (if (composer.f(itemProvider)) 4 else 2) or changed or (if (composer.f(saveableHolder)) 32 else 16) or
                (if (composer.d(index)) 256 else 128) or (if (composer.f(key)) 2048 else 1024)
            if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
                (saveableHolder as al2).b(key, eb1.C(980966366, ng(index, itemProvider, key), composer), composer, 48)
            } else {
                composer.U()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = qd(itemProvider, saveableHolder, index, key, changed)
            }
        }

        // Each argument's comparison runs only when the caller has not already set bits for it in
        // changed. For example, if changed already carries bits in 0x30, composer.h(action) is
        // skipped and the caller's bits are kept. The fourth pair compares the constant false
        // through composer.g.
        @JvmStatic
        public fun SectionTitle(
            modifier: yw1,
            action: b60?,
            dismissAction: b60?,
            shape: at2,
            containerColor: Long,
            contentColor: Long,
            actionContentColor: Long,
            dismissActionContentColor: Long,
            content: b60,
            composer: t70,
            changed: Int,
        ) {
            composer.d0(-1235788955)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(action)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(dismissAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(shape)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.e(containerColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.e(contentColor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.e(actionContentColor)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.e(dismissActionContentColor)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 536870912 else 268435456)
            }
            // 306783378 is 0x12492492, the value dirty has when every pair took its lower bit;
            // together with composer.D() that lets the call skip all work.
            if ((0x12492493 and dirty) == 306783378 && composer.D()) {
                composer.U()
            } else {
                composer.W()
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.U()
                }
                composer.q()
                val body = eb1.C(-1829663446, pw2(action, content, dismissAction, actionContentColor, dismissActionContentColor), composer)
                // Shifting by 9 moves the shape, container color and content color pairs down. For
                // example, shape's 0x6000 becomes 0x30 inside 0x70, containerColor's 0x30000
                // becomes 0x180 inside 0x380, and contentColor's 0x180000 becomes 0xc00 inside
                // 0x1c00. These are the slots n13.a expects for those arguments.
                val shifted = dirty shr 9
                n13.a(
                    modifier, shape, containerColor, contentColor, 0.0f, 6.0f, null, body, composer,
                    (dirty and 0xe) or 0xc30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                    80,
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = qw2(modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissActionContentColor, content, changed)
            }
        }

        // Builds an optional action slot when data.a.b is non-null and passes everything to
        // SectionTitle with no dismiss action. Unless the call is skipped, or changed bit 1 is set
        // while composer.A() is false, shape, all five colors and the modifier are replaced by
        // et2.a, u30.e and vw1.b values, whatever the caller passed. The restart lambda receives
        // those replaced values.
        @JvmStatic
        public fun MessageRow(
            data: jw2,
            modifier: yw1,
            shape: at2,
            containerColor: Long,
            contentColor: Long,
            actionColor: Long,
            actionContentColor: Long,
            dismissActionContentColor: Long,
            composer: t70,
            changed: Int,
        ) {
            var container = containerColor
            var content = contentColor
            var action = actionColor
            var actionContent = actionContentColor
            var dismissContent = dismissActionContentColor
            composer.d0(274621471)
            val dirtyBase: Int
            if ((changed and 6) == 0) {
                dirtyBase = (if (composer.f(data)) 4 else 2) or changed
            } else {
                dirtyBase = changed
            }
            // Arguments whose comparisons are never made get fixed bits here; only data is
            // actually compared, through composer.f, and only when changed carries none of its
            // bits.
            var dirty = dirtyBase or 0x1b0
            if ((changed and 0xc00) == 0) {
                dirty = dirtyBase or 0x5b0
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or 0x2000000
            }
            val usedModifier: yw1
            val usedShape: at2
            if ((0x2492493 and dirty) == 38347922 && composer.D()) {
                composer.U()
                usedModifier = modifier
                usedShape = shape
            } else {
                composer.W()
                val maskedDirty: Int
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.U()
                    usedModifier = modifier
                    // 0xf00003ff keeps bits 0 to 9 and 28 to 31 of dirty. Later, (maskedDirty shl
                    // 3) and 0x1c00 moves bits 7 to 9 up to 10 to 12 for SectionTitle.
                    maskedDirty = dirty and 0xf00003ffL.toInt()
                    usedShape = shape
                } else {
                    usedShape = et2.a(3, composer)
                    container = u30.e(6, composer)
                    content = u30.e(4, composer)
                    action = u30.e(5, composer)
                    actionContent = u30.e(5, composer)
                    dismissContent = u30.e(4, composer)
                    usedModifier = vw1.b
                    maskedDirty = dirty and 0xf00003ffL.toInt()
                }
                composer.q()
                val actionLabel = data.a.b
                composer.b0(1561344786)
                val actionSlot: b60?
                if (actionLabel != null) {
                    actionSlot = eb1.C(-1378313599, cb(2.toByte(), action, data, actionLabel), composer)
                } else {
                    actionSlot = null
                }
                composer.p(false)
                // An empty b0 group immediately closed by p(false) still takes a group position,
                // so the slot layout stays the same on every pass.
                composer.b0(1561358724)
                composer.p(false)
                SectionTitle(
                    androidx.compose.foundation.layout.b.g(usedModifier, 12.0f), actionSlot, null, usedShape, container, content,
                    actionContent, dismissContent, eb1.C(-1266389126, o0(data, 18.toByte()), composer), composer,
                    0x30000000 or ((maskedDirty shl 3) and 0x1c00),
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = rw2(data, usedModifier, usedShape, container, content, action, actionContent, dismissContent, changed)
            }
        }

        /** Adds a value to the max-heap unless it is already at the top or at the end. */
        @JvmStatic
        public fun pushUnique(heap: jy1, value: Int) {
            // Duplicates are caught only at the root or the last position; an equal value deeper
            // in the heap is still added. An empty heap skips the check.
            if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
                return
            }
            var index = heap.b
            heap.a(value)
            // Sift-up without swaps: larger parents move down one level at a time and value is
            // written once at its final index. The parent of index i is ((i + 1) ushr 1) - 1, so
            // index 4 has parent 1. Example: pushing 8 into [9, 5, 7] moves 5 to index 3 and stops
            // under 9, giving [9, 8, 7, 5].
            while (index > 0) {
                val parent = ((index + 1) ushr 1) - 1
                val parentValue = heap.c(parent)
                if (value <= parentValue) {
                    break
                }
                heap.e(index, parentValue)
                index = parent
            }
            heap.e(index, value)
        }

        // crossed is true only when layout.l() equals uf0.CROSSED. The start anchor is built from
        // layout.f() with slot layout.g(), and the end anchor from layout.k() with slot
        // layout.j().
        @JvmStatic
        public fun selectionFor(layout: mp2, adjustment: rm2): qo2 {
            val crossed: Boolean
            if (layout.l() == uf0.CROSSED) {
                crossed = true
            } else {
                crossed = false
            }
            return qo2(
                anchorFor(layout.f(), crossed, true, layout.g(), adjustment),
                anchorFor(layout.k(), crossed, false, layout.j(), adjustment),
                crossed,
            )
        }

        // When slot differs from info.b, the anchor is placed at the raw offset. Otherwise a range
        // around offset is found: from pp0.A and pp0.z over the text when adjustment.d is 1, and
        // from info.f.j for any other value. isStart xor crossed then picks the high or low half;
        // with a range of (10, 15), a non-crossed start gives 10 and a non-crossed end gives 15,
        // and crossing swaps them.
        @JvmStatic
        public fun anchorFor(info: mo2, crossed: Boolean, isStart: Boolean, slot: Int, adjustment: rm2): po2 {
            val offset: Int
            if (isStart) {
                offset = info.c
            } else {
                offset = info.d
            }
            if (slot != info.b) {
                return info.a(offset)
            }
            val range: Long
            when (adjustment.d) {
                1 -> {
                    val text = info.f.a.a.e
                    range = m53.d(pp0.A(offset, text), pp0.z(offset, text))
                }
                else -> range = info.f.j(offset)
            }
            val useStart = isStart xor crossed
            return info.a((if (useStart) range shr 32 else range and 0xffffffffL).toInt())
        }

        /** Binds SQL arguments by 1-based index. */
        @JvmStatic
        public fun bindArguments(statement: h13, args: Array<Any?>?) {
            // A null array binds nothing. The index goes up before each bind, so binding positions
            // start at 1; for example, [null, 3, "x"] gives n(1), A(2, 3L) and i(3, "x"). Checks
            // run in the order shown, so ByteArray is matched before any numeric type.
            if (args != null) {
                val length = args.size
                var index = 0
                while (index < length) {
                    val arg = args[index]
                    index++
                    if (arg == null) {
                        statement.n(index)
                        continue
                    }
                    if (arg is ByteArray) {
                        statement.H(index, arg)
                        continue
                    }
                    if (arg is Float) {
                        // Float is widened to double before binding, so 0.1f is bound as
                        // 0.10000000149011612 rather than 0.1.
                        statement.o(index, arg.toDouble())
                        continue
                    }
                    if (arg is Double) {
                        statement.o(index, arg)
                        continue
                    }
                    if (arg is Long) {
                        statement.A(index, arg)
                        continue
                    }
                    // Int, Short and Byte are all widened to Long and bound through the same call
                    // as Long.
                    if (arg is Int) {
                        statement.A(index, arg.toLong())
                        continue
                    }
                    if (arg is Short) {
                        statement.A(index, arg.toLong())
                        continue
                    }
                    if (arg is Byte) {
                        statement.A(index, arg.toLong())
                        continue
                    }
                    if (arg is String) {
                        statement.i(index, arg)
                        continue
                    }
                    if (arg !is Boolean) {
                        throw IllegalArgumentException(
                            "Cannot bind " + arg + " at index " + index +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
                        )
                    }
                    // Booleans are bound as integers, true as 1 and false as 0; every other type
                    // throws above.
                    statement.A(index, if (arg) 1L else 0L)
                }
            }
        }

        // Per the message, -2 and -1 mean BUFFERED and CONFLATED; any other negative size is
        // passed to zr0.e and the method returns null. -1 becomes size 0 with DROP_OLDEST, while
        // -2 and non-negative sizes keep their value with SUSPEND. A c21 flow goes through fuse
        // with defaults 1, so its context becomes jq0.d. For example, -1 ends as flow.b(jq0.d, 0,
        // DROP_OLDEST).
        @JvmStatic
        public fun buffer(flow: xv0, capacity: Int): xv0? {
            var size = capacity
            if (size < 0 && size != -2 && size != -1) {
                zr0.e(dd1.g(size, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "))
                return null
            }
            val overflow: kt
            if (size == -1) {
                size = 0
                overflow = kt.DROP_OLDEST
            } else {
                overflow = kt.SUSPEND
            }
            if (flow is c21) {
                return fuse(flow, null, size, overflow, 1)
            }
            return rw(flow, jq0.d, size, overflow)
        }

        // Finds the alarm's PendingIntent by rebuilding the intent used by scheduleMessage: same
        // component, package and action, and the same request code from id.toInt(). Extras do not
        // take part in matching, so only scheduled_id is added. Returns silently when AlarmManager
        // is unavailable.
        @JvmStatic
        public fun cancelScheduledMessage(context: Context, id: Long) {
            val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
            val intent = Intent(context, ScheduledMessageSender::class.java)
            // Must match the scheduled intent, package included, for the alarm to be found.
            intent.setPackage(context.packageName)
            intent.setAction("com.example.messages.SCHEDULED_SEND")
            intent.putExtra("scheduled_id", id)
            // Without FLAG_NO_CREATE, this creates a PendingIntent if none existed, so cancelling
            // an id that was never scheduled still completes without error.
            val broadcast = PendingIntent.getBroadcast(context, id.toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(broadcast)
        }

        // Builds a new anchor at offset whose first field is info.f.a(offset); only anchor.c is
        // carried over from the old anchor.
        @JvmStatic
        public fun anchorAt(anchor: po2, info: mo2, offset: Int): po2 {
            val direction = info.f.a(offset)
            val selectableId = anchor.c
            return po2(direction, offset, selectableId)
        }

        // Requires a declared constructor with no parameters. If it is missing, rr1.j is called
        // and null returned. A non-public constructor throws RuntimeException.
        // InstantiationException and IllegalAccessException are handled like a missing
        // constructor. An exception thrown inside the constructor arrives as
        // InvocationTargetException and is not caught, and an instance that is not an sg3 throws
        // ClassCastException.
        @JvmStatic
        public fun createInstance(modelClass: Class<*>): sg3? {
            val constructor: Constructor<*> = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                rr1.j("Cannot create an instance of ", modelClass, e)
                return null
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of " + modelClass)
            }
            try {
                val instance = constructor.newInstance()
                return instance as sg3
            } catch (e: InstantiationException) {
                rr1.j("Cannot create an instance of ", modelClass, e)
                return null
            } catch (e: IllegalAccessException) {
                rr1.j("Cannot create an instance of ", modelClass, e)
                return null
            }
        }

        @JvmStatic
        public fun drawOutline(scope: hn0, outline: pp0, color: Long) {
            // A w52 outline is drawn by packing rect.a and rect.b as the position and
            // rectSize(rect) as the size, with 1.0f and 3 as the last two arguments.
            if (outline is w52) {
                val rect = outline.g
                val left = rect.a
                val top = rect.b
                scope.j0(color, (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL), rectSize(rect), 1.0f, 3)
                return
            }
            val fill = pu0.a
            if (outline is x52) {
                val path = outline.h
                // An x52 with a non-null path draws that path. Otherwise the round rect's x radius
                // from its h field is used for both axes, so only that one corner value counts.
                if (path != null) {
                    scope.Y(path, color, fill)
                    return
                }
                val roundRect = outline.g
                val top = roundRect.b
                val left = roundRect.a
                val radius = Float.fromBits((roundRect.h shr 32).toInt())
                val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val width = roundRect.c - left
                val height = roundRect.d - top
                scope.w(
                    color,
                    topLeft,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                    fill,
                )
                return
            }
            if (outline is v52) {
                scope.Y(outline.g, color, fill)
                return
            }
            // Any outline that is none of w52, x52 or v52 ends in zr0.d() and draws nothing.
            zr0.d()
        }

        /** Next character boundary after [offset], honouring emoji spans when emoji support is loaded. */
        @JvmStatic
        public fun nextCharBoundary(offset: Int, text: String): Int {
            val configured = hp0.d()
            var result: Int? = null
            var emoji: hp0? = null
            // Emoji handling applies only when hp0.d() is true and hp0.a() reports state 1 through
            // c(); in every other case the BreakIterator fallback below decides.
            if (configured) {
                val instance = hp0.a()
                if (instance.c() == 1) {
                    emoji = instance
                }
            }
            if (emoji != null) {
                if (emoji.c() != 1) {
                    zr0.m("Not initialized yet")
                    return 0
                }
                np0.i(text, "charSequence cannot be null")
                val processor = emoji.e.b
                val spanEnd = run lookup@{
                    // An offset outside the text gives -1 and goes to the fallback. Inside it,
                    // processor.U scans a window of at most 16 characters on each side, clamped to
                    // the text; for example, offset 20 in a 25-character string scans 4 to 25. The
                    // end recorded in the vp0 result becomes the boundary.
                    if (offset >= 0 && offset < text.length) {
                        val chars: CharSequence = text
                        if (chars is Spanned) {
                            val spans = chars.getSpans(offset, offset + 1, mc3::class.java)
                            if (spans.size > 0) {
                                return@lookup chars.getSpanEnd(spans[0])
                            }
                        }
                        (processor.U(text, Math.max(0, offset - 16), Math.min(text.length, offset + 16), Int.MAX_VALUE, true, vp0(offset)) as vp0).f
                    } else {
                        -1
                    }
                }
                if (spanEnd != -1) {
                    result = spanEnd
                }
            }
            if (result != null) {
                return result
            }
            // BreakIterator.following returns BreakIterator.DONE (-1) when offset is already at
            // the last boundary, such as text.length. It throws IllegalArgumentException for an
            // offset outside the text.
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            return iterator.following(offset)
        }

        /** Previous character boundary before [offset], honouring emoji when emoji support is loaded. */
        @JvmStatic
        public fun previousCharBoundary(offset: Int, text: String): Int {
            val configured = hp0.d()
            var result: Int? = null
            var emoji: hp0? = null
            if (configured) {
                val instance = hp0.a()
                if (instance.c() == 1) {
                    emoji = instance
                }
            }
            if (emoji != null) {
                // Asks emoji.b about the character just before offset, clamped at 0, so offset 0
                // and offset 1 both query position 0. A result of -1 means no emoji boundary and
                // goes to the fallback.
                val boundary = emoji.b(Math.max(0, offset - 1), text)
                if (boundary != -1) {
                    result = boundary
                }
            }
            if (result != null) {
                return result
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            // preceding(0) returns BreakIterator.DONE (-1); offsets past the text length throw
            // IllegalArgumentException.
            return iterator.preceding(offset)
        }

        // Matching is exact and case-sensitive, so "Inter" or an unknown key falls to
        // R.string.font_system. Each branch passes its own group key to m52.k, so switching fonts
        // changes the group used for the lookup.
        @JvmStatic
        public fun fontDisplayName(fontKey: String, composer: t70): String {
            val groupKey: Int
            val resId: Int
            when (fontKey) {
                "figtree" -> {
                    groupKey = -1168918387
                    resId = R.string.font_figtree
                }
                "poppins" -> {
                    groupKey = -1168916083
                    resId = R.string.font_poppins
                }
                "inter" -> {
                    groupKey = -1168920629
                    resId = R.string.font_inter
                }
                "dm_sans" -> {
                    groupKey = -1168922867
                    resId = R.string.font_dm_sans
                }
                else -> {
                    groupKey = -1168914484
                    resId = R.string.font_system
                }
            }
            return m52.k(composer, groupKey, resId, composer, false)
        }

        // defaults is a bit mask. Bit 1 replaces context with jq0.d, bit 2 replaces capacity with
        // -3, and bit 4 replaces overflow with SUSPEND. When a bit is clear, the argument is used
        // as given, and a null context or overflow then throws NullPointerException at the !!
        // check.
        @JvmStatic
        public fun fuse(flow: c21, context: ue0?, capacity: Int, overflow: kt?, defaults: Int): xv0 {
            return flow.b(
                (if ((defaults and 1) != 0) jq0.d else context)!!,
                if ((defaults and 2) != 0) -3 else capacity,
                (if ((defaults and 4) != 0) kt.SUSPEND else overflow)!!,
            )
        }

        @JvmStatic
        public fun unsupportedSaveableMessage(value: Any?): String {
            // A null value gives "null" at the start of the message, since Kotlin's toString on a
            // nullable receiver accepts null.
            return value.toString() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        // Builds a 24 by 24 vector icon from a single path with an sx2 fill of m30.b on its first
        // read. The result is stored in cachedIconB, and later reads return that object without
        // building again.
        @JvmStatic
        @get:JvmName("getFolderIcon")
        public val folderIcon: g71
            get() {
                val cached = cachedIconB
                if (cached != null) return cached
                val builder = f71("Rounded.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = sx2(m30.b)
                val path = m52.j(10.59f, 4.59f)
                path.c(10.21f, 4.21f, 9.7f, 4.0f, 9.17f, 4.0f)
                path.e(4.0f)
                path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.g(2.0f, 18.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.f(16.0f)
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.l(8.0f)
                path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.f(-8.0f)
                path.h(-1.41f, -1.41f)
                path.b()
                f71.a(builder, path.a, 0, fill)
                val built = builder.b()
                cachedIconB = built
                return built
            }

        /** Line under the position, with the touch slop as tolerance, or -1. */
        @JvmStatic
        public fun lineAtPosition(paragraph: zx1, position: Long, viewConfiguration: og3?): Int {
            // A null viewConfiguration means zero tolerance, so the point must lie strictly inside
            // the line's bounds.
            val slop: Float
            if (viewConfiguration != null) {
                slop = viewConfiguration.f()
            } else {
                slop = 0.0f
            }
            val yBits = (0xffffffffL and position).toInt()
            val line = paragraph.e(Float.fromBits(yBits))
            // The y test passes when y is within slop of paragraph.f(line) and paragraph.b(line).
            // For example, with slop 8, f = 100 and b = 120, y = 95 passes while y = 90 gives -1.
            // x must lie between -slop and paragraph.d + slop. The tests are negated comparisons,
            // so a NaN coordinate is not rejected.
            if (!(Float.fromBits(yBits) < paragraph.f(line) - slop) && !(Float.fromBits(yBits) > paragraph.b(line) + slop)) {
                val xBits = (position shr 32).toInt()
                if (!(Float.fromBits(xBits) < -slop) && !(Float.fromBits(xBits) > paragraph.d + slop)) {
                    return line
                }
            }
            return -1
        }

        // Converts position with coordinates.H and finds its line. It then calls paragraph.g on
        // d32.a(local, midpoint, 1), where the midpoint is halfway between paragraph.b(line) and
        // paragraph.f(line); for example, 100 and 120 give 110. It returns -1 when layout,
        // coordinates or a matching line is missing.
        @JvmStatic
        public fun offsetAtPosition(state: xl1, position: Long, viewConfiguration: og3?): Int {
            val layoutResult = state.d()
            if (layoutResult != null) {
                val paragraph = layoutResult.a.b
                val coordinates = state.c()
                if (coordinates != null) {
                    val local = coordinates.H(position)
                    val line = lineAtPosition(paragraph, local, viewConfiguration)
                    if (line != -1) {
                        val top = paragraph.f(line)
                        return paragraph.g(d32.a(local, (paragraph.b(line) + top) / 2.0f, 1))
                    }
                }
            }
            return -1
        }
    }
}
