/*
 * Binds one conversation and its collaborators so that invoking the action runs markReadWithUndo
 * on that conversation.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.CoroutineScope

class MarkReadWithUndoAction(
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
        markReadWithUndo(vm, scope, snackbarHostState, context, convo)
}
