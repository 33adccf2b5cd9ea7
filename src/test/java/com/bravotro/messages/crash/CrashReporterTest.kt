/*
 * Checks that CrashReporter.install puts a default uncaught handler in front of the one that was
 * there before. The crash must be recorded before that earlier handler runs, and reportText must
 * list reports newest first. The original default handler is captured when the test is built and
 * restored after each test, so the installed handler does not leak into other tests.
 */
package com.bravotro.messages.crash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReporterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun uncaughtExceptionIsReportedBeforeThePreviousHandlerRuns() {
        // With nothing recorded yet, exporting returns false.
        assertFalse(CrashReporter.exportZipToDownloads(app))
        var seen: Throwable? = null
        // This earlier handler asserts that "boom" is already in the report when it is called.
        // That proves the recording happens before it runs.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen = e; assertTrue("boom" in CrashReporter.reportText(app)) }
        CrashReporter.install(app)
        val error = IllegalStateException("boom")
        // Calls the installed handler directly instead of crashing a thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
        assertSame(error, seen)
        // Long.MAX_VALUE makes this the newest report, so it must lead the text.
        CrashReportStore.save(app, "second", Long.MAX_VALUE)
        val text = CrashReporter.reportText(app)
        // Newest first, one rule line between reports, each with the stack trace.
        assertTrue(text.startsWith("second\n\n---\n\n"))
        assertTrue("java.lang.IllegalStateException: boom" in text)
        assertEquals(2, CrashReportStore.reports(app).size)
    }
}
