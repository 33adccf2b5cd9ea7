/*
 * Suspends while asking the given requester to move input focus to its component.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.focus.FocusRequester

suspend fun requestFocusEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
