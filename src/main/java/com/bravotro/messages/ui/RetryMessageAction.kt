/*
 * Retries one message by id through the view model and asks that the subject be included.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.retryMessage
import com.bravotro.messages.data.Message

internal class RetryMessageAction(
    private val vm: AppViewModel,
    private val msg: Message
) : () -> Unit {
    override fun invoke() {
        // SIM choice is left at its default
        vm.retryMessage(msg.id, includeSubject = true)
    }
}
