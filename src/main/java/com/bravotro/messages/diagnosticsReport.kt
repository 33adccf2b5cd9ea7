/*
 * Builds a diagnostics text off the main thread, then hands it to a caller-supplied callback.
 */
package com.bravotro.messages

import androidx.lifecycle.viewModelScope

import com.bravotro.messages.diagnostics.DiagnosticsReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Collects a plain-text diagnostics report on IO and passes it to [onReady]. */
fun AppViewModel.diagnosticsReport(onReady: (String) -> Unit) {
    viewModelScope.launch {
        // The collection and both repository counts run on the IO dispatcher.
        val text = withContext(Dispatchers.IO) {
            DiagnosticsReport.collect(
                getApplication(), settings.simSubscriptionId, settings,
                repo.totalConversationCount(), repo.totalMessageCount()
            )
        }
        // onReady runs after withContext returns, back on viewModelScope's main dispatcher.
        onReady(text)
    }
}
