/*
 * The settings hub (route "settings"): one group of rows, notifications first and about last, as
 * the decompiled settings list orders them. Rows that open a page call onOpen with its route; the
 * theme row picks vm.themeMode in a dialog; mark-all-read asks first; privacy mode also keeps the
 * window out of screenshots; the app lock changes only after the device owner is verified.
 * Backup and import open their dialogs (BackupDialogs, ImportDialogs).
 */
package com.bravotro.messages.ui

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R

/** The theme keys in the order the theme dialog lists them, with their labels. */
private val THEMES = listOf(
    "light" to R.string.settings_theme_light,
    "dark" to R.string.settings_theme_dark,
    "system" to R.string.settings_theme_system,
    "amoled" to R.string.settings_theme_amoled,
    "dynamic" to R.string.settings_theme_dynamic,
)

/** The rows of the hub that only open another route. */
private val PAGES = mapOf(
    "notif-settings" to SettingsOption(R.string.settings_notif_title, R.string.settings_notif_subtitle, "notif-settings"),
    "inbox" to SettingsOption(R.string.settings_inbox_title, 0, "inbox"),
    "scheduled" to SettingsOption(R.string.settings_scheduled_title, R.string.settings_scheduled_subtitle, "scheduled"),
    "trash" to SettingsOption(R.string.settings_trash_title, R.string.settings_trash_subtitle, "trash"),
    "spam" to SettingsOption(R.string.conversations_spam_blocked, R.string.settings_spam_blocked_subtitle, "spam"),
    "advanced" to SettingsOption(R.string.settings_advanced_title, R.string.settings_advanced_subtitle, "advanced"),
)

/**
 * Stored flags are read from vm.settings into local state keyed on vm.settings.revision, so every
 * new revision value re-reads them. The dialog flags below are not keyed and survive revision
 * changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(vm: AppViewModel, onBack: () -> Unit, onOpen: (String) -> Unit, scrollState: ScrollState) {
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    // collectAsState with no initial value means revision is a StateFlow. Only its changes matter
    // here, as the key for the remembered copies of stored settings.
    val revision by vm.settings.revision.collectAsState()
    // Starts as an empty list until the flow emits. Mark-all-read confirmed before then passes an
    // empty list to markInboxRead.
    val conversations by vm.conversations.collectAsState(initial = emptyList())
    // The local copy lets the switch move at once on a tap. A new revision throws it away and
    // reads privacyMode again.
    var privacy by remember(revision) { mutableStateOf(vm.settings.privacyMode) }
    var appLock by remember(revision) { mutableStateOf(vm.settings.appLockEnabled) }
    // These dialog flags are not keyed on revision, so a settings change while a dialog is open
    // does not close it.
    var showTheme by remember { mutableStateOf(false) }
    var confirmMarkRead by remember { mutableStateOf(false) }
    var lockNotAvailable by remember { mutableStateOf(false) }
    // Kept as MutableState objects rather than delegated vars because they are handed to
    // BackupDialogs and ImportDialogs, which read and clear the same state.
    val backupOpen = remember { mutableStateOf(false) }
    val importOpen = remember { mutableStateOf(false) }

    // A hub row that only navigates, built from PAGES. The route must be a key of PAGES: getValue
    // throws NoSuchElementException for any other. A card of 0 means no subtitle, as for "inbox".
    @Composable
    fun Page(route: String, position: RowPosition = RowPosition.MIDDLE) {
        val option = PAGES.getValue(route)
        SettingsRow(
            title = stringResource(option.rowRes),
            subtitle = if (option.card != 0) stringResource(option.card) else null,
            onClick = { onOpen(option.route) },
            position = position,
        )
    }

    // The scroll position lives in the caller's scrollState, so it is kept across visits to this
    // route as long as the caller keeps that object.
    SettingsPage(stringResource(R.string.ba_settings_title), onBack, scrollState) {
        SettingsGroup {
            // This row and About are the only ones with end positions (FIRST and LAST). A row
            // added at either end of the group must take over that position.
            Page("notif-settings", RowPosition.FIRST)
            // Unlike privacy there is no local var here. The switch shows the remembered value
            // until revision changes, so it moves after a tap only if the write produces a new
            // revision.
            SettingsRow(
                title = stringResource(R.string.settings_delivery_reports_title),
                subtitle = stringResource(R.string.settings_delivery_reports_subtitle),
                checked = remember(revision) { vm.settings.deliveryReportsEnabled },
                onCheckedChange = { vm.settings.deliveryReportsEnabled = it },
                position = RowPosition.MIDDLE,
            )
            // This row does nothing by itself; it raises confirmMarkRead and the dialog near the
            // end does the work.
            SettingsRow(
                title = stringResource(R.string.settings_mark_read_title),
                subtitle = stringResource(R.string.settings_mark_read_subtitle),
                onClick = { confirmMarkRead = true },
                position = RowPosition.MIDDLE,
            )
            // An unknown vm.themeMode key, or one not in THEMES, falls back to the System label.
            // No error is shown.
            SettingsRow(
                title = stringResource(R.string.settings_theme_title),
                value = stringResource(THEMES.firstOrNull { it.first == vm.themeMode }?.second ?: R.string.settings_theme_system),
                onClick = { showTheme = true },
                position = RowPosition.MIDDLE,
            )
            // Draws its own MIDDLE row and its own SIM dialog, holding its own state.
            SimForSendingRow(vm)
            Page("inbox")
            Page("scheduled")
            // The local state is set first so the switch flips at once. Then the stored value is
            // written, then the window flag.
            SettingsRow(
                title = stringResource(R.string.settings_privacy_title),
                subtitle = stringResource(R.string.settings_privacy_subtitle),
                checked = privacy,
                onCheckedChange = {
                    privacy = it
                    vm.settings.privacyMode = it
                    (context as? Activity)?.window?.run {
                        // If LocalContext is not itself an Activity, the cast gives null. Then
                        // only the stored setting changes and the window flag is left as it was.
                        if (it) addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        else clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                },
                position = RowPosition.MIDDLE,
            )
            // A tap changes nothing at once. wanted is the requested value, and the switch stays
            // put until verification answers.
            SettingsRow(
                title = stringResource(R.string.settings_applock_title),
                subtitle = stringResource(R.string.settings_applock_subtitle),
                checked = appLock,
                onCheckedChange = { wanted ->
                    verifyForAppLockChange(context) { verdict ->
                        when (verdict) {
                            // Only a verified owner changes both the switch and the stored flag.
                            AppLockVerdict.Verified -> {
                                appLock = wanted
                                vm.settings.appLockEnabled = wanted
                            }
                            // No screen lock is set up, so the dialog at the end explains that one
                            // is needed. The switch keeps its old value.
                            AppLockVerdict.NoScreenLock -> lockNotAvailable = true
                            // Rejected leaves everything as it was, so the switch simply never
                            // moved.
                            AppLockVerdict.Rejected -> Unit
                        }
                    }
                },
                position = RowPosition.MIDDLE,
            )
            Page("trash")
            Page("spam")
            // Backup is not offered while privacy mode is on.
            SettingsRow(
                title = stringResource(R.string.settings_backup_title),
                subtitle = if (privacy) stringResource(R.string.settings_backup_privacy_disabled) else null,
                onClick = if (privacy) null else ({ backupOpen.value = true }),
                position = RowPosition.MIDDLE,
            )
            // Import has no privacy check, unlike the backup row above it.
            SettingsRow(
                title = stringResource(R.string.settings_import_title),
                subtitle = stringResource(R.string.settings_import_subtitle),
                onClick = { importOpen.value = true },
                position = RowPosition.MIDDLE,
            )
            Page("advanced")
            // remember with no key computes the version string once for as long as this screen
            // stays composed.
            SettingsRow(
                title = stringResource(R.string.settings_about_title),
                subtitle = remember { appVersion(context) },
                onClick = { onOpen("about") },
                position = RowPosition.LAST,
            )
        }
        // Adds the group gap after the single group, at the bottom of the page.
        Spacer(Modifier.height(SettingsLayout.GROUP_GAP))
    }

    // Both dialog hosts are always composed and decide from their MutableState whether to show
    // anything.
    BackupDialogs(vm, backupOpen)
    ImportDialogs(vm, importOpen)
    // A tap on an option writes vm.themeMode and closes the dialog in one step. The lone button
    // only cancels.
    if (showTheme) {
        AlertDialog(
            onDismissRequest = { showTheme = false },
            confirmButton = {
                TextButton(onClick = { showTheme = false }) { Text(stringResource(R.string.action_cancel)) }
            },
            title = { Text(stringResource(R.string.settings_choose_theme)) },
            text = {
                Column {
                    THEMES.forEach { (key, label) ->
                        Row(
                            Modifier.fillMaxWidth().clickable { vm.themeMode = key; showTheme = false }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = vm.themeMode == key, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(label))
                        }
                    }
                }
            },
        )
    }
    // The filter runs at the moment of the tap, so only conversations with unreadCount above zero
    // in the latest emitted list are passed.
    if (confirmMarkRead) {
        AlertDialog(
            onDismissRequest = { confirmMarkRead = false },
            title = { Text(stringResource(R.string.settings_mark_read_title)) },
            text = { Text(stringResource(R.string.settings_mark_read_subtitle)) },
            confirmButton = {
                TextButton(onClick = {
                    vm.markInboxRead(conversations.filter { it.unreadCount > 0 })
                    confirmMarkRead = false
                }) { Text(stringResource(R.string.settings_mark_read)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmMarkRead = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
    // Shown only after a NoScreenLock verdict. It just acknowledges the message and changes no
    // setting.
    if (lockNotAvailable) {
        AlertDialog(
            onDismissRequest = { lockNotAvailable = false },
            text = { Text(stringResource(R.string.lock_setup_needed)) },
            confirmButton = {
                TextButton(onClick = { lockNotAvailable = false }) { Text(stringResource(R.string.lock_got_it)) }
            },
        )
    }
}

/** "Version name (code)" of the installed app. */
fun appVersion(context: android.content.Context): String {
    // Flags 0 asks for the basic PackageInfo of this app's own package.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // versionName can be null, so an empty name is passed instead. longVersionCode is the 64-bit
    // version code, available from API 28.
    return context.getString(R.string.settings_about_version, info.versionName ?: "", info.longVersionCode)
}
