/*
 * Asks the given focus requester to move focus to its attached component.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestInitialFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
