/*
 * Bundles a conversation with everything moveToTrash needs into a no-argument callback, so a row
 * can start trashing without holding these values itself.
 */
package com.bravotro.messages.ui.legacy

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation

import kotlinx.coroutines.CoroutineScope

private class MoveToTrashAction(
    private val convo: Conversation,
    private val vm: AppViewModel,
    private val scope: CoroutineScope,
    private val permanentDeleteTargetState: MutableState<Conversation?>,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The argument order differs from the constructor: the conversation goes last, after the
        // permanent-delete target state.
        moveToTrash(vm, scope, permanentDeleteTargetState, snackbarHostState, context, convo)
    }
}
