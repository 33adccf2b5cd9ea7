package com.bravotro.messages

import com.bravotro.messages.crash.CrashReporter

/** Full crash-report text. */
suspend fun AppViewModel.copyCrashReportsText(): String = CrashReporter.reportText(getApplication())
