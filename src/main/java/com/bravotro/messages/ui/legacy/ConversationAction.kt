/*
 * Lists the actions a conversation can receive; private, so visible only in this file.
 */
package com.bravotro.messages.ui.legacy

private enum class ConversationAction { Pin, Unpin, Archive, Unarchive, Delete, Block }
