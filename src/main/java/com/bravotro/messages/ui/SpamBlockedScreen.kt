/*
 * Shows a two-tab spam and blocked screen: blocked conversations on tab 0 and messages held back
 * from blocked senders on tab 1. SpamBlockedScreen gathers both lists from the view model and
 * passes them to ConversationsTab or MessagesTab, which draw EmptyFolder when their list is empty.
 * Per-row actions and the top-bar actions call the view model, then confirm with a toast or a
 * snackbar. The top bar also hosts the spam auto-delete duration picker and a clear-all button,
 * which opens a confirmation dialog that acts on whichever tab is showing.
 */
package com.bravotro.messages.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.blockedMessages
import com.bravotro.messages.deleteAllBlockedMessages
import com.bravotro.messages.deleteBlockedConversation
import com.bravotro.messages.deleteBlockedMessage
import com.bravotro.messages.deleteMessage
import com.bravotro.messages.returnBlockedMessageToChat
import com.bravotro.messages.unblockAllNumbers
import com.bravotro.messages.data.BlockedMessage
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.launch

/** One gateway for spam & blocked: conversations & messages from blocked senders. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpamBlockedScreen(
    vm: AppViewModel,
    onBack: () -> Unit,
    onOpenConversation: (Long) -> Unit = {},
    conversationListState: LazyListState = rememberLazyListState(),
    messageListState: LazyListState = rememberLazyListState(),
) {
    // System back goes to the same onBack callback as the top-bar arrow, so both exits behave
    // alike.
    BackHandler(onBack = onBack)
    val conversations by vm.conversations.collectAsState(initial = emptyList())
    // The filter runs again only when the collected conversations list changes, not on every
    // recomposition.
    val blockedConvos = remember(conversations) { conversations.filter { it.blocked } }
    val blockedMessages by vm.blockedMessages().collectAsState(initial = emptyList())
    // Tab index 0 means conversations and 1 means messages; rememberSaveable keeps the choice
    // across configuration changes.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    val ctx = LocalContext.current
    val snackbarHost = remember { SnackbarHostState() }
    // The keyword rules are read only when vm.settings.revision changes, and the same snapshot is
    // reused until then; every restorable check on the messages tab uses it.
    val keywordRules = remember(vm.settings.revision.collectAsState().value) { vm.settings.blockedKeywords }
    val scope = rememberCoroutineScope()
    var confirmEmpty by remember { mutableStateOf(false) }

    // This is local state seeded from settings and reseeded whenever the settings revision
    // changes, so the picker shows the stored duration after an outside change.
    var retentionDays by remember(vm.settings.revision.collectAsState().value) {
        mutableStateOf(vm.settings.retentionSpamDays)
    }

    // Each list state is passed with whether its tab is the visible one and its current item
    // count.
    ClampToItemCount(conversationListState, tab == 0, blockedConvos.size)
    ClampToItemCount(messageListState, tab == 1, blockedMessages.size)

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBack) { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.ArrowBack, "") } },
                actions = {
                    AutoDeleteDurationAction(
                        retentionDays,
                        vm.settings.retentionEnabled &&
                            (vm.settings.retentionKeywordMessages || vm.settings.retentionBlockedSenders),
                    ) { d ->
                        vm.settings.retentionSpamDays = d
                        // The local copy is also updated, so the picker shows the new duration
                        // without waiting for the remember key to change.
                        retentionDays = d
                    }
                    val hasItems = if (tab == 0) blockedConvos.isNotEmpty() else blockedMessages.isNotEmpty()
                    if (hasItems) {
                        // The button appears only when the visible tab has items, so the
                        // confirmation dialog below never opens for an empty list.
                        IconButton(onClick = { confirmEmpty = true }) {
                            androidx.compose.material3.Icon(Icons.Outlined.DeleteOutline, contentDescription = null)
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHost) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Tab order matches the index meaning of tab, with conversations first and messages
            // second.
            ExpressiveTabs(
                tabs = listOf(ExpressiveTab(R.string.spam_tab_conversations), ExpressiveTab(R.string.spam_tab_messages)),
                selected = tab,
                onSelect = { tab = it },
            )
            // weight(1f) lets the tab content take all the height left below the tab row.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (tab == 0) {
                    ConversationsTab(
                        blocked = blockedConvos,
                        listState = conversationListState,
                        onOpenConversation = onOpenConversation,
                        onUnblock = { c ->
                            vm.unblockNumber(c.address)
                            Toast.makeText(ctx, ctx.getString(R.string.chat_number_unblocked), Toast.LENGTH_SHORT).show()
                        },
                        onDelete = { c ->
                            vm.deleteBlockedConversation(c.id, c.address)
                            Toast.makeText(ctx, ctx.getString(R.string.spam_conversation_deleted), Toast.LENGTH_SHORT).show()
                        },
                    )
                } else {
                    // The restorable lambda decides per message whether the row offers a return to
                    // the chat, using the keyword-rule snapshot.
                    MessagesTab(
                        messages = blockedMessages,
                        listState = messageListState,
                        restorable = { bm -> SpamRestore.canReturnToChat(bm.body, keywordRules) },
                        onDelete = { bm ->
                            vm.deleteBlockedMessage(bm.id)
                        },
                        onRestore = { bm ->
                            vm.returnBlockedMessageToChat(bm.id)
                            scope.launch { showRestoredSnackbar(snackbarHost, ctx, vm, bm) }
                        },
                    )
                }
            }
        }
    }

    if (confirmEmpty) {
        // The count comes from the visible tab at composition time; for example, three blocked
        // conversations on tab 0 put 3 into the spam_empty_confirm format string.
        val count = if (tab == 0) blockedConvos.size else blockedMessages.size
        AlertDialog(
            onDismissRequest = { confirmEmpty = false },
            confirmButton = {
                TextButton(onClick = {
                    if (tab == 0) {
                        // On the conversations tab, confirming unblocks every number; the messages
                        // tab instead deletes all blocked messages.
                        vm.unblockAllNumbers()
                        Toast.makeText(ctx, ctx.getString(R.string.spam_conversations_cleared), Toast.LENGTH_SHORT).show()
                    } else {
                        vm.deleteAllBlockedMessages()
                        Toast.makeText(ctx, ctx.getString(R.string.spam_messages_cleared), Toast.LENGTH_SHORT).show()
                    }
                    confirmEmpty = false
                }) { Text(stringResource(R.string.conversation_menu_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmEmpty = false }) { Text(stringResource(R.string.dialog_cancel)) } },
            title = {},
            text = { Text(String.format(ctx.getString(R.string.spam_empty_confirm), count)) },
        )
    }
}

/**
 * Lists blocked conversations with stable keys, or shows the empty-folder placeholder when none
 * exist.
 */
@Composable
fun ConversationsTab(
    blocked: List<Conversation>,
    listState: LazyListState,
    onOpenConversation: (Long) -> Unit,
    onUnblock: (Conversation) -> Unit,
    onDelete: (Conversation) -> Unit,
) {
    // Returning early means the LazyColumn and the list state are never composed for an empty
    // list.
    if (blocked.isEmpty()) {
        EmptyFolder(Icons.Rounded.Block, stringResource(R.string.conversations_spam_blocked_empty))
        return
    }
    val ctx = LocalContext.current
    // The current time tick is read once here and handed to every row, so all rows compare against
    // the same moment.
    val now = LocalNowTick.current
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Rows are keyed by conversation id so each item keeps its identity when the list changes;
        // ids must be unique, because LazyColumn rejects duplicate keys.
        items(blocked.size, key = { blocked[it].id }) { idx ->
            val c = blocked[idx]
            ConversationRow(c, now, ctx, onOpenConversation, onUnblock, onDelete)
        }
    }
}

/**
 * Lists blocked messages keyed by message id, passing each row the restore check and the delete
 * and restore callbacks.
 */
@Composable
fun MessagesTab(
    messages: List<BlockedMessage>,
    listState: LazyListState,
    restorable: (BlockedMessage) -> Boolean,
    onDelete: (BlockedMessage) -> Unit,
    onRestore: (BlockedMessage) -> Unit,
) {
    // When the list is empty, the placeholder is drawn and nothing else.
    if (messages.isEmpty()) {
        EmptyFolder(Icons.Outlined.DeleteOutline, stringResource(R.string.spam_blocked_messages_empty))
        return
    }
    val ctx = LocalContext.current
    val now = LocalNowTick.current
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Keying by message id keeps row identity stable as messages are deleted or restored.
        items(messages.size, key = { messages[it].id }) { i ->
            MessageRow(messages[i], restorable, onRestore, onDelete, now, ctx)
        }
    }
}

/**
 * Centres a large icon above a short message (and a muted description) to fill an empty tab.
 */
@Composable
fun EmptyFolder(icon: ImageVector, text: String, description: String? = null) {
    // The 48dp side padding keeps long placeholder text from running to the screen edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Icon(icon, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(16.dp))
        Text(text, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        if (description != null) Text(description, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Shows a short snackbar with an undo action and suspends until it is dismissed, times out or its
 * action is tapped. It runs in the screen's coroutine scope, so leaving the screen cancels the
 * wait.
 */
private suspend fun showRestoredSnackbar(
    snackbarHost: SnackbarHostState,
    ctx: android.content.Context,
    vm: AppViewModel,
    bm: BlockedMessage,
) {
    val result = snackbarHost.showSnackbar(
        message = ctx.getString(R.string.restored_to_chat),
        actionLabel = ctx.getString(R.string.undo),
        duration = SnackbarDuration.Short,
    )
    // Only the action tap leads on to vm.deleteMessage and then SpamRestore.restoreToInbox; a
    // dismissal or timeout does nothing further.
    if (result == SnackbarResult.ActionPerformed) {
        vm.deleteMessage(bm.id)
        SpamRestore.restoreToInbox(ctx.contentResolver, bm)
    }
}
