/*
 * Bundles a conversation with the view model, scope, snackbar host and context into a no-argument
 * callback that calls archiveWithUndo.
 */
package com.bravotro.messages.ui.legacy

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation

import kotlinx.coroutines.CoroutineScope

private class ArchiveWithUndoAction(
    private val convo: Conversation,
    private val vm: AppViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The conversation is passed last, after the shared dependencies.
        archiveWithUndo(vm, scope, snackbarHostState, context, convo)
    }
}
