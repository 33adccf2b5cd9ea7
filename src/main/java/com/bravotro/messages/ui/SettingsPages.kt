/*
 * The small settings pages that advanced settings opens: accessibility options, notifications,
 * links and auto-delete, plus the titled page they share. Every switch and choice writes its
 * stored setting at once (the view model's a11y setters or SettingsStore); copies kept for
 * drawing are keyed on the settings revision, so they reload when a setting changes elsewhere.
 */
package com.bravotro.messages.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R

/** A settings page: a top bar with [title] and Back, and a scrolling column of [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsPage(
    title: String,
    onBack: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The system back gesture calls the same onBack as the arrow in the top bar.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(scrollState)
                .padding(horizontal = SettingsLayout.SCREEN_PADDING),
        ) {
            // content runs in a single scrolling column below this gap. A caller can hoist
            // scrollState to keep or control the scroll position.
            Spacer(Modifier.height(SettingsLayout.TOP_GAP))
            content()
        }
    }
}

/** The muted note under a group. */
@Composable
fun SettingsFooter(text: String) {
    // The start padding lines the note up with the group above it, and the top and bottom gaps set
    // it apart from the neighbouring groups.
    Text(
        text,
        Modifier.padding(
            start = SettingsLayout.FOOTER_HORIZONTAL_PADDING,
            top = SettingsLayout.FOOTER_TOP_GAP,
            bottom = SettingsLayout.FOOTER_BOTTOM_GAP,
        ),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** The font sizes offered, in percent, with their labels. */
private val FONT_SIZES = listOf(
    85 to R.string.a11y_font_85,
    100 to R.string.a11y_font_100,
    115 to R.string.a11y_font_115,
    130 to R.string.a11y_font_130,
)

/** Route "accessibility": the options the theme applies while accessibility is on. */
@Composable
fun AccessibilitySettingsScreen(vm: AppViewModel, onBack: () -> Unit) {
    // The options are read from the view model on each recomposition. This page does not use the
    // revision key the other pages use.
    val a11y = vm.a11y
    // Opens the font-size dialog while true.
    var pickFontSize by remember { mutableStateOf(false) }
    SettingsPage(stringResource(R.string.accessibility_title), onBack) {
        SettingsGroup {
            // A11Y_OPTION_ROWS gives the order of the rows and each row's place in the group.
            A11Y_OPTION_ROWS.forEach { (option, position) ->
                when (option) {
                    // Shows the label of the matching size. A percentage that matches none of the
                    // offered sizes is shown as a number, for example "120%".
                    A11yOption.FONT_SIZE -> SettingsRow(
                        title = stringResource(R.string.a11y_font_size_title),
                        subtitle = stringResource(R.string.a11y_font_size_desc),
                        value = FONT_SIZES.firstOrNull { it.first == a11y.fontScalePct }?.let { stringResource(it.second) }
                            ?: "${a11y.fontScalePct}%",
                        onClick = { pickFontSize = true },
                        position = position,
                    )
                    // Each switch writes straight through the view model's setter. There is no
                    // local copy to keep in step.
                    A11yOption.BOLD -> SettingsRow(
                        title = stringResource(R.string.a11y_bold_title),
                        subtitle = stringResource(R.string.a11y_bold_desc),
                        checked = a11y.bold, onCheckedChange = vm::setA11yBold, position = position,
                    )
                    A11yOption.HIGH_CONTRAST -> SettingsRow(
                        title = stringResource(R.string.a11y_high_contrast_title),
                        subtitle = stringResource(R.string.a11y_high_contrast_desc),
                        checked = a11y.highContrast, onCheckedChange = vm::setA11yHighContrast, position = position,
                    )
                    A11yOption.LARGE_TOUCH -> SettingsRow(
                        title = stringResource(R.string.a11y_large_touch_title),
                        subtitle = stringResource(R.string.a11y_large_touch_desc),
                        checked = a11y.largeTouch, onCheckedChange = vm::setA11yLargeTouch, position = position,
                    )
                    A11yOption.REDUCE_MOTION -> SettingsRow(
                        title = stringResource(R.string.a11y_reduce_motion_title),
                        subtitle = stringResource(R.string.a11y_reduce_motion_desc),
                        checked = a11y.reduceMotion, onCheckedChange = vm::setA11yReduceMotion, position = position,
                    )
                }
            }
        }
        SettingsFooter(stringResource(R.string.settings_accessibility_footer))
    }
    // The size list opens as a dialog above the page.
    if (pickFontSize) {
        // The only button is labelled Cancel and just closes the dialog. A size is chosen by
        // tapping its row.
        AlertDialog(
            onDismissRequest = { pickFontSize = false },
            confirmButton = {
                TextButton(onClick = { pickFontSize = false }) { Text(stringResource(R.string.action_cancel)) }
            },
            title = { Text(stringResource(R.string.a11y_choose_font_size)) },
            text = {
                Column {
                    // Tapping a row stores that size and closes the dialog in one step.
                    FONT_SIZES.forEach { (pct, label) ->
                        Row(
                            Modifier.fillMaxWidth().clickable { vm.setA11yFontScale(pct); pickFontSize = false }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null, so taps fall through to the row's clickable, and
                            // the whole row is one target.
                            RadioButton(selected = a11y.fontScalePct == pct, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(label))
                        }
                    }
                }
            },
        )
    }
}

/** Route "notif-settings": message sounds and the buttons on message notifications. */
@Composable
fun NotificationSettingsScreen(vm: AppViewModel, onBack: () -> Unit) {
    // revision is collected only to rebuild the rows below when the stored settings change.
    val s = vm.settings
    val revision by s.revision.collectAsState()
    // Each entry pairs title, subtitle and the current value with the setter for that value. The
    // value is read once per revision, so a switch shows its new state only after revision
    // changes.
    val rows = remember(revision) {
        listOf(
            Triple(R.string.settings_send_sound_title, R.string.settings_send_sound_subtitle, s.sendSoundEnabled) to { v: Boolean -> s.sendSoundEnabled = v },
            Triple(R.string.settings_receive_sound_title, R.string.settings_receive_sound_subtitle, s.receiveSoundEnabled) to { v: Boolean -> s.receiveSoundEnabled = v },
            Triple(R.string.settings_notif_action_reply_title, R.string.settings_notif_action_reply_subtitle, s.notifActionReply) to { v: Boolean -> s.notifActionReply = v },
            Triple(R.string.settings_notif_action_mark_read_title, R.string.settings_notif_action_mark_read_subtitle, s.notifActionMarkRead) to { v: Boolean -> s.notifActionMarkRead = v },
            Triple(R.string.settings_notif_action_delete_title, R.string.settings_notif_action_delete_subtitle, s.notifActionDelete) to { v: Boolean -> s.notifActionDelete = v },
        )
    }
    SettingsPage(stringResource(R.string.settings_notif_title), onBack) {
        SettingsGroup {
            // positionOf places the five rows as FIRST, three MIDDLE and LAST.
            rows.forEachIndexed { i, (row, set) ->
                SettingsRow(
                    title = stringResource(row.first), subtitle = stringResource(row.second),
                    checked = row.third, onCheckedChange = set, position = positionOf(i, rows.size),
                )
            }
        }
        SettingsFooter(stringResource(R.string.settings_notif_footer))
    }
}

/** Route "links": hide, highlight, and warn before opening links. */
@Composable
fun LinkSettingsScreen(vm: AppViewModel, onBack: () -> Unit) {
    // Each copy below is read once per revision.
    val s = vm.settings
    val revision by s.revision.collectAsState()
    val hide = remember(revision) { s.hideLinks }
    val highlight = remember(revision) { s.highlightLinks }
    val warning = remember(revision) { s.linkOpenWarningEnabled }
    // While links are hidden the other two rows only say what to turn off first; the warning
    // also needs highlighted links.
    val turnOffHide = stringResource(R.string.settings_advanced_turn_off) +
        stringResource(R.string.settings_advanced_hide_links) + stringResource(R.string.settings_advanced_turn_off_suffix)
    SettingsPage(stringResource(R.string.settings_link_behaviour_title), onBack) {
        SettingsGroup {
            // Hide is the only switch that always writes its value.
            SettingsRow(
                title = stringResource(R.string.settings_advanced_hide_links),
                subtitle = stringResource(R.string.settings_advanced_hide_links_desc),
                checked = hide, onCheckedChange = { s.hideLinks = it }, position = RowPosition.FIRST,
            )
            // While links are hidden, this switch ignores changes but still shows the stored
            // value.
            SettingsRow(
                title = stringResource(R.string.settings_advanced_highlight_links),
                subtitle = if (hide) turnOffHide else stringResource(R.string.settings_link_tap_info),
                checked = highlight, onCheckedChange = { if (!hide) s.highlightLinks = it }, position = RowPosition.MIDDLE,
            )
            // The warning writes only when links are not hidden and are highlighted.
            SettingsRow(
                title = stringResource(R.string.settings_advanced_link_warning),
                subtitle = when {
                    // Hiding is checked first because it blocks both of the other rows.
                    hide -> turnOffHide
                    // With highlighting on, the subtitle describes the confirmation; otherwise it
                    // says highlighting is needed.
                    highlight -> stringResource(R.string.link_warning_confirm)
                    else -> stringResource(R.string.settings_link_needs_highlight)
                },
                checked = warning,
                onCheckedChange = { if (!hide && highlight) s.linkOpenWarningEnabled = it },
                position = RowPosition.LAST,
            )
        }
        SettingsFooter(stringResource(R.string.settings_link_behaviour_footer))
    }
}

/** Route "auto-delete": which messages are deleted automatically, and after how many days. */
@Composable
fun AutoDeleteSettingsScreen(vm: AppViewModel, onBack: () -> Unit) {
    // The master switch and each copy below are read once per revision.
    val s = vm.settings
    val revision by s.revision.collectAsState()
    val enabled = remember(revision) { s.retentionEnabled }
    // The three kinds of message auto-delete can cover. Each is paired with the setter for its
    // stored flag.
    val kinds = remember(revision) {
        listOf(
            Triple(R.string.settings_retention_trash, R.string.settings_retention_trash_desc, s.retentionTrash) to { v: Boolean -> s.retentionTrash = v },
            Triple(R.string.settings_retention_keyword, R.string.settings_retention_keyword_desc, s.retentionKeywordMessages) to { v: Boolean -> s.retentionKeywordMessages = v },
            Triple(R.string.settings_retention_blocked, R.string.settings_retention_blocked_desc, s.retentionBlockedSenders) to { v: Boolean -> s.retentionBlockedSenders = v },
        )
    }
    // The day counts are copied here for the value labels. Their setters are passed to the
    // duration actions below.
    val trashDays = remember(revision) { s.retentionTrashDays }
    val spamDays = remember(revision) { s.retentionSpamDays }
    SettingsPage(stringResource(R.string.settings_retention_title), onBack) {
        SettingsGroup {
            // The master switch is a group of its own, so it takes the SINGLE position.
            SettingsRow(
                title = stringResource(R.string.settings_retention_title),
                subtitle = if (enabled) stringResource(R.string.settings_retention_subtitle) else stringResource(R.string.settings_retention_turned_off),
                checked = enabled, onCheckedChange = { s.retentionEnabled = it }, position = RowPosition.SINGLE,
            )
        }
        // Turning auto-delete off only hides the group. The stored kinds and day counts are kept.
        if (enabled) {
            Spacer(Modifier.height(SettingsLayout.GROUP_GAP))
            SettingsGroup {
                // The count is kinds.size + 2 because the two day rows follow in the same group.
                // With 3 kinds in 5 rows, indices 0, 1 and 2 become FIRST, MIDDLE and MIDDLE.
                kinds.forEachIndexed { i, (row, set) ->
                    SettingsRow(
                        title = stringResource(row.first), subtitle = stringResource(row.second),
                        checked = row.third, onCheckedChange = set, position = positionOf(i, kinds.size + 2),
                    )
                }
                // This row is always MIDDLE. Its action receives s.retentionTrash read directly,
                // not the value copied in kinds.
                SettingsRow(
                    title = stringResource(R.string.settings_retention_keep_trash),
                    value = stringResource(R.string.settings_retention_days, trashDays),
                    position = RowPosition.MIDDLE,
                    trailingContent = { AutoDeleteDurationAction(trashDays, s.retentionTrash) { s.retentionTrashDays = it } },
                )
                // The last row of the group. Its action receives the keyword and blocked-sender
                // flags combined with OR.
                SettingsRow(
                    title = stringResource(R.string.settings_retention_keep_spam),
                    value = stringResource(R.string.settings_retention_days, spamDays),
                    position = RowPosition.LAST,
                    trailingContent = {
                        AutoDeleteDurationAction(spamDays, s.retentionKeywordMessages || s.retentionBlockedSenders) {
                            // Stores the new day count for spam.
                            s.retentionSpamDays = it
                        }
                    },
                )
            }
        }
        SettingsFooter(stringResource(R.string.settings_auto_delete_footer))
    }
}

/** The position of row [index] in a group of [count] rows. */
private fun positionOf(index: Int, count: Int): RowPosition = when {
    // Checked first, so a lone row becomes SINGLE and not FIRST.
    count == 1 -> RowPosition.SINGLE
    index == 0 -> RowPosition.FIRST
    // Only the last index of a group with two or more rows reaches LAST.
    index == count - 1 -> RowPosition.LAST
    else -> RowPosition.MIDDLE
}
