/*
 * Resends one message by id through retryMessage, leaving every other retry option at its default.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.retryMessage
import com.bravotro.messages.data.Message

internal class ResendMessageAction(
    private val vm: AppViewModel,
    private val msg: Message
) : () -> Unit {
    override fun invoke() {
        vm.retryMessage(msg.id)
    }
}
