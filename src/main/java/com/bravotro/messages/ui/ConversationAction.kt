/*
 * Enumerates the six actions that can be applied to a conversation.
 */
package com.bravotro.messages.ui

private enum class ConversationAction { Pin, Unpin, Archive, Unarchive, Delete, Block }
