/*
 * Fills a row's semantics in one pass: a spoken description built from the sender, blocked label
 * and formatted time, a button role, and a labelled click action that delegates to
 * OpenConversationClick.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation

// Screen-reader summary for a list row, announced as a button whose activation opens the
// conversation.
internal class ConversationSemantics(
    private val sender: String,
    private val blockedLabel: String,
    private val convo: Conversation,
    private val now: Long,
    private val context: Context,
    private val onOpenConversation: (Long) -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The time is formatted against the stored now, so the description stays fixed until a new
        // instance is built with a fresh value.
        semantics.contentDescription = A11y.describe(
            sender,
            blockedLabel,
            formatListTime(convo.timestamp, now, context),
        )
        semantics.role = Role.Button
        // The string resource gives accessibility services a name for this custom click.
        semantics.onClick(
            label = context.getString(R.string.access_open_conversation),
            action = OpenConversationClick(onOpenConversation, convo),
        )
    }
}
