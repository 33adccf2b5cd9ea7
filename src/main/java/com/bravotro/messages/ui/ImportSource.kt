/*
 * Private enum naming two import sources, visible only inside this file.
 * Beside it, the import dialogs of the settings hub that use it: the source choice, the system file picker with the MIME types
 * of that source, the PIN (for a PIN backup) with merge or replace, and the progress while the
 * import runs.
 */
package com.bravotro.messages.ui

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.CrashReportHandler
import com.bravotro.messages.R
import com.bravotro.messages.data.BackupFormat
import com.bravotro.messages.data.ImportMode
import com.bravotro.messages.data.Repository
import com.bravotro.messages.importDatabaseResult
import com.bravotro.messages.importSmsIeResult
import com.bravotro.messages.peekBackupFormat
import kotlinx.coroutines.launch

private enum class ImportSource { OWN_BACKUP, SMS_IE }

/** The import dialogs; [open] shows the source choice and is cleared when it closes. */
@Composable
fun ImportDialogs(vm: AppViewModel, open: MutableState<Boolean>) {
    val context = LocalContext.current
    var source by remember { mutableStateOf(ImportSource.OWN_BACKUP) }
    var pending by remember { mutableStateOf<Uri?>(null) }
    var needsPin by remember { mutableStateOf(false) }
    var pin by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var mode by remember { mutableStateOf(ImportMode.MERGE) }

    fun picked(uri: Uri?) {
        if (uri == null) return
        pin = ""; error = null
        if (source == ImportSource.SMS_IE) {
            needsPin = false
            pending = uri
            return
        }
        vm.viewModelScope.launch(CrashReportHandler(vm)) {
            try {
                vm.peekBackupFormat(uri) { format -> needsPin = format == BackupFormat.PIN; pending = uri }
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.settings_import_failed, e.message ?: e.javaClass.simpleName),
                    Toast.LENGTH_LONG).show()
            }
        }
    }
    val pickBackup = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), ::picked)
    val pickArchive = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), ::picked)

    fun import(uri: Uri, entered: String) {
        pending = null
        vm.importLoading.value = 0
        val from = source
        vm.viewModelScope.launch(CrashReportHandler(vm)) {
            val result = try {
                if (from == ImportSource.OWN_BACKUP) vm.importDatabaseResult(uri, entered, mode, Handler(Looper.getMainLooper()))
                else vm.importSmsIeResult(uri, mode)
            } finally {
                vm.importLoading.value = null
            }
            val message = when (result) {
                is Repository.ImportResult.Success -> context.getString(R.string.settings_backup_restored)
                is Repository.ImportResult.Error ->
                    if (from == ImportSource.SMS_IE) context.getString(R.string.settings_import_sms_ie_failed)
                    else context.getString(R.string.settings_import_failed, result.message)
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    if (open.value) {
        AlertDialog(
            onDismissRequest = { open.value = false },
            title = { Text(stringResource(R.string.settings_import_source_title)) },
            text = {
                Choices(listOf(R.string.settings_import_source_own_title to 0, R.string.settings_import_source_sms_ie_title to 0),
                    source.ordinal) { source = ImportSource.entries[it] }
            },
            confirmButton = {
                TextButton(onClick = {
                    open.value = false
                    if (source == ImportSource.OWN_BACKUP) pickBackup.launch(arrayOf("application/octet-stream", "application/x-sqlite3"))
                    else pickArchive.launch(arrayOf("application/zip", "application/json", "application/octet-stream", "*/*"))
                }) { Text(stringResource(R.string.settings_import)) }
            },
            dismissButton = { TextButton(onClick = { open.value = false }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    pending?.let { uri ->
        AlertDialog(
            onDismissRequest = { pending = null },
            title = {
                Text(stringResource(when {
                    needsPin -> R.string.settings_pin_dialog_enter
                    source == ImportSource.SMS_IE -> R.string.settings_import_source_sms_ie_title
                    else -> R.string.settings_import_backup
                }))
            },
            text = {
                Column {
                    if (needsPin) {
                        PinField(pin, R.string.settings_pin_enter) { pin = it }
                        error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
                        Spacer(Modifier.height(8.dp))
                    }
                    Text(stringResource(R.string.settings_backup_apply), Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Choices(listOf(R.string.settings_merge_title to R.string.settings_merge_subtitle,
                        R.string.settings_restore_title to R.string.settings_restore_subtitle),
                        if (mode == ImportMode.MERGE) 0 else 1) { mode = if (it == 0) ImportMode.MERGE else ImportMode.REPLACE }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val entered = pin.trim()
                    if (needsPin && entered.length < 4) error = context.getString(R.string.settings_pin_error_too_short)
                    else import(uri, entered)
                }) { Text(stringResource(R.string.settings_import)) }
            },
            dismissButton = { TextButton(onClick = { pending = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    vm.importLoading.value?.let { count ->
        BusyDialog(stringResource(R.string.settings_loading_progress) + if (count > 0) " $count" else "")
    }
}

/** Radio rows of (title, subtitle or 0); [selected] is the chosen index. */
@Composable
private fun Choices(items: List<Pair<Int, Int>>, selected: Int, onSelect: (Int) -> Unit) {
    Column {
        items.forEachIndexed { i, (title, subtitle) ->
            Row(Modifier.fillMaxWidth().clickable { onSelect(i) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = i == selected, onClick = { onSelect(i) })
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(stringResource(title))
                    if (subtitle != 0) {
                        Text(stringResource(subtitle), style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
