/*
 * Runs a repository database import using the application context, URI, PIN and mode, and returns
 * the repository's ImportResult.
 */
package com.bravotro.messages

import android.app.Application
import android.net.Uri
import android.os.Handler
import com.bravotro.messages.data.ImportMode
import com.bravotro.messages.data.Repository

suspend fun AppViewModel.importDatabaseResult(
    uri: Uri,
    pin: String,
    mode: ImportMode,
    mainHandler: Handler
): Repository.ImportResult =
    repo.importDatabase(getApplication<Application>(), uri, pin, mode) { c ->
        // Progress updates are posted to the main thread
        mainHandler.post { importLoading.value = c }
    }
