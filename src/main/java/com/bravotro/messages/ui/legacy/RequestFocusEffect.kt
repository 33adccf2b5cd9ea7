/*
 * Asks the given focus requester for focus when run as a suspending effect.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestFocusEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
