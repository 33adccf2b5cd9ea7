package com.bravotro.messages.mms

import android.net.Uri

/** What one MMS send produced. */
sealed interface SendOutcome {
    /** The send was handed off and is waiting for a result. */
    data class Queued(
        /** The message row written for this send. */
        val messageUri: Uri,
    ) : SendOutcome

    /** The carrier accepted the message. [responseStatus] is the X-Mms-Response-Status value. */
    data class Sent(
        val messageUri: Uri,
        val responseStatus: Int,
    ) : SendOutcome

    /** The send failed after it was handed off. */
    data class Failed(
        val messageUri: Uri,
        /** The platform's result code. */
        val resultCode: Int,
        /** The HTTP status reported with the failure. */
        val httpStatus: Int,
    ) : SendOutcome

    /** The send was refused before it was handed off. */
    data class Rejected(
        val reason: SendRejection,
    ) : SendOutcome
}
