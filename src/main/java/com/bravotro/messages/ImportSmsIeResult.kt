/*
 * Runs repo.importSmsIeFrom with the application context and turns any thrown failure into an
 * ImportResult.Error.
 */
package com.bravotro.messages

import android.app.Application
import android.net.Uri
import com.bravotro.messages.data.ImportMode
import com.bravotro.messages.data.Repository

suspend fun AppViewModel.importSmsIeResult(uri: Uri, mode: ImportMode): Repository.ImportResult =
    try {
        repo.importSmsIeFrom(getApplication<Application>(), uri, mode)
    } catch (t: Throwable) {
        // Uses the class name when there is no message, e.g. "Import error: IOException".
        Repository.ImportResult.Error("Import error: ${t.message ?: t.javaClass.simpleName}")
    }
