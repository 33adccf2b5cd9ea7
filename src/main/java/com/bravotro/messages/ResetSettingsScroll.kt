/*
 * Keeps the Settings scroll position across navigation. lastRoute has to be updated after the
 * check, because the next comparison needs the route from this call.
 */
package com.bravotro.messages

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import com.bravotro.messages.ui.ScrollReset

suspend fun MainActivity.resetSettingsScroll(
    settingsScroll: ScrollState,
    lastRoute: MutableState<String>
) {
    // Jump Settings back to the top when [ScrollReset.shouldResetToTop] says so
    // for the previous and current route; otherwise keep the position.
    if (ScrollReset.shouldResetToTop(lastRoute.value, navRoute)) {
        settingsScroll.scrollTo(0)
    }
    lastRoute.value = navRoute
}
