/*
 * Sends one SMS body over the given subscription, moving through the recipients in order.
 */
package com.bravotro.messages

import android.app.Application
import com.bravotro.messages.sms.SmsSender

/**
 * Tries each recipient in turn and stops at the first one whose send succeeds.
 */
internal suspend fun sendToAnyRecipient(
    recipients: List<String>,
    model: AppViewModel,
    body: String,
    subId: Int,
): Boolean {
    var sent = false
    for (recipient in recipients) {
        if (SmsSender.sendRaw(model.getApplication<Application>(), recipient, body, subId)) {
            sent = true
            break
        }
    }
    // False when the list is empty or every send failed.
    return sent
}
