/*
 * Reads a backup's format through the repository on the IO dispatcher.
 */
package com.bravotro.messages

import android.app.Application
import android.net.Uri
import com.bravotro.messages.data.BackupFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.peekBackupFormat(uri: Uri, onResult: (BackupFormat) -> Unit) {
    val format = withContext(Dispatchers.IO) {
        repo.peekBackupFormat(getApplication<Application>(), uri)
    }
    // withContext has returned to the caller's context, so onResult runs there.
    onResult(format)
}
