/*
 * Receives the milestones of MMS downloads.
 */
package com.bravotro.messages.mms.spi

interface MmsDiagnostics {
    /** A sweep found [count] notifications waiting for their download. */
    fun pendingSwept(count: Int)

    fun downloadRequested(messageId: Long, contentLocation: String, attempt: Int)

    fun downloadCompleted(messageId: Long, resultCode: Int, httpStatus: Int)
}
