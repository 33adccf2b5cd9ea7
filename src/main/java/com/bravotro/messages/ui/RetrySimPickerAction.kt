/*
 * Opens the SIM picker for retrying one message by writing two shared states.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState

import com.bravotro.messages.data.Message

internal class RetrySimPickerAction(
    private val msg: Message,
    private val retryingMessageIdState: MutableState<Long>,
    private val showRetrySimPickerState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The id is written before the flag, so by the time the picker flag is true the retrying
        // id already names this message.
        setRetryingMessageId(retryingMessageIdState, msg.id)
        setShowRetrySimPicker(showRetrySimPickerState, true)
    }
}
