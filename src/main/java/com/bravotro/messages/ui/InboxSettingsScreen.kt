/*
 * Renders the inbox settings page as a scrolling column of switch rows and picker rows, plus two
 * dialogs that open on demand. Each switch keeps a local Compose copy of a value read from
 * vm.settings, keyed on the settings revision so the copy reloads whenever that revision changes.
 * Every change writes both the local copy and the setting. Picker rows only record which dialog is
 * open. SwipeActionDialog reports a choice back through onPick, and BlockedNumbersDialog lists the
 * view model's blocked numbers and passes import and unblock requests back to it.
 */
package com.bravotro.messages.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.data.BlockedNumber
import com.bravotro.messages.data.BlockedNumberTransfer
import com.bravotro.messages.data.PhoneNumberUtils
import com.bravotro.messages.data.SwipeAction

/**
 * scrollState defaults to a remembered state, but a caller may pass its own to control or keep the
 * scroll position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InboxSettingsScreen(
    vm: AppViewModel,
    onBack: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    val context = LocalContext.current
    // When revision emits a new value, every remember(revision) block below is rebuilt from
    // vm.settings, so settings changed elsewhere replace the local copies. Between revisions, the
    // local copy is what drives recomposition here.
    val revision by vm.settings.revision.collectAsState()
    var archiving by remember(revision) { mutableStateOf(vm.settings.archivingEnabled) }
    var pinned by remember(revision) { mutableStateOf(vm.settings.pinnedEnabled) }
    var leftAction by remember(revision) { mutableStateOf(vm.settings.swipeLeftAction) }
    var rightAction by remember(revision) { mutableStateOf(vm.settings.swipeRightAction) }
    // Null means no swipe dialog is open. This and showBlocked are not keyed on revision, so an
    // open dialog stays open when the settings reload.
    var pickingDirection by remember { mutableStateOf<SwipeDirection?>(null) }
    var unreadAtTop by remember(revision) { mutableStateOf(vm.settings.unreadAtTopEnabled) }
    var forwarding by remember(revision) { mutableStateOf(vm.settings.forwardingEnabled) }
    var showBlocked by remember { mutableStateOf(false) }
    var delayed by remember(revision) { mutableStateOf(vm.settings.delayedSendingEnabled) }
    val delaySeconds = remember(revision) { vm.settings.delaySeconds }
    var showDelay by remember { mutableStateOf(false) }
    // remember(vm) keeps one flow instance across recompositions so collectAsState does not
    // resubscribe each time. Until the first emission the list is empty, so the row briefly
    // reports zero blocked numbers.
    val blockedNumbers by remember(vm) { vm.blockedNumbers() }.collectAsState(emptyList())

    // System back goes to the same onBack as the toolbar arrow.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Rounded.ArrowBack,
                            contentDescription = stringResource(R.string.back),
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = SettingsLayout.SCREEN_PADDING),
        ) {
            // Only the top gap is added here; the rows inside SettingsGroup get their shape from
            // the FIRST, MIDDLE and LAST positions.
            Spacer(Modifier.height(SettingsLayout.TOP_GAP))
            SettingsGroup {
                SettingsRow(
                    title = stringResource(R.string.settings_archiving_title),
                    checked = archiving,
                    onCheckedChange = {
                        archiving = it
                        vm.settings.archivingEnabled = it
                    },
                    position = RowPosition.FIRST,
                )
                // Switching pins off also calls vm.unpinAll(). Switching them back on does nothing
                // further, so earlier pins are not restored.
                SettingsRow(
                    title = stringResource(R.string.settings_pinned_title),
                    checked = pinned,
                    onCheckedChange = {
                        pinned = it
                        vm.settings.pinnedEnabled = it
                        if (!it) vm.unpinAll()
                    },
                    position = RowPosition.MIDDLE,
                )
                // Tapping only sets pickingDirection to LEFT, which opens SwipeActionDialog at the
                // end of this function. The leading preview and the value label both follow
                // leftAction.
                SettingsRow(
                    title = stringResource(R.string.swipe_left_title),
                    value = stringResource(leftAction.labelRes()),
                    onClick = { pickingDirection = SwipeDirection.LEFT },
                    position = RowPosition.MIDDLE,
                    leadingContent = { SwipeActionPreview(SwipeDirection.LEFT, leftAction) },
                    trailingContent = { ChangeAffordance() },
                )
                SettingsRow(
                    title = stringResource(R.string.swipe_right_title),
                    value = stringResource(rightAction.labelRes()),
                    onClick = { pickingDirection = SwipeDirection.RIGHT },
                    position = RowPosition.MIDDLE,
                    leadingContent = { SwipeActionPreview(SwipeDirection.RIGHT, rightAction) },
                    trailingContent = { ChangeAffordance() },
                )
                SettingsRow(
                    title = stringResource(R.string.settings_unread_top_title),
                    checked = unreadAtTop,
                    onCheckedChange = {
                        unreadAtTop = it
                        vm.settings.unreadAtTopEnabled = it
                    },
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_forwarding_title),
                    checked = forwarding,
                    onCheckedChange = {
                        forwarding = it
                        vm.settings.forwardingEnabled = it
                    },
                    position = RowPosition.MIDDLE,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_delayed_title),
                    subtitle = stringResource(R.string.settings_delayed_subtitle),
                    checked = delayed,
                    onCheckedChange = {
                        delayed = it
                        vm.settings.delayedSendingEnabled = it
                    },
                    position = RowPosition.MIDDLE,
                )
                // The delay is offered only while delayed sending is on; its dialog is below.
                if (delayed) {
                    SettingsRow(
                        title = stringResource(R.string.settings_delay_secs_title),
                        subtitle = stringResource(R.string.settings_delay_secs_subtitle),
                        value = stringResource(R.string.settings_delay_with_value, delaySeconds),
                        onClick = { showDelay = true },
                        position = RowPosition.MIDDLE,
                    )
                }
                // blockedNumbers.size fills the format argument of the count string, so three
                // blocked numbers pass 3. The string is read through the composition's
                // LocalContext.
                SettingsRow(
                    title = stringResource(R.string.settings_blocking_title),
                    value =
                        context.getString(
                            R.string.settings_blocked_numbers_count,
                            blockedNumbers.size,
                        ),
                    onClick = { showBlocked = true },
                    position = RowPosition.LAST,
                )
            }
        }
    }
    // Both dialogs are emitted after the Scaffold rather than inside it. Closing the blocked list
    // only clears showBlocked.
    if (showBlocked) {
        BlockedNumbersDialog(
            blockedNumbers = blockedNumbers,
            onImport = vm::importBlockedNumbers,
            onUnblock = vm::unblockNumber,
            onDismiss = { showBlocked = false },
        )
    }
    // Picking one of the offered delays stores it and closes the dialog.
    if (showDelay) {
        AlertDialog(
            onDismissRequest = { showDelay = false },
            confirmButton = {
                TextButton(onClick = { showDelay = false }) { Text(stringResource(R.string.done)) }
            },
            title = { Text(stringResource(R.string.settings_choose_delay)) },
            text = {
                Column {
                    listOf(1, 3, 5, 10, 30).forEach { seconds ->
                        Row(
                            Modifier.fillMaxWidth().heightIn(min = 48.dp).selectable(
                                selected = delaySeconds == seconds,
                                onClick = { vm.settings.delaySeconds = seconds; showDelay = false },
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = delaySeconds == seconds, onClick = null)
                            Text(stringResource(R.string.settings_delay_with_value, seconds), Modifier.padding(start = 8.dp))
                        }
                    }
                }
            },
        )
    }
    // The dialog shows only while a direction is set. current picks that side's action so the
    // matching radio starts selected.
    pickingDirection?.let { direction ->
        val current = if (direction == SwipeDirection.LEFT) leftAction else rightAction
        SwipeActionDialog(
            current = current,
            onPick = { action ->
                if (direction == SwipeDirection.LEFT) {
                    // Both the local copy and the stored setting are updated before
                    // pickingDirection is cleared, which closes the dialog. onDismiss closes it
                    // with no change.
                    leftAction = action
                    vm.settings.swipeLeftAction = action
                } else {
                    rightAction = action
                    vm.settings.swipeRightAction = action
                }
                pickingDirection = null
            },
            onDismiss = { pickingDirection = null },
        )
    }
}

/**
 * Bold label in the variant text colour, placed as trailing content on the swipe picker rows.
 */
@Composable
fun ChangeAffordance() {
    Text(
        text = stringResource(R.string.settings_swipe_actions_change),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The dialog holds no list of its own. Unblocking only calls onUnblock, and a row disappears once
 * the caller passes in a list without that number.
 */
@Composable
fun BlockedNumbersDialog(
    blockedNumbers: List<BlockedNumber>,
    onImport: suspend (List<String>) -> Int,
    onUnblock: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button only dismisses, because imports and unblocks have already been passed on
    // when they were triggered.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.done))
            }
        },
        title = { Text(stringResource(R.string.settings_blocking_title)) },
        text = {
            Column {
                // Recomputed only when blockedNumbers changes. The numbers are reduced to plain
                // strings and exported together with the region that PhoneNumberUtils.region()
                // returns at that moment.
                val entries =
                    remember(blockedNumbers) {
                        BlockedNumberTransfer.exportEntries(
                            numbers = blockedNumbers.map { it.number },
                            region = PhoneNumberUtils.region(),
                        )
                    }
                // Receives the precomputed export entries, a base file name,
                // BlockedNumberTransfer::read as the parser and the suspend onImport, which
                // returns an Int. It also receives the string resources for the import-success,
                // export-success and failure messages.
                BlockedListFileActions(
                    values = entries,
                    fileName = "blocked-numbers",
                    read = BlockedNumberTransfer::read,
                    onImport = onImport,
                    added = R.string.number_file_added,
                    saved = R.string.number_file_saved,
                    failed = R.string.number_file_failed,
                )
                // An empty list shows a placeholder text instead of the lazy list, though the file
                // actions above are still offered.
                if (blockedNumbers.isEmpty()) {
                    Text(
                        text = stringResource(R.string.settings_blocked_numbers_none),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // The list height is capped at 300dp so a long block list scrolls inside the
                    // dialog instead of growing it.
                    LazyColumn(modifier = Modifier.heightIn(max = 300.dp)) {
                        // Rows are keyed by id, so a row keeps its identity when an earlier number
                        // is unblocked and the indices shift.
                        items(blockedNumbers.size, key = { blockedNumbers[it].id }) { index ->
                            val blocked = blockedNumbers[index]
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) gives the formatted number all the remaining width,
                                // which keeps the Unblock button at the row's end.
                                Text(
                                    text = formatPhoneNumber(blocked.number),
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                                TextButton(onClick = { onUnblock(blocked.number) }) {
                                    Text(stringResource(R.string.settings_blocking_unblock))
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * One radio row is shown per SwipeAction entry, in declaration order. Tapping a row calls onPick
 * at once, and the Done button only dismisses.
 */
@Composable
fun SwipeActionDialog(
    current: SwipeAction,
    onPick: (SwipeAction) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.done))
            }
        },
        text = {
            Column {
                // The whole row is selectable, which gives it click handling and the selected
                // state. It has a minimum height of 48dp.
                SwipeAction.entries.forEach { action ->
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = current == action,
                                    onClick = { onPick(action) },
                                ).heightIn(min = 48.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so only the row's selectable modifier handles taps and
                        // a click is never handled twice.
                        RadioButton(
                            selected = current == action,
                            onClick = null,
                        )
                        Text(
                            text = stringResource(action.labelRes()),
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                }
            }
        },
    )
}
