/*
 * Renders a row of Import and Export buttons for a blocked list and moves the list to and from
 * user-chosen documents. Import opens a picker for text or JSON files. It reads the file with the
 * caller's `read` function on the IO dispatcher and hands the result to `onImport`. Export picks
 * JSON or plain text using `BlockedListFile.requiresJson`, then encodes and writes the list to a
 * new document. Both paths run through `transfer`, which holds the shared `transferring` flag and
 * shows a result or failure toast. `added`, `saved` and `failed` are string resource ids.
 */
package com.bravotro.messages.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bravotro.messages.R
import com.bravotro.messages.data.BlockedListFile
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun BlockedListFileActions(
    values: List<String>,
    fileName: String,
    read: (InputStream, Boolean) -> List<String>,
    onImport: suspend (List<String>) -> Int,
    added: Int,
    saved: Int,
    failed: Int,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered across recompositions and shared by all three launchers. While it is true, both
    // buttons are disabled, so a second transfer cannot start over a running one.
    val transferring = remember { mutableStateOf(false) }
    
    val open = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // Only the stream read runs on IO. `onImport` runs after the stream is closed, back on the
        // coroutine's original dispatcher.
        transfer(scope, context, transferring, failed) {
            val imported = withContext(Dispatchers.IO) {
                val json = context.isJsonBlockedList(uri)
                // A null stream becomes an exception here, which `transfer` turns into the failure
                // toast.
                requireNotNull(context.contentResolver.openInputStream(uri)).use { read(it, json) }
            }
            // `added` is a format string that takes the count returned by `onImport`.
            context.getString(added, onImport(imported))
        }
    }

    val saveText = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/plain")
    ) { uri -> write(context, saved, values, scope, transferring, failed, uri, json = false) }

    val saveJson = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri -> write(context, saved, values, scope, transferring, failed, uri, json = true) }

    Row(modifier = Modifier.fillMaxWidth()) {
        TextButton(
            onClick = {
                try {
                    // Launching throws `ActivityNotFoundException` when no app can handle the
                    // picker, and that case is shown as the failure toast.
                    open.launch(arrayOf("text/plain", "application/json"))
                } catch (exception: ActivityNotFoundException) {
                    reportFailure(context, failed)
                }
            },
            enabled = !transferring.value,
        ) { Text(stringResource(R.string.import_list)) }
        TextButton(
            onClick = {
                try {
                    // The format follows the values, not the user's choice, so lists that need
                    // JSON are never exported as text.
                    if (BlockedListFile.requiresJson(values)) {
                        saveJson.launch("$fileName.json")
                    } else {
                        saveText.launch("$fileName.txt")
                    }
                } catch (exception: ActivityNotFoundException) {
                    reportFailure(context, failed)
                }
            },
            enabled = !transferring.value && values.isNotEmpty(),
        ) { Text(stringResource(R.string.export_list)) }
    }
}

private fun transfer(
    scope: CoroutineScope,
    context: Context,
    transferring: MutableState<Boolean>,
    failed: Int,
    work: suspend () -> String,
) {
    // The coroutine belongs to the composition's scope, so it is cancelled if this composable
    // leaves the screen.
    scope.launch {
        transferring.value = true
        try {
            Toast.makeText(context, work(), Toast.LENGTH_SHORT).show()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of showing the failure
            // toast. The `finally` block still clears the flag.
            throw exception
        } catch (exception: Exception) {
            reportFailure(context, failed)
        } finally {
            transferring.value = false
        }
    }
}

private fun write(
    context: Context,
    saved: Int,
    values: List<String>,
    scope: CoroutineScope,
    transferring: MutableState<Boolean>,
    failed: Int,
    uri: Uri?,
    json: Boolean,
) {
    // A null uri means the user dismissed the create dialog, so nothing runs and the flag stays
    // unchanged.
    if (uri == null) return
    transfer(scope, context, transferring, failed) {
        withContext(Dispatchers.IO) {
            val encoded = BlockedListFile.encode(values, json)
            // Mode "wt" truncates the target, so a shorter export leaves no trailing bytes from
            // earlier content.
            requireNotNull(context.contentResolver.openOutputStream(uri, "wt"))
                .use { it.write(encoded) }
        }
        context.getString(saved)
    }
}

private fun reportFailure(context: Context, failed: Int) {
    Toast.makeText(context, failed, Toast.LENGTH_LONG).show()
}

// Falls back to the display name's extension when the provider reports no JSON MIME type.
private fun Context.isJsonBlockedList(uri: Uri): Boolean {
    // The exact MIME match is checked first. If it fails, the display name's extension decides,
    // and a null cursor or an empty result counts as not JSON.
    if (contentResolver.getType(uri) == "application/json") return true
    return contentResolver.query(
        uri,
        arrayOf(OpenableColumns.DISPLAY_NAME),
        null,
        null,
        null,
    )?.use { cursor ->
        cursor.moveToFirst() && cursor.getString(0).orEmpty()
            .endsWith(".json", ignoreCase = true)
    } ?: false
}
