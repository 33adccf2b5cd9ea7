/*
 * Offers the crash reports stored on the device when the app starts: save them to Downloads, copy
 * them as text, or delete them. The dialog's only state is a report count read once, and setting
 * it to zero hides the dialog. Save and Copy leave the dialog open, and only Delete removes the
 * files.
 */
package com.bravotro.messages.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.copyCrashReportsText
import com.bravotro.messages.crash.CrashReportStore
import com.bravotro.messages.exportCrashReports
import kotlinx.coroutines.launch

/** Shown at start while crash reports are stored: export them to Downloads, copy their text, or delete them. */
@Composable
fun CrashReportDialog(vm: AppViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The count is read once, when the dialog enters composition. Dismissing sets it to zero
    // without deleting anything, so the same reports are offered again the next time this
    // composable is composed anew.
    var count by remember { mutableIntStateOf(CrashReportStore.reports(context).size) }
    if (count == 0) return
    AlertDialog(
        onDismissRequest = { count = 0 },
        title = { Text(stringResource(R.string.crash_report_title)) },
        text = { Text(stringResource(if (count > 1) R.string.crash_report_message_many else R.string.crash_report_message)) },
        confirmButton = {
            TextButton(onClick = {
                vm.exportCrashReports { if (it) Toast.makeText(context, R.string.crash_report_saved, Toast.LENGTH_SHORT).show() }
            }) { Text(stringResource(R.string.crash_report_export)) }
            TextButton(onClick = {
                scope.launch {
                    // If no clipboard service is returned, nothing is copied and no error shows.
                    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                        ClipData.newPlainText(context.getString(R.string.crash_report_clip_label), vm.copyCrashReportsText()))
                }
            }) { Text(stringResource(R.string.crash_report_copy)) }
        },
        dismissButton = {
            TextButton(onClick = {
                CrashReportStore.reports(context).forEach { it.delete() }
                count = 0
            }) { Text(stringResource(R.string.crash_report_delete)) }
        },
    )
}
