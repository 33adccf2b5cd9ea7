/*
 * Writes a report for every uncaught exception before the previous handler runs, and hands the
 * stored reports out as text or as a zip in Downloads.
 */
package com.bravotro.messages.crash

import android.app.Application
import android.content.Context
import android.os.Build
import com.bravotro.messages.data.DownloadsStore
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object CrashReporter {
    fun install(app: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            // A failing report must not stop the previous handler from running.
            runCatching { record(app, error) }
            previous?.uncaughtException(thread, error)
        }
    }

    fun record(context: Context, error: Throwable) {
        val now = System.currentTimeMillis()
        val app = context.applicationContext as Application
        CrashReportStore.save(app, CrashReportFormatter.format(error, deviceInfo(), appInfo(app), now), now)
    }

    fun deviceInfo(): String =
        "${Build.MANUFACTURER} ${Build.MODEL} (${Build.BRAND}), Android ${Build.VERSION.RELEASE} " +
            "(SDK ${Build.VERSION.SDK_INT}), ${Build.FINGERPRINT}"

    fun appInfo(app: Application): String = try {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        "${app.packageName} ${info.versionName ?: "unknown"} (${info.longVersionCode})"
    } catch (e: Exception) {
        "${app.packageName} unknown"
    }

    /** Every report, newest first, with a rule line between them; empty when there is none. */
    fun reportText(context: Context): String =
        CrashReportStore.reports(context).joinToString("\n\n---\n\n") { it.readText() }

    /** Saves the reports as messages-crash-report.zip in Downloads; false when none or it fails. */
    fun exportZipToDownloads(context: Context): Boolean = try {
        val reports = CrashReportStore.reports(context)
        if (reports.isEmpty()) {
            false
        } else {
            val bytes = ByteArrayOutputStream()
            ZipOutputStream(bytes).use { zip ->
                reports.forEach { report ->
                    zip.putNextEntry(ZipEntry(report.name))
                    zip.write(report.readBytes())
                    zip.closeEntry()
                }
            }
            DownloadsStore.write(context, "messages-crash-report.zip", "application/zip", bytes.toByteArray())
        }
    } catch (e: Exception) {
        false
    }
}
