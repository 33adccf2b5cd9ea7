/*
 * Binds one conversation and the view model, scope, permanent-delete state, snackbar host and
 * context so that invoking the action runs moveToTrash on that conversation.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.CoroutineScope

class MoveToTrashAction(
    private val convo: Conversation,
    private val vm: AppViewModel,
    private val scope: CoroutineScope,
    private val permanentDeleteTarget: MutableState<Conversation?>,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : () -> Unit {
    /**
     * Forwards every captured value in the helper's own order, which puts the conversation last
     * rather than first as the constructor does.
     */
    override fun invoke() =
        moveToTrash(vm, scope, permanentDeleteTarget, snackbarHostState, context, convo)
}
