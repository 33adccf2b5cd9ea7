/*
 * Writes crash reports as a zip into Downloads on IO, then reports the outcome.
 */
package com.bravotro.messages

import androidx.lifecycle.viewModelScope

import com.bravotro.messages.crash.CrashReporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Save the crash reports to Downloads as a zip. Calls [onReady] with success. */
fun AppViewModel.exportCrashReports(onReady: (Boolean) -> Unit) {
    viewModelScope.launch {
        val ok = withContext(Dispatchers.IO) { CrashReporter.exportZipToDownloads(getApplication()) }
        // Runs on viewModelScope's main dispatcher once export finishes, receiving
        // exportZipToDownloads' Boolean.
        onReady(ok)
    }
}
