/*
 * Moves focus to the component attached to the given requester, callable from coroutines.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.focus.FocusRequester

/** Requests focus for [focusRequester]. */
internal suspend fun requestContactFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
