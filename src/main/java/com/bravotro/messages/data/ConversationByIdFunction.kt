/*
 * Wraps a Repository as a (Long) -> Conversation? function that does a blocking lookup by id.
 */
package com.bravotro.messages.data

// Function reference to Repository.conversationByIdBlocking.
internal class ConversationByIdFunction(private val receiver: Repository) : (Long) -> Conversation? {
    override fun invoke(p1: Long): Conversation? = receiver.conversationByIdBlocking(p1)
}
