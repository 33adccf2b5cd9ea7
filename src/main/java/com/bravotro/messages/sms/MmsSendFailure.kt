/*
 * The local failure codes (stored as a message's sms_error) of MMS sends refused before hand-off.
 */
package com.bravotro.messages.sms

import com.bravotro.messages.mms.SendRejection

object MmsSendFailure {
    /** Too large is -2 for several attachments, which can go separately, and -4 otherwise. */
    fun localCode(reason: SendRejection, attachmentCount: Int = 0): Int = when (reason) {
        SendRejection.NO_RECIPIENTS -> -1
        SendRejection.TOO_LARGE -> if (attachmentCount > 1) -2 else -4
        SendRejection.UNREADABLE, SendRejection.NO_PRESENTATION -> -3
        SendRejection.NOT_CONFIGURED -> -5
        SendRejection.GROUP_UNSUPPORTED -> -6
    }
}
