/*
 * Builds the advanced settings screen as one scrolling group of rows: some rows open other screens
 * through the navigation callbacks, some toggle flags on vm.settings, and some open dialogs hosted
 * by this composable. Local state flags decide which dialog is showing, and each dialog block at
 * the end of the function reads and clears its own flag. Settings mirrored into local state are
 * keyed on the settings revision, so they reload from vm.settings whenever that revision changes.
 * Small helpers build row subtitles and font names, and a separate confirmation dialog handles
 * permanent delete with a "don't show again" choice.
 */
package com.bravotro.messages.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.diagnosticsReport
import com.bravotro.messages.data.RetentionPolicy
import com.bravotro.messages.diagnostics.DiagnosticsDialog
import com.bravotro.messages.ui.theme.AppFonts

private const val DAYS_SPAM = "spam"
private const val DAYS_TRASH = "trash"

/** Advanced settings hub. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedSettingsScreen(
    vm: AppViewModel,
    onBack: () -> Unit,
    onOpenAccessibility: () -> Unit = {},
    onOpenNotifications: () -> Unit = {},
    onOpenAutoDelete: () -> Unit = {},
    onOpenLinks: () -> Unit = {},
    onOpenMmsCheck: () -> Unit = {},
    onOpenTransferLog: () -> Unit = {},
    scrollState: ScrollState = rememberScrollState(),
) {
    // Sends the system back gesture to the same onBack callback as the toolbar arrow, so both
    // exits behave the same way.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    // The revision is collected as Compose state and used as the key of the remember calls below,
    // so a new revision throws away the local copies and reads them again from vm.settings.
    val settingsRevision by vm.settings.revision.collectAsState()
    var hideLinks by remember(settingsRevision) {
        mutableStateOf(vm.settings.hideLinks)
    }
    var highlightLinks by remember(settingsRevision) {
        mutableStateOf(vm.settings.highlightLinks)
    }
    var linkWarning by remember(settingsRevision) {
        mutableStateOf(vm.settings.linkOpenWarningEnabled)
    }
    // Keeps a local copy so the switch can flip at once on tap; the row's change handler writes
    // both this copy and the stored setting.
    var emojiEnabled by remember(settingsRevision) {
        mutableStateOf(vm.settings.emojiButtonEnabled)
    }
    var sendSound by remember(settingsRevision) {
        mutableStateOf(vm.settings.sendSoundEnabled)
    }
    var receiveSound by remember(settingsRevision) {
        mutableStateOf(vm.settings.receiveSoundEnabled)
    }
    var permanentDelete by remember(settingsRevision) { mutableStateOf(vm.settings.permanentDelete) }
    var showPermanentDeleteDialog by remember { mutableStateOf(false) }
    var showRetentionDialog by remember { mutableStateOf(false) }
    var retentionTab by remember { mutableStateOf("") }
    var retentionOn by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionEnabled)
    }
    var retentionTrash by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionTrash)
    }
    var retentionKeyword by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionKeywordMessages)
    }
    var retentionBlocked by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionBlockedSenders)
    }
    var trashRetentionDays by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionTrashDays)
    }
    var spamRetentionDays by remember(settingsRevision) {
        mutableStateOf(vm.settings.retentionSpamDays)
    }
    // Set to true by the font row and back to false by the font dialog's buttons or by dismissing
    // it. Plain remember means a configuration change closes the dialog.
    var showFontDialog by remember { mutableStateOf(false) }
    // Kept with rememberSaveable, unlike the other dialog flags, so the keywords dialog stays open
    // across a configuration change or process recreation.
    var showKeywordsDialog by rememberSaveable { mutableStateOf(false) }
    // A null value hides the diagnostics dialog; any non-null string shows it with that text, and
    // dismissing the dialog sets it back to null.
    var diagnosticsReport by remember { mutableStateOf<String?>(null) }

    // The scaffold padding is applied before verticalScroll so the scrolling column starts below
    // the top bar, and the horizontal screen padding is applied inside the scroll area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_advanced_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.a11y_back),
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = SettingsLayout.SCREEN_PADDING),
        ) {
            Spacer(Modifier.height(SettingsLayout.TOP_GAP))

            // Every row passes a position: FIRST for the top row, LAST for the bottom row and
            // MIDDLE for the rest. Adding, removing or reordering rows means moving the FIRST and
            // LAST markers to match.
            SettingsGroup {
                SettingsRow(
                    title = stringResource(R.string.settings_link_behaviour_title),
                    subtitle = stringResource(R.string.settings_link_behaviour_subtitle),
                    onClick = onOpenLinks,
                    position = RowPosition.FIRST,
                )
                // Reads and writes vm.settings directly with no local copy, unlike the emoji
                // switch further down.
                SettingsRow(
                    title = stringResource(R.string.return_archived_reply),
                    checked = vm.settings.returnArchivedOnReply,
                    onCheckedChange = { vm.settings.returnArchivedOnReply = it },
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.long_text_mms),
                    checked = vm.settings.longTextMms,
                    onCheckedChange = { vm.settings.longTextMms = it },
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_advanced_permanent_delete),
                    subtitle = stringResource(R.string.settings_advanced_permanent_delete_desc),
                    checked = permanentDelete,
                    onCheckedChange = {
                        if (it) showPermanentDeleteDialog = true else vm.settings.permanentDelete = false
                        permanentDelete = false
                    },
                    position = RowPosition.MIDDLE,
                )
                // The change handler comes from rememberScreenUnknownSenders, built from
                // vm.settings, rather than from an inline setter like the rows around it.
                SettingsRow(
                    title = stringResource(R.string.screen_unknown_senders),
                    subtitle = stringResource(R.string.screen_unknown_senders_summary),
                    checked = vm.settings.screenUnknownSenders,
                    onCheckedChange = rememberScreenUnknownSenders(vm.settings),
                    position = RowPosition.MIDDLE,
                )
                // The subtitle is built from the current keyword set by blockedKeywordsSubtitle
                // below, so it reads "none" or shows a count.
                SettingsRow(
                    title = stringResource(R.string.keywords_title),
                    subtitle = blockedKeywordsSubtitle(vm.settings.blockedKeywords),
                    onClick = { showKeywordsDialog = true },
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_notif_title),
                    subtitle = stringResource(R.string.settings_notif_subtitle),
                    onClick = onOpenNotifications,
                    position = RowPosition.MIDDLE,
                )
                // The subtitle shows the name of the saved font. Tapping the row only opens the
                // picker; the font changes when the picker's OK button is pressed.
                SettingsRow(
                    title = stringResource(R.string.settings_font_title),
                    subtitle = fontLabel(vm.fontFamily),
                    onClick = { showFontDialog = true },
                    position = RowPosition.MIDDLE,
                )
                // Updates the local copy first so the switch redraws at once, then saves the value
                // on vm.settings.
                SettingsRow(
                    title = stringResource(R.string.settings_advanced_emoji_button),
                    checked = emojiEnabled,
                    onCheckedChange = {
                        emojiEnabled = it
                        vm.settings.emojiButtonEnabled = it
                    },
                    position = RowPosition.MIDDLE,
                )
                // The switch goes through vm.setA11yEnabled instead of writing a setting field,
                // and the options row below depends on the same flag.
                SettingsRow(
                    title = stringResource(R.string.settings_accessibility_title),
                    checked = vm.a11y.enabled,
                    onCheckedChange = { vm.setA11yEnabled(it) },
                    position = RowPosition.MIDDLE,
                )
                // The options row exists only while accessibility is on. The row count changes,
                // but the row stays MIDDLE because the diagnostics row is always LAST.
                if (vm.a11y.enabled) {
                    SettingsRow(
                        title = stringResource(R.string.accessibility_options_title),
                        onClick = onOpenAccessibility,
                        position = RowPosition.MIDDLE,
                    )
                }
                SettingsRow(
                    title = stringResource(R.string.settings_retention_title),
                    subtitle = stringResource(R.string.settings_retention_subtitle),
                    onClick = onOpenAutoDelete,
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.mms_check_title),
                    subtitle = stringResource(R.string.mms_check_subtitle),
                    onClick = onOpenMmsCheck,
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_new_ui_title),
                    subtitle = stringResource(R.string.settings_new_ui_subtitle),
                    checked = vm.settings.useNewUi,
                    onCheckedChange = { vm.settings.useNewUi = it },
                    position = RowPosition.MIDDLE,
                )
                // The log is refreshed before navigating, so the transfer log screen opens after
                // the refresh has been requested rather than showing whatever was loaded before.
                SettingsRow(
                    title = stringResource(R.string.transfer_log_title),
                    subtitle = transferLogSubtitle(vm),
                    onClick = {
                        vm.refreshTransferLog()
                        onOpenTransferLog()
                    },
                    position = RowPosition.MIDDLE,
                )
                // vm.diagnosticsReport delivers the report through a callback. Storing it in
                // diagnosticsReport makes the dialog block at the end of this function show it.
                SettingsRow(
                    title = stringResource(R.string.diagnostics_title),
                    onClick = { vm.diagnosticsReport { diagnosticsReport = it } },
                    position = RowPosition.LAST,
                )
            }

            Spacer(Modifier.height(SettingsLayout.GROUP_GAP))
        }
    }

    if (showPermanentDeleteDialog) {
        PermanentDeleteConfirmDialog(
            onConfirm = {
                vm.settings.permanentDelete = true
                permanentDelete = true
                showPermanentDeleteDialog = false
            },
            onDismiss = { showPermanentDeleteDialog = false },
        )
    }
    if (showRetentionDialog) {
        val editingTrash = retentionTab == DAYS_TRASH
        val currentDays = if (editingTrash) trashRetentionDays else spamRetentionDays
        AlertDialog(
            onDismissRequest = { showRetentionDialog = false },
            confirmButton = {
                TextButton(onClick = { showRetentionDialog = false }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(stringResource(R.string.settings_retention_title)) },
            text = {
                Column {
                    Text(
                        stringResource(R.string.settings_choose_retention),
                        modifier = Modifier.padding(bottom = 8.dp),
                    )
                    RetentionPolicy.DAY_OPTIONS.forEach { days ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    if (editingTrash) {
                                        trashRetentionDays = days
                                        vm.settings.retentionTrashDays = days
                                    } else {
                                        spamRetentionDays = days
                                        vm.settings.retentionSpamDays = days
                                    }
                                    showRetentionDialog = false
                                }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(
                                selected = currentDays == days,
                                onClick = {
                                    if (editingTrash) {
                                        trashRetentionDays = days
                                        vm.settings.retentionTrashDays = days
                                    } else {
                                        spamRetentionDays = days
                                        vm.settings.retentionSpamDays = days
                                    }
                                    showRetentionDialog = false
                                },
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(R.string.settings_retention_days, days))
                        }
                    }
                }
            },
        )
    }

    // Opened only from the font row. OK saves the chosen font to vm.fontFamily, while Cancel and
    // dismissing the dialog close it and save nothing.
    if (showFontDialog) {
        // Holds the choice that has not been saved yet. It is remembered inside the if, so it
        // leaves composition when the dialog closes and starts again from the saved font the next
        // time it opens.
        var pending by remember { mutableStateOf(vm.fontFamily) }
        AlertDialog(
            onDismissRequest = { showFontDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.fontFamily = pending
                    showFontDialog = false
                }) {
                    Text(stringResource(R.string.settings_advanced_ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showFontDialog = false }) {
                    Text(stringResource(R.string.settings_advanced_cancel))
                }
            },
            title = { Text(stringResource(R.string.settings_font_title)) },
            text = {
                Column {
                    // Lists one radio row per key in AppFonts.options. Tapping either the row or
                    // its radio button only changes pending, which moves the selection.
                    AppFonts.options.forEach { key ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { pending = key }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(
                                selected = pending == key,
                                onClick = { pending = key },
                            )
                            Spacer(Modifier.width(8.dp))
                            // Each key is shown by name through fontLabel, so a key that fontLabel
                            // does not map appears as the system font.
                            Text(fontLabel(key))
                        }
                    }
                }
            },
        )
    }

    if (showKeywordsDialog) {
        // The keyword set is sorted into a list on every recomposition, so the dialog shows the
        // keywords in alphabetical order whatever order the set holds them in. Adding, removing
        // and bulk import are passed straight to the view model.
        BlockedKeywordsDialog(
            keywords = vm.settings.blockedKeywords.sorted(),
            onAdd = { vm.addBlockedKeyword(it) },
            onRemove = { vm.removeBlockedKeyword(it) },
            onImportBulk = vm::importBlockedKeywords,
            onDismiss = { showKeywordsDialog = false },
        )
    }

    // Shown only while a report string is held. Copy puts the report on the clipboard as plain
    // text with a label from resources, and Dismiss clears the report, which removes the dialog.
    diagnosticsReport?.let { report ->
        DiagnosticsDialog(
            report = report,
            onCopy = {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.diagnostics_clip_label),
                        report,
                    ),
                )
            },
            onDismiss = { diagnosticsReport = null },
        )
    }
}

/**
 * Shows the detail of the last transfer log entry, or the default subtitle when the log is empty.
 * For example, a log whose final entry has detail "Sent 3 of 3" shows exactly that text under the
 * row.
 */
@Composable
fun transferLogSubtitle(vm: AppViewModel): String {
    // Reads the current value of the transfer log once, so the subtitle is taken from the list as
    // it stands when this row recomposes.
    val latest = vm.transferLog.value.lastOrNull()
    return if (latest == null) stringResource(R.string.transfer_log_subtitle) else latest.detail
}

/**
 * Picks the subtitle from the size of the keyword set: an empty set gives the "none" string, and a
 * set of three keywords formats the count string with 3.
 */
@Composable
private fun blockedKeywordsSubtitle(keywords: Set<String>): String = if (keywords.isEmpty()) {
    stringResource(R.string.keywords_subtitle_none)
} else {
    stringResource(R.string.keywords_subtitle_count, keywords.size)
}

/**
 * Turns a stored font key into its display name. Only the four listed keys have their own strings,
 * so any other key, including an empty one, gets the system font label.
 */
@Composable
private fun fontLabel(key: String): String = when (key) {
    "figtree" -> stringResource(R.string.font_figtree)
    "poppins" -> stringResource(R.string.font_poppins)
    "inter" -> stringResource(R.string.font_inter)
    "dm_sans" -> stringResource(R.string.font_dm_sans)
    else -> stringResource(R.string.font_system)
}

/** Permanent-delete confirmation with a "don't show again" option. */
@Composable
fun PermanentDeleteConfirmDialog(
    onConfirm: (dontShowAgain: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts unchecked each time the dialog enters composition. Plain remember means the choice is
    // lost if the dialog is recreated.
    var dontShowAgain by remember { mutableStateOf(false) }
    // The only result is the checkbox state passed to onConfirm when OK is pressed. Cancel and
    // dismissing outside the dialog both call onDismiss, which gets no argument, so the checkbox
    // choice is dropped on those paths.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
        title = { Text(stringResource(R.string.settings_advanced_permanent_delete_on)) },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.settings_advanced_permanent_delete_on))
                Spacer(Modifier.height(4.dp))
                // The whole row is clickable and flips the flag, so tapping the label text toggles
                // the box just as tapping the checkbox does.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth().clickable { dontShowAgain = !dontShowAgain },
                ) {
                    // The checkbox writes the value it reports rather than inverting, so a tap on
                    // it and a tap on the row always agree.
                    Checkbox(checked = dontShowAgain, onCheckedChange = { dontShowAgain = it })
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(R.string.settings_advanced_warning))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(dontShowAgain) }) {
                Text(stringResource(R.string.settings_advanced_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.settings_advanced_cancel))
            }
        },
    )
}
