/*
 * Asks the view model to send one message's photos separately, identifying the message by its id.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.sendPhotosSeparately
import com.bravotro.messages.data.Message

internal class SendPhotosSeparatelyAction(
    private val vm: AppViewModel,
    private val msg: Message
) : () -> Unit {
    override fun invoke() {
        vm.sendPhotosSeparately(msg.id)
    }
}
