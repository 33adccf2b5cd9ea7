/*
 * Turns a conversation's shortcut on or off off the main thread, and shows a toast when the change
 * fails.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.widget.Toast
import com.bravotro.messages.ChatShortcuts
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleShortcut(context: Context, convo: Conversation, wasShown: Boolean?) {
    val ok = withContext(Dispatchers.IO) {
        // A null or false wasShown both ask for the shortcut to be shown.
        ChatShortcuts.set(context, convo, wasShown != true)
    }
    if (!ok) {
        Toast.makeText(context, R.string.shortcut_unavailable, Toast.LENGTH_LONG).show()
    }
}
