/*
 * Lists a conversation's phone-number recipients, each paired with the contact name the view model
 * gives for it.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.AppViewModel

internal suspend fun loadRecipientNames(
    model: AppViewModel,
    conversationId: Long
): List<Pair<String, String>> {
    return model.conversationRecipients(conversationId)
        .filter(::isPhoneNumber)
        .map { address -> address to model.contactNameFor(address) }
}
