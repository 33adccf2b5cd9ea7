/*
 * How far the inbound pipeline got with a received MMS notification.
 */
package com.bravotro.messages.mms

enum class InboundStage {
    /** The notification is stored and waits for its download. */
    NOTIFIED,

    /** The download is requested. */
    DOWNLOADING,

    /** The retrieved message is stored. */
    STORED,

    /** The download failed. */
    FAILED,
}
