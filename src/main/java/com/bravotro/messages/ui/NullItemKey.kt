/*
 * Acts as a key function that returns null for every conversation, so no explicit key is given.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

object NullItemKey : (Conversation) -> Nothing? {
    override fun invoke(item: Conversation): Nothing? = null
}
