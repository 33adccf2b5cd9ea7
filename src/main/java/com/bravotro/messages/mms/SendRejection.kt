/*
 * Why an MMS was refused before it was handed to the platform.
 */
package com.bravotro.messages.mms

enum class SendRejection {
    /** No address to send to. */
    NO_RECIPIENTS,

    /** Several recipients, and the carrier does not allow group MMS. */
    GROUP_UNSUPPORTED,

    /** Neither text nor an attachment to present. */
    NO_PRESENTATION,

    /** An attachment could not be read. */
    UNREADABLE,

    /** The message does not fit the carrier's size limit. */
    TOO_LARGE,

    /** No transport, or no place to stage or store the message. */
    NOT_CONFIGURED,
}
