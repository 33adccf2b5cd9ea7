/*
 * The start command (see README): runs the app in Robolectric, the Android host here. It grants
 * the permissions a user would have given, lets Robolectric create MessagesApplication, launches
 * MainActivity with the intent given by -D properties, prints the text the screen shows (the
 * Compose semantics tree) and writes a screenshot PNG.
 *
 *   -Dstart.action=ACTION   -Dstart.data=URI   -Dstart.type=MIME
 *   -Dstart.extras=key=value,key:long=5,key:bool=true,key:float=1.5
 *   -Dstart.sms=ADDRESS:BODY;ADDRESS:BODY   (messages already received on the device)
 *   -Dstart.permissions=false   (start as a fresh install, nothing granted)
 *   -Dstart.route=ROUTE   (go to a route after the start, e.g. inbox, advanced, accessibility)
 *   -Dstart.png=target/start.png
 */
package com.bravotro.messages.start

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.stubs.SystemSmsProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        val p = System.getProperties()
        val controller = AppStart.launch(
            AppStart.intent(p.getProperty("start.action"), p.getProperty("start.data"),
                p.getProperty("start.type"), p.getProperty("start.extras")),
            grant = p.getProperty("start.permissions") != "false",
            received = p.getProperty("start.sms").orEmpty().split(';').filter { ':' in it }
                .map { it.substringBefore(':') to it.substringAfter(':') },
        )
        val activity = controller.get()
        p.getProperty("start.route")?.let { activity.navRoute = it; AppStart.idle() }
        println("=== screen (route ${activity.navRoute}) ===")
        println(AppStart.screenText(activity))
        val png = File(p.getProperty("start.png", "target/start.png"))
        AppStart.screenshot(activity, png)
        println("=== screenshot: ${png.absolutePath} ===")
    }
}

object AppStart {
    /** The runtime permissions the app asks for at its first start. */
    val PERMISSIONS = listOf(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)

    fun intent(action: String?, data: String?, type: String?, extras: String?): Intent? {
        if (action == null && data == null && extras.isNullOrEmpty()) return null
        val intent = Intent(action ?: Intent.ACTION_MAIN)
        if (data != null || type != null) intent.setDataAndType(data?.let(Uri::parse), type)
        extras?.split(',')?.filter { it.contains('=') }?.forEach { entry ->
            val (key, value) = entry.split('=', limit = 2)
            when (key.substringAfter(':', "")) {
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                "float" -> intent.putExtra(key.substringBefore(':'), value.toFloat())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /**
     * Starts the app process (the test class must be @LazyApplication(ON), so that the grants
     * come before MessagesApplication.onCreate) and MainActivity with [intent].
     */
    fun launch(
        intent: Intent?,
        grant: Boolean = true,
        received: List<Pair<String, String>> = emptyList(),
    ): ActivityController<MainActivity> {
        if (grant) {
            val automation = InstrumentationRegistry.getInstrumentation().uiAutomation
            PERMISSIONS.forEach { automation.grantRuntimePermission("com.bravotro.messages", it) }
        }
        resetComposeDispatchers()
        // The device's provider already holds the messages when the app starts and takes them in.
        var date = System.currentTimeMillis() - received.size * 60_000L
        received.forEach { (address, body) ->
            SystemSmsProvider.preload(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
                put(Telephony.Sms.ADDRESS, address); put(Telephony.Sms.BODY, body)
                put(Telephony.Sms.DATE, date); date += 60_000L
            })
        }
        val app = RuntimeEnvironment.getApplication() as MessagesApplication
        if (received.isNotEmpty()) {
            val deadline = System.currentTimeMillis() + 10_000L
            while (runBlocking { app.repository.totalMessageCount() } < received.size && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
        }
        // The view-model factory keeps the first Application in a static; each start gets its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        freshFileProviderRoots()
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        launch.setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible()
        idle()
        return controller
    }

    /**
     * FileProvider keeps the folders of each authority in a static, which outlives a test, while each
     * Robolectric start has its own data folder: the next lookup reads them again.
     */
    fun freshFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Compose keeps its main-thread dispatchers in statics, which outlive a test, while Robolectric
     * empties the main looper between tests: a dispatch still queued there is lost and the
     * dispatcher waits for it for ever, so snapshot changes no longer reach the screen. The next
     * launch gets a fresh per-thread dispatcher, and the main one runs what it still holds.
     */
    private fun resetComposeDispatchers() {
        val type = AndroidUiDispatcher::class.java
        (type.getMethod("access\$getCurrentThread\$cp").invoke(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        // Runs what waited there, such as the loop that sends snapshot changes on.
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Runs the main looper until [done] holds, failing after ten seconds. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper (frames included) with the app's background work in between, until it settles. */
    fun idle() {
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The texts and content descriptions of the screen, one line each, in layout order. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun screenText(activity: Activity): String {
        val root = findComposeRoot(activity.window.decorView) ?: return ""
        // Lazy lists compose their items while measuring, which may not have happened yet.
        root.measureAndLayoutForTest()
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode, depth: Int) {
            val c = node.config
            val texts = c.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
                c.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
                c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            texts.filter { it.isNotBlank() }.forEach { lines.add("  ".repeat(depth) + it) }
            node.children.forEach { walk(it, if (texts.isEmpty()) depth else depth + 1) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode, 0)
        return lines.joinToString("\n")
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The Compose root in [view]'s hierarchy (an activity's or a dialog's window); null when it has none. */
    fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
