/*
 * Forwards stored messages to one destination conversation. The conversation is found or created
 * first. Each message id is then loaded and split by ForwardPlan.forSelection into SMS and MMS
 * plans, and each plan is stored through the repository before being handed to handOffText or
 * handOffMedia.
 */
package com.bravotro.messages

import com.bravotro.messages.data.ForwardPlan
import com.bravotro.messages.ui.ForwardTarget
import com.bravotro.messages.ui.isPhoneNumber

/**
 * Forwards [messageIds] to [destination]. [onForwarded] is called once if anything was forwarded.
 */
suspend fun AppViewModel.forwardMessages(
    destination: ForwardTarget,
    messageIds: List<Long>,
    selectedPhoto: String,
    onForwarded: () -> Unit,
) {
    // Create thread in my database
    val convId = destination.conversationId
        ?: repo.getOrCreateConversation(destination.number, destination.name)
    val target = repo.conversationByIdSuspend(convId) ?: return
    // Non-phone addresses end the call before anything is sent, so onForwarded is not called.
    if (!isPhoneNumber(target.address)) return
    val sub = settings.simSubscriptionId
    var didForward = false
    for (id in messageIds) {
        val source = repo.messageByIdSuspend(id) ?: continue
        val body = if (settings.hideLinks) source.body.hideUrls() else source.body
        // Each message may yield any number of plans, including none; an empty selectedPhoto selects none.
        for (plan in ForwardPlan.forSelection(source, body, selectedPhoto.ifEmpty { null })) {
            when (plan) {
                is ForwardPlan.Sms -> {
                    // This continue skips only this plan and moves on to the next plan of the same
                    // message.
                    if (plan.body.isBlank()) continue
                    val stored = repo.sendText(target.id, plan.body, sub) ?: continue // Shove in db
                    handOffText(target, stored)
                    didForward = true
                }

                is ForwardPlan.Mms -> {
                    val stored = repo.sendPhotos(target.id, plan.mediaUris, plan.caption, sub, plan.richParts) // Shove in db
                    handOffMedia(target, stored)
                    didForward = true
                }
            }
        }
    }
    if (didForward) onForwarded()
}
