/*
 * Binds one conversation and its collaborators so that invoking the action runs archiveWithUndo on
 * that conversation.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.CoroutineScope

class ArchiveWithUndoAction(
    private val convo: Conversation,
    private val vm: AppViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : () -> Unit {
    /**
     * All values are captured at construction, so every invocation reuses the same scope, snackbar
     * host and context.
     */
    override fun invoke() =
        archiveWithUndo(vm, scope, snackbarHostState, context, convo)
}
