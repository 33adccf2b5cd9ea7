package com.bravotro.messages.crash

import android.content.Context
import com.bravotro.messages.data.FileNameDescendingComparator
import java.io.File

/** Crash reports, one text file each in files/crash_reports. */
object CrashReportStore {
    fun directory(context: Context): File = File(context.filesDir, "crash_reports").apply { mkdirs() }

    fun save(context: Context, text: String, timestampMs: Long): File =
        File(directory(context), "crash-$timestampMs.txt").apply { writeText(text) }

    /** The reports, newest first: names carry the time. */
    fun reports(context: Context): List<File> =
        directory(context).listFiles { file -> file.isFile }.orEmpty()
            .sortedWith(FileNameDescendingComparator())
}
