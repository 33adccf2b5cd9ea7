/*
 * Private composable previews that each render one conversation-screen component inside Stage,
 * using fixed sample data and no-op callbacks. No state is shared between them, none calls
 * another, and each builds its inputs inline. Some pass content to Stage through item blocks,
 * while others place composables directly in the Stage lambda.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun SheetActionRowsPreview() {
    // Nine sample actions cover plain entries, one disabled entry (Add people to group, enabled =
    // false) and one built without a click lambda, which leaves that argument to SheetAction's
    // default.
    Stage { item { SheetActionRows(
        listOf(
            SheetAction(Icons.Outlined.Search, "Search in conversation", {}),
            SheetAction(Icons.Outlined.Image, "Media & files", {}),
            SheetAction(Icons.Outlined.Notifications, "Notifications & sounds", {}),
            SheetAction(Icons.Outlined.WaterDrop, "Drop to bubble", {}),
            SheetAction(Icons.Outlined.Lock, "Private notifications", {}),
            SheetAction(Icons.Outlined.Settings, "Settings (MMS, etc.)", {}),
            SheetAction(Icons.Outlined.Shield, "Spam", {}),
            SheetAction(Icons.Outlined.PersonAdd, "Add people to group", {}, enabled = false),
            SheetAction(Icons.Outlined.Person, "View contact"),
        ),
    ) } }
}

@Composable
private fun StartChatFabPreview() {
    Stage {
        // Both expanded states are drawn in sequence so the two forms can be compared side by
        // side.
        StartChatFab(expanded = true, onClick = {})
        StartChatFab(expanded = false, onClick = {})
    }
}

// Conversation rows of the groups tab.
@Composable
private fun ConversationRowsPreview() {
    Stage { item { Conversations(state(ListFilter.GROUPS)) } }
}

// Row flags: selection, staggered entrance and the trash action.
@Composable
private fun ConversationRowFlagsPreview() {
    Stage { item {
        // Uses source(ListFilter.ALL) rather than the state call in the groups preview, and puts
        // only id "1" in selectedIds so exactly one row differs from the rest.
        Conversations(
            source(ListFilter.ALL),
            selectedIds = setOf("1"),
            animateItems = true,
            onTrash = {},
        )
    } }
}

// The swipe-action confirmation dialog for archive and trash.
@Composable
private fun SwipeActionDialogPreview() {
    // Each SwipeAction value gets its own dialog in its own item, with empty confirm and dismiss
    // handlers.
    Stage {
        item { SwipeActionDialog(action = SwipeAction.Archive, onConfirm = {}, onDismiss = {}) }
        item { SwipeActionDialog(action = SwipeAction.Trash, onConfirm = {}, onDismiss = {}) }
    }
}

@Composable
private fun ChangeAffordancePreview() {
    Stage {
        // The first row passes an icon composable fixed at 18 dp and adds 8 dp of bottom padding
        // to separate it from the row below.
        ChangeAffordance(
            name = "Name",
            icon = { Icon(Icons.Outlined.Person, null, Modifier.size(18.dp)) },
            value = "Jordan",
            modifier = Modifier.padding(bottom = 8.dp),
        )
        // The second row passes no icon lambda and instead supplies iconTint and iconFill.
        ChangeAffordance(
            name = "Colour: bubbles",
            iconTint = Color(0xFF01CBC6),
            iconFill = true,
            value = "Teal",
        )
    }
}

@Composable
private fun ExpressiveTabsPreview() {
    Stage {
        // Both tab rows get the same two labels but different selected indexes, 0 and 1, so each
        // selection position appears.
        item { ExpressiveLargeTabRow(items = listOf("Messages", "People"), selected = 0, onSelected = {}) }
        item { ExpressiveSmallTabRow(items = listOf("Messages", "People"), selected = 1, onSelected = {}) }
    }
}

// ── Empty ─────────────────────────────────────────────────────────────────────

@Composable
private fun EmptyInboxPreview() {
    // Only the SimpleFilter.INBOX variant of the empty state is rendered.
    Stage { item { EmptyInbox(SimpleFilter.INBOX) } }
}

// Send-delay options.
@Composable
private fun SendDelayOptionsPreview() {
    // Renders a single Edit delay text button whose click does nothing.
    Stage { androidx.compose.material3.TextButton(onClick = {}) { Text("Edit delay") } }
}
