/*
 * Inspects a pending composer record, stores the result and clears the checking flag, then
 * confirms the send only when allowed.
 */
package com.bravotro.messages.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.confirmReviewedSend
import com.bravotro.messages.pendingSend
import com.bravotro.messages.data.ComposerRecord
import com.bravotro.messages.data.ReviewAvailability

internal suspend fun checkReview(
    context: Context,
    pending: ComposerRecord,
    vm: AppViewModel,
    conversationId: Long,
    availabilityState: MutableState<ReviewAvailability?>,
    checkingState: MutableState<Boolean>,
    reviewDialogState: MutableState<Boolean>
) {
    val checked = ReviewAvailability.inspect(context, pending)
    setAvailability(availabilityState, checked)
    setChecking(checkingState, false)
    // Confirming needs the record to be ready and to still equal the conversation's pending send;
    // the dialog is closed before confirming.
    if (checked.ready(pending) && vm.pendingSend(conversationId) == pending) {
        setReviewDialog(reviewDialogState, false)
        vm.confirmReviewedSend(conversationId, pending)
    }
}
