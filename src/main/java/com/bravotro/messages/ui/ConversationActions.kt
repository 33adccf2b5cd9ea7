/*
 * The conversation list's row actions. Each one changes the conversation at once and then shows a
 * snackbar whose Undo puts back what the conversation had before.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.blockConversation
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.setArchived
import com.bravotro.messages.setPinned
import com.bravotro.messages.setUnreadCount
import com.bravotro.messages.trashConversation
import com.bravotro.messages.untrashConversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun withUndo(
    scope: CoroutineScope,
    snackbar: SnackbarHostState,
    context: Context,
    @StringRes message: Int,
    undo: () -> Unit,
) {
    scope.launch {
        val result = snackbar.showSnackbar(
            message = context.getString(message),
            actionLabel = context.getString(R.string.undo),
            duration = SnackbarDuration.Short,
        )
        if (result == SnackbarResult.ActionPerformed) undo()
    }
}

/** Archives the conversation, or brings an archived one back to the inbox. */
fun archiveWithUndo(vm: AppViewModel, scope: CoroutineScope, snackbar: SnackbarHostState, context: Context, convo: Conversation) {
    vm.setArchived(convo.id, !convo.archived)
    withUndo(scope, snackbar, context, if (convo.archived) R.string.convo_back_to_inbox else R.string.convo_archived) {
        vm.setArchived(convo.id, convo.archived)
    }
}

fun pinWithUndo(vm: AppViewModel, scope: CoroutineScope, snackbar: SnackbarHostState, context: Context, convo: Conversation) {
    vm.setPinned(convo.id, !convo.pinned)
    withUndo(scope, snackbar, context, if (convo.pinned) R.string.convo_unpinned else R.string.convo_pinned) {
        vm.setPinned(convo.id, convo.pinned)
    }
}

/** Marks an unread conversation read, or a read one unread; Undo restores the unread count. */
fun markReadWithUndo(vm: AppViewModel, scope: CoroutineScope, snackbar: SnackbarHostState, context: Context, convo: Conversation) {
    val unread = convo.unreadCount > 0
    vm.setUnreadCount(convo.id, if (unread) 0 else 1)
    withUndo(scope, snackbar, context, if (unread) R.string.convo_marked_read else R.string.convo_marked_unread) {
        vm.setUnreadCount(convo.id, convo.unreadCount)
    }
}

fun blockWithUndo(vm: AppViewModel, scope: CoroutineScope, snackbar: SnackbarHostState, context: Context, convo: Conversation) {
    vm.blockConversation(convo)
    withUndo(scope, snackbar, context, R.string.convo_blocked) { vm.unblockNumber(convo.address) }
}

/**
 * Moves the conversation to the trash. With permanent delete on, it becomes [permanentDeleteTarget]
 * instead, whose confirmation deletes it for good.
 */
fun moveToTrash(
    vm: AppViewModel,
    scope: CoroutineScope,
    permanentDeleteTarget: MutableState<Conversation?>,
    snackbar: SnackbarHostState,
    context: Context,
    convo: Conversation,
) {
    if (vm.settings.permanentDelete) {
        permanentDeleteTarget.value = convo
    } else {
        vm.trashConversation(convo.id)
        withUndo(scope, snackbar, context, R.string.convo_moved_to_trash) { vm.untrashConversation(convo.id) }
    }
}

/** Adds [id] to the selection, or takes it out when it is already there. */
fun toggleSelection(selected: SnapshotStateList<Long>, id: Long) {
    if (!selected.remove(id)) selected.add(id)
}
