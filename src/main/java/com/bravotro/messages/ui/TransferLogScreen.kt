/*
 * The transfer log page (route "transfer-log"): every backup export and import with its time,
 * result, format and mode, newest first, with actions to copy the log as text and to clear it.
 */
package com.bravotro.messages.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.clearTransferLogAction
import com.bravotro.messages.data.TransferEntry
import com.bravotro.messages.data.TransferOperation
import com.bravotro.messages.dumpTransferLogEntries
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(ms))

/** The page as the app shows it: the view model's log, copied or cleared through its actions. */
@Composable
fun TransferLogRoute(vm: AppViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    TransferLogScreen(
        entries = vm.transferLog.value,
        onBack = onBack,
        onCopy = {
            scope.launch {
                val text = vm.dumpTransferLogEntries().joinToString("\n") {
                    "${time(it.timestampMs)} ${it.op} ${it.encryptionMode} ${it.conflictPolicy} " +
                        "${if (it.succeeded) "ok" else "failed"} ${it.messageCount} ${it.detail}"
                }
                context.getSystemService(ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.transfer_log_title), text))
            }
        },
        onClear = {
            scope.launch {
                vm.clearTransferLogAction()
                vm.refreshTransferLog()
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferLogScreen(entries: List<TransferEntry>, onBack: () -> Unit, onCopy: () -> Unit, onClear: () -> Unit = {}) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.transfer_log_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.icon_back))
                    }
                },
                actions = {
                    if (entries.isNotEmpty()) {
                        IconButton(onClick = onCopy) { Icon(Icons.Filled.ContentCopy, stringResource(R.string.icon_copy)) }
                        IconButton(onClick = onClear) { Icon(Icons.Filled.DeleteSweep, stringResource(R.string.transfer_log_clear)) }
                    }
                },
            )
        },
    ) { padding ->
        if (entries.isEmpty()) {
            TransferLogEmpty(Modifier.fillMaxSize().padding(padding))
        } else {
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(entries.asReversed()) { TransferEntryCard(it, Modifier.padding(horizontal = 16.dp)) }
            }
        }
    }
}

/** One export or import: its kind, detail, format and mode on the left, time and result on the right. */
@Composable
fun TransferEntryCard(entry: TransferEntry, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Card(modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp)) {
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TransferStatusIcon(entry.succeeded)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        stringResource(if (entry.op == TransferOperation.EXPORT) R.string.transfer_log_export else R.string.transfer_log_import),
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Spacer(Modifier.height(3.dp))
                Text(entry.detail, color = if (entry.succeeded) colors.onSurfaceVariant else colors.error,
                    style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.transfer_log_meta, entry.encryptionMode, entry.conflictPolicy),
                    color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(time(entry.timestampMs), color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(8.dp))
                if (entry.succeeded) {
                    TransferPill(stringResource(R.string.transfer_log_status_ok), colors.primaryContainer, colors.onPrimaryContainer)
                } else {
                    TransferPill(stringResource(R.string.transfer_log_status_failed), colors.errorContainer, colors.onErrorContainer)
                }
            }
        }
    }
}

@Composable
fun TransferStatusIcon(succeeded: Boolean) {
    Icon(
        if (succeeded) Icons.Filled.CheckCircle else Icons.Filled.Error,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = if (succeeded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
    )
}

@Composable
fun TransferPill(text: String, bg: Color, fg: Color) {
    Text(
        text,
        color = fg,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.background(bg, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

@Composable
fun TransferLogEmpty(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.transfer_log_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
