/*
 * One conversation in a list: avatar, name (or number), time, the last message and the unread
 * count. A blocked conversation shows unblock and delete buttons. A tap opens it; a long press,
 * when given, starts a selection.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation

/** What a row calls the conversation: its group title, else the contact's name, else the number. */
fun Conversation.title(): String = groupTitle.ifEmpty { name.ifEmpty { displayDestination } }

/**
 * The row is drawn from the Conversation fields alone. The caller passes now, so every row formats
 * its time against the same moment. With onLongClick null the row responds to taps only. When
 * selected, the background turns to the secondary container colour and a check replaces the
 * avatar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConversationRow(
    c: Conversation,
    now: Long,
    ctx: Context,
    onOpen: (Long) -> Unit,
    onUnblock: (Conversation) -> Unit,
    onDelete: (Conversation) -> Unit,
    selected: Boolean = false,
    onLongClick: (() -> Unit)? = null,
) {
    // This one display name is used for the text, the avatar and the accessibility description.
    val sender = c.title()
    // Any positive count makes the name bold and the snippet semibold, and shows the count badge.
    val unread = c.unreadCount > 0
    // The semantics receive the sender, the blocked label or an empty string, and onOpen. The
    // click handler passes c.id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
            .combinedClickable(onClick = { onOpen(c.id) }, onLongClick = onLongClick)
            .semantics(properties = ConversationSemantics(
                sender, if (c.blocked) ctx.getString(R.string.access_blocked) else "", c, now, ctx, onOpen,
            ))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The check circle is 48 dp, the same as the avatar, so the text does not shift when the
        // row is selected.
        if (selected) {
            Box(
                Modifier.size(48.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Rounded.Check, null, tint = MaterialTheme.colorScheme.onPrimary) }
        } else {
            PersonAvatar(sender, 48.dp)
        }
        // This column takes the width left over by the avatar and by the buttons of a blocked row.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight pushes the pin and the time to the end, and a long name is cut to one
                // line with an ellipsis.
                Text(
                    sender,
                    modifier = Modifier.weight(1f),
                    fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                if (c.pinned) {
                    Icon(
                        Icons.Rounded.PushPin, stringResource(R.string.access_pinned),
                        Modifier.padding(horizontal = 4.dp).size(16.dp),
                    )
                }
                // formatListTime gets the message timestamp and the shared now.
                Text(
                    formatListTime(c.timestamp, now, ctx),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When the last message is the user's own, the snippet gets the prefix string and
                // a space.
                Text(
                    if (c.lastIsMe) stringResource(R.string.convo_your_prefix) + " " + c.snippet else c.snippet,
                    modifier = Modifier.weight(1f),
                    fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The badge shows the raw count, and this code puts no upper limit on it.
                if (unread) Badge(Modifier.padding(start = 8.dp)) { Text(c.unreadCount.toString()) }
            }
        }
        // Only blocked conversations get the unblock and delete buttons, and each button wraps its
        // callback with this conversation.
        if (c.blocked) {
            IconButton(onClick = UnblockAction(onUnblock, c)) {
                Icon(Icons.Rounded.LockOpen, stringResource(R.string.blocked_numbers_unblock))
            }
            IconButton(onClick = DeleteAction(onDelete, c)) {
                Icon(Icons.Rounded.DeleteOutline, stringResource(R.string.access_delete))
            }
        }
    }
}
