/*
 * The backup dialogs of the settings hub, as the decompiled backup section builds them: the "set
 * backup PIN" dialog (the folder to save to, the PIN twice, automatic backup daily or weekly), the
 * warning before a backup without a PIN, and a saving notice while the backup runs. The result is
 * told in a toast; every backup is also written to the transfer log by the repository.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.CrashReportHandler
import com.bravotro.messages.R
import com.bravotro.messages.backupDatabaseResult
import com.bravotro.messages.backupDatabaseUnencryptedResult
import com.bravotro.messages.data.PeriodicBackupScheduler
import com.bravotro.messages.data.Repository
import kotlinx.coroutines.launch

/** The backup dialogs; [open] shows the PIN dialog and is cleared when it closes. */
@Composable
fun BackupDialogs(vm: AppViewModel, open: MutableState<Boolean>) {
    val context = LocalContext.current
    val settings = vm.settings
    var pin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var location by remember { mutableStateOf(settings.backupLocation) }
    var periodic by remember { mutableStateOf(settings.periodicBackupEnabled) }
    var interval by remember { mutableStateOf(settings.periodicBackupInterval) }
    var confirmUnencrypted by remember { mutableStateOf(false) }
    var saving by remember { mutableStateOf(false) }

    // The chosen folder is kept with read and write access across restarts.
    val pickFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            try {
                context.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                settings.backupLocation = uri.toString()
                location = uri.toString()
            } catch (e: SecurityException) {
                Toast.makeText(context, context.getString(R.string.settings_backup_location_failed), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun run(encrypted: Boolean, backup: suspend () -> Repository.ExportResult) {
        saving = true
        vm.viewModelScope.launch(CrashReportHandler(vm)) {
            val result = try { backup() } finally { saving = false }
            showBackupResultToast(context, settings.backupLocation, result, encrypted)
        }
    }

    fun close() {
        open.value = false
        pin = ""; confirmPin = ""; error = null
    }

    fun submit() {
        val entered = pin.trim()
        when {
            // No PIN asks whether to save the backup unencrypted.
            entered.isEmpty() -> { close(); confirmUnencrypted = true }
            entered.length < 4 -> error = context.getString(R.string.settings_pin_error_too_short)
            entered != confirmPin -> error = context.getString(R.string.settings_pin_error_mismatch)
            else -> { close(); run(true) { vm.backupDatabaseResult(entered) } }
        }
    }

    if (open.value) {
        AlertDialog(
            onDismissRequest = ::close,
            title = { Text(stringResource(R.string.settings_pin_dialog_set)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Text(stringResource(R.string.settings_backup_pin_protection), Modifier.padding(bottom = 12.dp),
                        style = MaterialTheme.typography.bodyMedium)
                    Row(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { pickFolder.launch(null) }
                            .padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Outlined.Folder, null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            Text(stringResource(R.string.settings_backup_save_to), style = MaterialTheme.typography.labelMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                            Text(if (location.isBlank()) stringResource(R.string.settings_backup_location_default_option)
                                else displayPath(location))
                        }
                        Text(stringResource(R.string.settings_backup_change), style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.primary)
                    }
                    Spacer(Modifier.height(8.dp))
                    PinField(pin, R.string.settings_pin_enter) { pin = it }
                    Spacer(Modifier.height(8.dp))
                    PinField(confirmPin, R.string.settings_pin_repeat) { confirmPin = it }
                    error?.let {
                        Spacer(Modifier.height(8.dp))
                        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                    }
                    Spacer(Modifier.height(8.dp))
                    val setPeriodic = { on: Boolean ->
                        periodic = on
                        settings.periodicBackupEnabled = on
                        PeriodicBackupScheduler.apply(context, on, settings.periodicBackupInterval)
                    }
                    Row(Modifier.fillMaxWidth().clickable { setPeriodic(!periodic) }.padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.settings_periodic_backup_title), Modifier.weight(1f))
                        Switch(checked = periodic, onCheckedChange = setPeriodic)
                    }
                    if (periodic) {
                        Text(stringResource(R.string.settings_periodic_backup_interval_title),
                            style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        listOf("daily" to R.string.settings_periodic_backup_daily, "weekly" to R.string.settings_periodic_backup_weekly)
                            .forEach { (key, label) ->
                                val choose = {
                                    interval = key
                                    settings.periodicBackupInterval = key
                                    PeriodicBackupScheduler.apply(context, true, key)
                                }
                                Row(Modifier.fillMaxWidth().clickable(onClick = choose).padding(vertical = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically) {
                                    RadioButton(selected = interval == key, onClick = choose)
                                    Spacer(Modifier.width(8.dp))
                                    Text(stringResource(label))
                                }
                            }
                    }
                }
            },
            confirmButton = { TextButton(onClick = ::submit) { Text(stringResource(R.string.settings_save)) } },
            dismissButton = { TextButton(onClick = ::close) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    if (confirmUnencrypted) {
        AlertDialog(
            onDismissRequest = { confirmUnencrypted = false },
            title = { Text(stringResource(R.string.settings_backup_unencrypted_title)) },
            text = { Text(stringResource(R.string.settings_backup_unencrypted_warning)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmUnencrypted = false
                    run(false) { vm.backupDatabaseUnencryptedResult() }
                }) { Text(stringResource(R.string.settings_backup_unencrypted_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmUnencrypted = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
    if (saving) BusyDialog(stringResource(R.string.settings_backup_saving))
}

/** A PIN entry field: digits, hidden. */
@Composable
internal fun PinField(value: String, label: Int, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
}

/** A dialog that cannot be dismissed, shown while work runs. */
@Composable
internal fun BusyDialog(text: String) {
    AlertDialog(onDismissRequest = {}, confirmButton = {}, text = { Text(text) })
}

/** "Folder/Sub" of a document tree URI, or the URI itself when it is not one. */
private fun displayPath(location: String): String =
    runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(location)).substringAfter(':').ifEmpty { null } }
        .getOrNull() ?: location

/** Tells where the backup was saved, or why it failed. */
private fun showBackupResultToast(context: Context, location: String, result: Repository.ExportResult, encrypted: Boolean) {
    val where = if (location.isBlank()) context.getString(R.string.settings_backup_location_default) else displayPath(location)
    val message = when (result) {
        is Repository.ExportResult.Success -> context.getString(
            if (encrypted) R.string.settings_backup_saved_location else R.string.settings_backup_saved_location_unencrypted, where)
        is Repository.ExportResult.Error -> context.getString(R.string.settings_import_failed, result.message)
    }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
