/*
 * Renders individual UI components as Compose `@Preview` functions, each wrapped in
 * `MessagesTheme` so colors, typography and `A11yOptions` resolve as they do in the app. Most
 * previews go through `Stage` or `BubbleStage`, which add the theme background, padding and
 * spacing. A few build their own `Column` or `Surface` when a flush or sheet-like layout is
 * needed. Inputs come from `PreviewData` or the `bubble()` factory, and every callback is an empty
 * lambda, so nothing here holds or changes state. Because several previews share the same sample
 * row and palette, editing `PreviewData` changes many frames at once.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mms
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bravotro.messages.data.Message
import com.bravotro.messages.ui.theme.A11yOptions
import com.bravotro.messages.ui.theme.MessagesTheme

// Single-component isolation previews. These are `@Preview` composables — render each to judge how
// every component looks. Mock data lives in [PreviewData].

// ───────── Stage helpers — every preview renders on the real theme + a stage ─────────

/** Column with the theme's background behind previewed components. */
@Composable
fun Stage(a11y: A11yOptions = A11yOptions.DISABLED, content: @Composable () -> Unit) {
    // The a11y argument goes straight into `MessagesTheme`, so any non-default `A11yOptions` a
    // preview passes applies to all of its content, not to one component.
    MessagesTheme("system", a11y = a11y) {
        // The background is applied before padding, so the 12dp inset is painted with the theme
        // background rather than left transparent. `spacedBy(10.dp)` puts a gap only between
        // children, not before the first or after the last.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) { content() }
    }
}

// allow-hardcoded-ui-strings

// ── Settings rows ──

@Preview(name = "Settings rows · Expressive", widthDp = 360, heightDp = 480)
@Composable private fun SettingsRowNewUiPreview() =
    Stage {
        // All three rows share the same icon tile palette. The third argument is null here and a
        // string in the next two rows, so both variants render side by side.
        SettingRowExpressive(
            Icons.Filled.Chat,
            "Chat bubbles",
            null,
            PreviewData.SampleAvatarPalette.iconTiles,
        ) {}
        SettingRowExpressive(
            Icons.Filled.Palette,
            "Wallpapers & theme",
            "Berry Crush",
            PreviewData.SampleAvatarPalette.iconTiles,
        ) {}
        SettingRowExpressive(
            Icons.Filled.Lock,
            "Chat lock",
            "App lock on",
            PreviewData.SampleAvatarPalette.iconTiles,
        ) {}
    }

/**
 * This preview bypasses `Stage` and uses a `Column` with no padding and zero spacing, so the
 * legacy rows and dividers stack flush against each other and the screen edges.
 */
@Preview(name = "Settings rows · Legacy", widthDp = 360, heightDp = 180)
@Composable private fun SettingsRowLegacyPreview() =
    // The legacy preference rows.
    MessagesTheme("system") {
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            SettingsRow(Icons.Filled.Chat, "Chat bubbles")
            PreferenceDivider()
            SettingsRow(Icons.Filled.Palette, "Wallpapers & theme", "Berry Crush")
            PreferenceDivider()
            // The third argument is the literal `false` and the trailing lambda is empty, so the
            // switch renders in one fixed state and interacting with it changes nothing.
            SwitchSettingsRow(Icons.Filled.Shield, "Match system dark mode", false) {}
        }
    }

// ── Conversation row ──

@Preview(name = "Highlighted row · Legacy", widthDp = 360, heightDp = 120)
@Composable private fun LegacyRowHighlightedPreview() =
    // A selected pinned conversation row under the pinned section header.
    MessagesTheme("system") {
        // Zero spacing keeps the section header directly on top of the row beneath it.
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            PinnedSectionHeader()
            // `pin = true` together with `selected = true` puts both states on the same row. Both
            // click handlers are empty, so the preview stays static.
            ChatRow(PreviewData.sampleRow(pin = true), selected = true, onClick = {}, onLongClick = {})
        }
    }

// ── Swipe actions ──

@Preview(name = "Swipe actions", widthDp = 360, heightDp = 170)
@Composable private fun SwipeActionRowsPreview() =
    // End swipe → attach/media/camera actions; start swipe → mark-read action.
    Stage {
        // The first three rows share the `EndToStart` direction and differ only in icon and label.
        // The last row switches to `StartToEnd`, so both swipe directions appear in one frame.
        SwipeToAction(SwipeDirection.EndToStart, icon = Icons.Filled.AttachFile, label = "Attach") {}
        SwipeToAction(SwipeDirection.EndToStart, icon = Icons.Filled.PhotoLibrary, label = "Media") {}
        SwipeToAction(SwipeDirection.EndToStart, icon = Icons.Filled.PhotoCamera, label = "Camera") {}
        SwipeToAction(SwipeDirection.StartToEnd, icon = Icons.Filled.Done, label = "Mark read") {}
    }

/**
 * This preview sets no `widthDp` or `heightDp`, so its frame is sized by its content, and the
 * explicit `backgroundColor` is used for the preview canvas.
 */
@Preview(
    name = "Swipe · All action types (End-swipe)",
    showBackground = true,
    backgroundColor = 0xFF1C1A14,
)
@Composable private fun SwipeActionPreviewGrid() =
    // Renders the swipe pattern for every end-swipe ActionType.
    Stage {
        // The row list is derived from `ActionType.entries` filtered by category, so adding or
        // removing an `END_SWIPE` entry changes this preview without any edit here. If no entry
        // matches, only the empty stage renders.
        ActionType.entries.filter { it.category == ActionCategory.END_SWIPE }.forEach { type
            ->
            val color = PreviewData.SampleAvatarPalette.iconTiles.first()
            SwipeToAction(
                direction = SwipeDirection.EndToStart,
                icon = type.icon,
                label = type.label,
                accentColor = color,
            ) { /* no-op */ }
        }
    }

// ── Avatars ──

@Preview(name = "Avatars & badges", widthDp = 360, heightDp = 80)
@Composable private fun AvatarsAndBadgesPreview() =
    Stage {
        // Vertical centering lines up the badge with the 36dp avatars. The second avatar differs
        // only by `staggeredIndex = 1` and `count = 3`, so it can be compared directly with the
        // plain one.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Plain avatar
            Avatar("Riya", size = 36.dp)

            // Staggered avatar
            Avatar("Riya", size = 36.dp, staggeredIndex = 1, count = 3)

            // Unread badge
            UnreadBadge(PreviewData.sampleRow().unreadCount, muted = false)
        }
    }

/**
 * Uses the same `Avatar("Riya", size = 36.dp)` call as the previous preview, so any visible
 * difference comes only from `largeTouchTargets` in the theme-local `A11yOptions`.
 */
@Preview(name = "Avatars · +60% touch targets (theme-local A11yOptions)", widthDp = 360, heightDp = 84)
@Composable private fun AvatarsLargeTouchPreview() =
    // Theme-local coverage of A11yOptions.largeTouchTargets.
    Stage(
        a11y = A11yOptions(overlayEligible = true, largeTouchTargets = true),
    ) { Avatar("Riya", size = 36.dp) }

/**
 * `fontScalePct = 130` travels through `Stage` into `MessagesTheme`. The frame is 140dp tall to
 * leave room for the enlarged row.
 */
@Preview(name = "Font scale · Largest (130%)", widthDp = 360, heightDp = 140)
@Composable private fun FontScaleLargestPreview() =
    // A conversation row at 130% font scale.
    Stage(
        a11y = A11yOptions(overlayEligible = true, fontScalePct = 130),
    ) {
        // `let` only binds the sample row to `it`. With a single child, the 4dp spacing has no
        // visible effect.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) { PreviewData.sampleRow().let { ChatRow(it, onClick = {}, onLongClick = {}) } }
    }

/**
 * Mirrors the 130% preview with `fontScalePct = 85`, so the two frames bracket the font scale
 * range.
 */
@Preview(name = "Font scale · Smallest (85%)", widthDp = 360, heightDp = 140)
@Composable private fun FontScaleSmallestPreview() =
    // A conversation row at 85% font scale.
    Stage(
        a11y = A11yOptions(overlayEligible = true, fontScalePct = 85),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) { PreviewData.sampleRow().let { ChatRow(it, onClick = {}, onLongClick = {}) } }
    }

// ───────── Chat bubbles — sent/received, grouping, reactions, status+SIM ─────────

/** Builds a sample [Message] for the bubble previews. */
private fun bubble(
    body: String,
    isMe: Boolean,
    status: String = "sent",
    subId: Int = -1,
    locked: Boolean = false,
    mediaType: String = "text",
    reactions: Map<String, Int> = emptyMap(),
    id: Long = 1L,
): Message =
    Message(
        id,
        1L,
        body,
        1757000000000L,
        isMe,
        status,
        mediaType,
        reactions = reactions,
        locked = locked,
        subId = subId,
    )

/** Stage for chat bubbles: wider vertical padding and spacing between bubbles. */
@Composable
fun BubbleStage(
    a11y: A11yOptions = A11yOptions.DISABLED,
    content: @Composable () -> Unit,
) {
    // Same structure as `Stage`, but the padding and spacing below differ, so bubbles get more
    // room between them.
    MessagesTheme("system", a11y = a11y) {
        // Horizontal padding stays at 12dp like `Stage`, while vertical padding rises to 16dp and
        // the gap between bubbles to 12dp.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) { content() }
    }
}

/**
 * The two bubbles differ in `isMe` (true, then false) and in id, so one outgoing and one incoming
 * message render with otherwise identical settings.
 */
@Preview(name = "Chat bubbles", widthDp = 360, heightDp = 140)
@Composable private fun ChatBubblesPreview() =
    BubbleStage {
        MessageBubble(
            bubble("Sent update from me", isMe = true, id = 1),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Reply coming in", isMe = false, id = 2),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
    }

/**
 * The six outgoing bubbles use ids 10 through 15, so each `Message` stays distinct while only
 * status, subId and group flag vary.
 */
@Preview(name = "Bubble statuses", widthDp = 360, heightDp = 140)
@Composable private fun BubbleStatusesPreview() =
    BubbleStage {
        // Outgoing bubbles across the send statuses, plus one sent on SIM 2.
        MessageBubble(
            bubble("Scheduled", true, status = "scheduled", id = 10),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        // The status is a plain string handed to `Message` unchanged by `bubble()`, so this bubble
        // differs from its neighbours only by that string and its id.
        MessageBubble(
            bubble("Sending now", true, status = "sending", id = 11),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Could not send", true, status = "error", id = 12),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Delivered", true, status = "delivered", id = 13),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Read", true, status = "sent", id = 14),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        // `subId = 2` overrides the `bubble()` default of -1. This is also the only bubble in this
        // preview built with `isGroupChat = true`.
        MessageBubble(
            bubble("SIM 2, read", true, status = "sent", subId = 2, id = 15),
            isGroupChat = true,
            onReply = {},
            onLongPress = {},
        )
    }

/**
 * All four bubbles pass `isMe = false` and `isGroupChat = true`, with ids 20 to 23, so they form a
 * run of received messages in a group chat.
 */
@Preview(name = "Bubble grouping", widthDp = 360, heightDp = 160)
@Composable private fun BubbleGroupingPreview() =
    BubbleStage {
        // Consecutive received bubbles, one with its timestamp peeked, then a sender change.
        MessageBubble(
            bubble("Heading to the site", false, id = 20),
            isGroupChat = true,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Will text when close", false, id = 21),
            isGroupChat = true,
            onReply = {},
            onLongPress = {},
        )
        // `timePeeked = true` is the only argument this bubble adds over its neighbours, so the
        // change in its rendering comes from that flag alone.
        MessageBubble(
            bubble("Peeking timestamp", false, id = 22),
            isGroupChat = true,
            onReply = {},
            onLongPress = {},
            timePeeked = true,
        )
        // The `Message` built here differs from the earlier received ones only by id and body
        // text.
        MessageBubble(
            bubble("Different sender", false, id = 23),
            isGroupChat = true,
            onReply = {},
            onLongPress = {},
        )
    }

@Preview(name = "Reactions", widthDp = 360, heightDp = 180)
@Composable private fun ReactionsPreview() =
    BubbleStage {
        // Reactions map each emoji to its count: two 👍 and one ❤️ on this outgoing bubble, and
        // three 🔥 on the incoming one below, covering both a multi-entry map and a single entry.
        MessageBubble(
            bubble("Great work team", true, reactions = mapOf("👍" to 2, "❤️" to 1), id = 30),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
        MessageBubble(
            bubble("Sounds good to me", false, reactions = mapOf("🔥" to 3), id = 31),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
    }

/**
 * Applies `largeTouchTargets` through `BubbleStage`, the same way the avatar preview does through
 * `Stage`, so the bubble's touch surface is checked under the theme-local option.
 */
@Preview(name = "Bubbles · +60% touch targets (theme-local A11yOptions)", widthDp = 360, heightDp = 100)
@Composable private fun BubbleLargeTouchPreview() =
    // Theme-local coverage of A11yOptions.largeTouchTargets on the bubble touch surface.
    BubbleStage(
        a11y = A11yOptions(overlayEligible = true, largeTouchTargets = true),
    ) {
        MessageBubble(
            bubble("Sent with enlarged touch targets", isMe = true, id = 4),
            isGroupChat = false,
            onReply = {},
            onLongPress = {},
        )
    }

// ───────── Composer — input bar, attach sheet, message details ─────────

@Preview(name = "Message details (prompt)", widthDp = 360, heightDp = 520)
@Composable private fun MessageDetailsPreview() =
    // Static mock of the message details sheet.
    MessagesTheme("system") {
        // The 24dp padding follows the background, so the whole sheet area is filled. Titles and
        // `PreviewMetaRow` pairs are laid out by hand, with 18dp spacers separating the three
        // groups.
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(24.dp)
        ) {
            Text("Message details", style = MaterialTheme.typography.titleMediumEmphasized)
            PreviewMetaRow("Status", "Delivered")
            PreviewMetaRow("Sent", "2:07 AM")
            Spacer(Modifier.height(18.dp))
            Text("Path", style = MaterialTheme.typography.titleMediumEmphasized)
            PreviewMetaRow("Route", "SMS")
            Spacer(Modifier.height(18.dp))
            Text("Devices", style = MaterialTheme.typography.titleMediumEmphasized)
            // The device label is shortened sample text shown exactly as written.
            PreviewMetaRow("Samsung…60", "Delivered")
        }
    }

@Preview(name = "Input bar", widthDp = 360, heightDp = 130)
@Composable private fun InputBarPreview() =
    // RichInput with a sample draft and two attachments.
    MessagesTheme("system") {
        // A non-empty draft with `sendEnabled = true` gives the ready-to-send state. `attachCount
        // = 2` and `maxChars = 160` are fixed sample values passed straight to `RichInput`.
        RichInput(
            value = TextFieldValue("Draft message"),
            onValueChange = {},
            placeholder = "Message…",
            sendEnabled = true,
            onSend = {},
            options = ComposeOptions.SMS_DEFAULT,
            onOptionsChange = {},
            onAttachClick = {},
            attachCount = 2,
            maxChars = 160,
        )
    }

/**
 * Unlike the other previews, `MessagesTheme` is called here without the "system" argument, so it
 * uses whatever defaults the theme declares.
 */
@Preview(name = "Input bar · Scheduling in Xm", widthDp = 360, heightDp = 160)
@Composable private fun InputBarCountdownPreview() =
    // A draft scheduled two minutes ahead of the sample tick, with the scheduled-message banner.
    MessagesTheme {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // `scheduledAtMs` is `SAMPLE_TICK_MS + 2 * 60_000L`, which is `SAMPLE_TICK_MS +
            // 120000` ms, exactly two minutes after the sample tick.
            RichInput(
                value = TextFieldValue("Draft to send later"),
                onValueChange = {},
                placeholder = "Message…",
                sendEnabled = true,
                onSend = {},
                options = ComposeOptions.SMS_DEFAULT,
                onOptionsChange = {},
                onAttachClick = {},
                attachCount = 0,
                maxChars = 160,
                // Two minutes after the sample tick.
                scheduledAtMs = PreviewData.SAMPLE_TICK_MS + 2 * 60_000L,
            )
            // The banner text is a hardcoded string matching the two-minute offset above, so
            // changing that offset does not update this text.
            StatusBanner(
                "Message scheduled for 2m 00s",
                undoLabel = "Cancel",
                onUndo = {},
                onDismiss = {},
            )
        }
    }

@Preview(name = "Attach sheet (prompt)", widthDp = 360, heightDp = 400)
@Composable private fun AttachSheetPreview() =
    // Attach sheet items, followed by the message details block.
    MessagesTheme("system") {
        // Only the top corners are rounded at 28dp and the bottom ones are square, so the surface
        // looks like a sheet rising from the bottom edge.
        Surface(
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            shape =
                RoundedCornerShape(
                    topStart = 28.dp,
                    topEnd = 28.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
        ) {
            // There is no top padding because the "Attach" title below adds its own 12dp vertical
            // padding.
            Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp)) {
                Text(
                    "Attach",
                    style = MaterialTheme.typography.titleSmallEmphasized,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
                )
                // Toggle rows take an icon, a label, a checked flag and a change handler. The
                // first row uses named arguments, and the following rows pass the same values
                // positionally with a trailing lambda.
                AttachToggleRow(
                    Icons.Filled.Mms,
                    "Attach as MMS",
                    checked = true,
                    onCheckedChange = {},
                )
                AttachToggleRow(Icons.Filled.Numbers, "Character counter", false) {}
                AttachToggleRow(Icons.Filled.Timer, "Disappearing messages", true) {}
                AttachToggleRow(Icons.Filled.Lock, "Encrypt (Aegis)", false) {}
                // Action rows take only an icon, a label and a click lambda, with no checked
                // state, so they render as plain tappable entries below the toggles.
                AttachActionRow(Icons.Filled.Schedule, "Schedule…") {}
                AttachActionRow(Icons.Filled.Translate, "Translate draft") {}
                AttachActionRow(Icons.Filled.Save, "Save as draft") {}
                Spacer(Modifier.height(8.dp))
                Text(
                    "Message details",
                    style = MaterialTheme.typography.titleSmallEmphasized,
                    modifier = Modifier.padding(vertical = 12.dp),
                )
                // These repeat the values from the message details preview, so the two frames can
                // be compared directly.
                PreviewMetaRow("Status", "Delivered")
                PreviewMetaRow("Sent", "2:07 AM")
                PreviewMetaRow("Route", "SMS")
                PreviewMetaRow("Devices", "1")
            }
        }
    }

// ───────── Shimmer skeletons + notification preview picker ─────────

@Preview(name = "Skeleton rows", widthDp = 360, heightDp = 180)
@Composable private fun SkeletonRowsPreview() =
    Stage {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SkeletonRow(modifier = Modifier.fillMaxWidth())
            // `hasAvatar = false` renders the variant without an avatar next to the default one
            // above it.
            SkeletonRow(hasAvatar = false, modifier = Modifier.fillMaxWidth())
            // `SkeletonBox` gets an explicit 260 by 72dp size instead of `fillMaxWidth`, so it
            // shows as a standalone block narrower than the 360dp frame.
            SkeletonBox(modifier = Modifier.width(260.dp).height(72.dp))
        }
    }

@Preview(name = "Notification preview picker", widthDp = 360, heightDp = 120)
@Composable private fun NotificationPreviewPickerPreview() =
    // The notification rendering style picker row.
    Stage {
        // Only `Expressive` is passed as the selected style, and the selection handler is empty,
        // so the selection stays fixed in this preview.
        NotificationRenderingStyleRow(
            selected = NotificationRenderingStyle.Expressive,
            onStyleSelected = {},
        )
    }
