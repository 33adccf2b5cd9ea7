/*
 * Exposes the view model's markInboxRead as a plain function taking a conversation list.
 */
package com.bravotro.messages.ui.legacy

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Conversation

private fun markInboxReadRef(viewModel: AppViewModel): (List<Conversation>) -> Unit {
    return viewModel::markInboxRead
}
