/*
 * Asks ChatShortcuts on the IO dispatcher whether a shortcut is chosen for the conversation's id,
 * and returns its answer.
 */
package com.bravotro.messages.ui

import android.content.Context
import com.bravotro.messages.ChatShortcuts
import com.bravotro.messages.data.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun chosenShortcut(context: Context, convo: Conversation): Boolean =
    withContext(Dispatchers.IO) { ChatShortcuts.chosen(context, convo.id) }
