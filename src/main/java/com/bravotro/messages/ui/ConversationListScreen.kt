/*
 * The conversation list, the app's first screen (route "list"). It shows the live, unblocked
 * conversations, pinned first and newest first (unread first too when that setting is on), with
 * the archived ones behind their own tab while archiving is on. Search narrows the list by name,
 * number and message text. A tap opens a conversation; a swipe runs the action the settings chose
 * for its direction; a long press starts a selection whose toolbar acts on every selected row.
 * Each action shows a snackbar with Undo.
 */
package com.bravotro.messages.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material.icons.rounded.Archive
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Inbox
import androidx.compose.material.icons.rounded.MarkEmailRead
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.SelectAll
import androidx.compose.material.icons.rounded.Unarchive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MainActivity
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.SwipeAction
import com.bravotro.messages.deleteConversationForever

/**
 * The screen navigates by setting activity.navRoute. Before it switches to "chat", it writes
 * chatId and chatSearchQuery, which the caller holds. The list state below lasts only while the
 * screen is composed, except the tab, which is saveable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationListScreen(
    activity: MainActivity,
    vm: AppViewModel,
    chatId: MutableState<Long>,
    chatSearchQuery: MutableState<String?>,
) {
    // The initial value is an empty list, so inbox stays empty until the flow first emits.
    val all by vm.conversations.collectAsState(initial = emptyList())
    // Read so that the screen composes again on every settings change.
    vm.settings.revision.collectAsState().value
    val settings = vm.settings
    val archiving = settings.archivingEnabled
    val pinning = settings.pinnedEnabled
    val hideLinks = settings.hideLinks
    val ctx = LocalContext.current
    // One time value is shared by every row, and each row formats its time label against it.
    val now = LocalNowTick.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Search state uses plain remember, so it is lost if the screen leaves composition. The tab
    // uses rememberSaveable and survives.
    val searching = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // The archived tab counts only while archiving is on. Say tab is saved as 1 and archiving is
    // then turned off: showArchived becomes false, the tabs hide and the main list shows, but tab
    // itself stays 1.
    val showArchived = archiving && tab == 1
    // These are the ids of the selected conversations. It is an observable list, so the toolbar,
    // the row highlights and the count update on each add or clear.
    val selected = remember { mutableStateListOf<Long>() }
    // This holds the conversation that the delete-forever dialog at the end asks about, and null
    // means no dialog. MoveToTrashAction receives this state along with the conversation.
    val permanentDeleteTarget = remember { mutableStateOf<Conversation?>(null) }
    val listState = rememberLazyListState()
    // It starts true so that the SMS access card does not flash before the first resume check
    // below.
    var smsAllowed by remember { mutableStateOf(true) }
    // Read again on every return to the list, as a permission dialog pauses it.
    LifecycleResumeEffect(Unit) {
        smsAllowed = ctx.checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
        // LifecycleResumeEffect requires this block, and there is nothing to undo on pause.
        onPauseOrDispose {}
    }

    // Blocked conversations live on the spam and blocked screen.
    val inbox = remember(all) { all.filter { !it.blocked } }
    // The query is empty unless the search bar is open, so message matching and filtering only use
    // it while searching.
    val activeQuery = if (searching.value) query.value else ""
    val matches = rememberMessageMatches(vm, activeQuery)
    // These are the rows the list shows. rememberSearchResults builds them from inbox, the tab,
    // the query, two settings and the current message matches, and both the LazyColumn and Select
    // all read the result.
    val shown = rememberSearchResults(inbox, showArchived, activeQuery, settings.unreadAtTopEnabled, hideLinks, matches.current())
    // The order follows inbox, not the order of selection. It also includes selected rows that the
    // current search hides.
    val selectedConvos = inbox.filter { it.id in selected }
    val selecting = SelectionToolbar.isSelectionActive(selected.size)
    // This drops ids that left the inbox. With {3, 7} selected and conversation 7 then blocked,
    // the selection becomes {3}.
    LaunchedEffect(inbox) { selected.retainAll(inbox.map { it.id }.toSet()) }
    ClampToItemCount(listState, true, shown.size)

    // Each press goes back one step, in this order: clear the selection, then close the search,
    // then leave the archived tab. When none of these applies the handler is disabled, so Back
    // goes on to the system.
    BackHandler(enabled = selecting || searching.value || showArchived) {
        when {
            selecting -> selected.clear()
            searching.value -> { searching.value = false; query.value = "" }
            else -> tab = 0
        }
    }

    // An empty handoff string becomes null, and both values are written before the route changes.
    val onOpenConversation: (Long, String) -> Unit = { id, handoff ->
        chatId.value = id
        chatSearchQuery.value = handoff.ifEmpty { null }
        activity.navRoute = "chat"
    }

    // Archive and pin do nothing while their feature is off, so a direction still set to one of
    // them just springs back. Each case builds its action object and invokes it at once. Delete
    // goes through MoveToTrashAction, which also receives permanentDeleteTarget.
    fun run(action: SwipeAction, c: Conversation) = when (action) {
        SwipeAction.ARCHIVE -> if (archiving) ArchiveWithUndoAction(c, vm, scope, snackbar, ctx)() else Unit
        SwipeAction.PIN -> if (pinning) PinWithUndoAction(c, vm, scope, snackbar, ctx)() else Unit
        SwipeAction.MARK_READ -> MarkReadWithUndoAction(c, vm, scope, snackbar, ctx)()
        SwipeAction.BLOCK -> BlockWithUndoAction(c, vm, scope, snackbar, ctx)()
        SwipeAction.DELETE -> MoveToTrashAction(c, vm, scope, permanentDeleteTarget, snackbar, ctx)()
        SwipeAction.OFF -> Unit
    }

    // The action runs on each selected conversation in turn, each with its own action object. Then
    // the selection is cleared, which ends selection mode.
    fun runOnSelection(action: SwipeAction) {
        selectedConvos.forEach { run(action, it) }
        selected.clear()
    }

    Scaffold(
        topBar = {
            when {
                // This is the selection bar: its title shows the count, and Close clears the
                // selection.
                selecting -> TopAppBar(
                    navigationIcon = { ActionIcon(Icons.Rounded.Close, R.string.common_close) { selected.clear() } },
                    title = { Text(stringResource(R.string.contact_people_selected, selected.size)) },
                    actions = {
                        if (pinning) {
                            // The label says Unpin only when every selected row is pinned; a mixed
                            // selection shows Pin.
                            val allPinned = selectedConvos.all { it.pinned }
                            ActionIcon(Icons.Rounded.PushPin, if (allPinned) R.string.sheet_unpin else R.string.sheet_pin) {
                                runOnSelection(SwipeAction.PIN)
                            }
                        }
                        ActionIcon(Icons.Rounded.MarkEmailRead, R.string.action_mark_read) { runOnSelection(SwipeAction.MARK_READ) }
                        if (archiving) {
                            // The icon and label follow the tab, so on the archived tab the same
                            // action is offered as Unarchive.
                            ActionIcon(
                                if (showArchived) Icons.Rounded.Unarchive else Icons.Rounded.Archive,
                                if (showArchived) R.string.sheet_unarchive else R.string.sheet_archive,
                            ) { runOnSelection(SwipeAction.ARCHIVE) }
                        }
                        ActionIcon(Icons.Rounded.Block, R.string.sheet_block) { runOnSelection(SwipeAction.BLOCK) }
                        if (SelectionToolbar.showDelete(selected.size)) {
                            ActionIcon(Icons.Rounded.Delete, R.string.sheet_delete) { runOnSelection(SwipeAction.DELETE) }
                        }
                        ActionIcon(Icons.Rounded.SelectAll, R.string.chat_select_all) {
                            // This adds only the shown ids not yet selected, so no id appears
                            // twice and rows hidden by the search stay unselected.
                            shown.forEach { if (it.id !in selected) selected.add(it.id) }
                        }
                    },
                )
                // This is the search bar. Close also clears the query, and the field gets focus
                // once, when the bar enters composition.
                searching.value -> TopAppBar(
                    navigationIcon = {
                        ActionIcon(Icons.Rounded.Close, R.string.convo_close_search) { searching.value = false; query.value = "" }
                    },
                    title = {
                        val focus = remember { FocusRequester() }
                        TextField(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.fillMaxWidth().focusRequester(focus),
                            placeholder = { Text(stringResource(R.string.conversations_search)) },
                            singleLine = true,
                        )
                        LaunchedEffect(Unit) { requestFocusEffect(focus) }
                    },
                )
                else -> TopAppBar(
                    title = { Text(stringResource(R.string.app_name)) },
                    actions = {
                        ActionIcon(Icons.Rounded.Search, R.string.conversations_search) { searching.value = true }
                        InboxActions(inbox, { activity.navRoute = "settings" }, MarkInboxReadReference(vm))
                    },
                )
            }
        },
        floatingActionButton = {
            if (!selecting) {
                // The button is hidden during a selection and opens the "new" route.
                FloatingActionButton(onClick = { activity.navRoute = "new" }) {
                    Icon(Icons.AutoMirrored.Rounded.Chat, stringResource(R.string.access_start_chat))
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The tabs hide while searching. Changing tab clears the selection, so a toolbar
            // action never acts on rows of the tab just left.
            if (archiving && !searching.value) {
                ExpressiveTabs(
                    tabs = listOf(
                        ExpressiveTab(R.string.conversations_messages, Icons.Rounded.Inbox),
                        ExpressiveTab(R.string.conversations_archived, Icons.Rounded.Archive),
                    ),
                    selected = tab,
                    onSelect = { tab = it; selected.clear() },
                )
            }
            // The SMS access card shows only on the main tab, with no search open and READ_SMS not
            // granted. Otherwise the empty message for the current tab shows, and a search with no
            // hits shows nothing.
            if (shown.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                    if (!searching.value && !showArchived && !smsAllowed) SmsAccessCard { smsAllowed = it }
                    else if (!searching.value) EmptyConversationList(showArchived)
                }
            } else {
                // Item keys come from each conversation's id through ItemKeyAt, so a row keeps its
                // composition state when the list reorders.
                LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    items(
                        count = shown.size,
                        key = ItemKeyAt({ it.id }, shown),
                        contentType = ItemContentTypeAt(NullItemKey, shown),
                    ) { i ->
                        val c = shown[i]
                        // Swipes are off during a selection. A swipe runs the action set for its
                        // direction on this row's conversation.
                        SwipeableRow(
                            left = settings.swipeLeftAction,
                            right = settings.swipeRightAction,
                            enabled = !selecting,
                            onSwipe = { run(it, c) },
                        ) {
                            // In selection mode a tap toggles the row; otherwise it opens the
                            // conversation through OpenConversationAction, which receives the
                            // search state. A long press always toggles.
                            ConversationRow(
                                c, now, ctx,
                                onOpen = { id ->
                                    if (selecting) toggleSelection(selected, id)
                                    else OpenConversationAction(onOpenConversation, c, searching, query)()
                                },
                                onUnblock = { vm.unblockNumber(it.address) },
                                onDelete = { MoveToTrashAction(it, vm, scope, permanentDeleteTarget, snackbar, ctx)() },
                                selected = c.id in selected,
                                onLongClick = { toggleSelection(selected, c.id) },
                            )
                        }
                    }
                }
            }
        }
    }

    // Confirm clears the target before deleting, so the dialog closes at once. Dismiss and Cancel
    // only clear it.
    permanentDeleteTarget.value?.let { target ->
        AlertDialog(
            onDismissRequest = { permanentDeleteTarget.value = null },
            text = { Text(stringResource(R.string.trash_delete_forever_confirm, target.title())) },
            confirmButton = {
                TextButton(onClick = {
                    permanentDeleteTarget.value = null
                    vm.deleteConversationForever(target.id)
                }) { Text(stringResource(R.string.access_delete_forever)) }
            },
            dismissButton = {
                TextButton(onClick = { permanentDeleteTarget.value = null }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}

/**
 * The button has no text, so the label resource also serves as the icon's content description.
 */
@Composable
private fun ActionIcon(icon: ImageVector, label: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, stringResource(label)) }
}

/**
 * A row that can be pulled aside: a swipe to the left runs [left], to the right [right]; OFF
 * turns that direction off. The row springs back, and the list then shows the change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SwipeableRow(
    left: SwipeAction,
    right: SwipeAction,
    enabled: Boolean,
    onSwipe: (SwipeAction) -> Unit,
    content: @Composable () -> Unit,
) {
    // The swipe state's callback is remembered once, so it reads these current values. If the left
    // action changes from ARCHIVE to DELETE, a left swipe then deletes instead of archiving.
    val currentOnSwipe by rememberUpdatedState(onSwipe)
    val currentLeft by rememberUpdatedState(left)
    val currentRight by rememberUpdatedState(right)
    // The callback always returns false, so the state never settles on a dismissed value. The row
    // springs back, and the action runs as a side effect of crossing the threshold.
    val state = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        when (value) {
            SwipeToDismissBoxValue.EndToStart -> currentOnSwipe(currentLeft)
            SwipeToDismissBoxValue.StartToEnd -> currentOnSwipe(currentRight)
            SwipeToDismissBoxValue.Settled -> Unit
        }
        false
    })
    // A direction set to OFF cannot be dragged at all.
    SwipeToDismissBox(
        state = state,
        enableDismissFromStartToEnd = right != SwipeAction.OFF,
        enableDismissFromEndToStart = left != SwipeAction.OFF,
        gesturesEnabled = enabled,
        backgroundContent = {
            // Nothing shows behind a row at rest.
            if (state.dismissDirection != SwipeToDismissBoxValue.Settled) {
                // Any direction other than end-to-start counts as right.
                val direction = if (state.dismissDirection == SwipeToDismissBoxValue.EndToStart) SwipeDirection.LEFT else SwipeDirection.RIGHT
                // This reads left and right directly, as they are current in this composition. The
                // icon may be null, and then only the colour shows.
                val (color, icon) = swipeActionLook(if (direction == SwipeDirection.LEFT) left else right)
                Box(
                    Modifier.fillMaxSize().background(color).padding(horizontal = 24.dp),
                    contentAlignment = if (direction.revealsTrailingEdge) Alignment.CenterEnd else Alignment.CenterStart,
                ) {
                    if (icon != null) Icon(icon, stringResource(R.string.access_swipe_background), tint = contentOn(color))
                }
            }
        },
    ) { content() }
}
