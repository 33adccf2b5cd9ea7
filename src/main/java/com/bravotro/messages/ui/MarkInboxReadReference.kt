/*
 * Exposes the view model's mark-inbox-read call as a function value that takes the list of
 * conversations to mark.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation

class MarkInboxReadReference(
    private val viewModel: AppViewModel,
) : (List<Conversation>) -> Unit {
    override fun invoke(conversations: List<Conversation>) = viewModel.markInboxRead(conversations)
}
