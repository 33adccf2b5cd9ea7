/*
 * Retry decisions for MMS downloads. An outcome is 0 for success, 1 for a transient failure that
 * is retried after a backoff, and 3 for a permanent one.
 */
package com.bravotro.messages.data

import android.app.Activity
import com.bravotro.messages.mms.net.MmsResultCode
import com.bravotro.messages.mms.pdu.Pdu

object MmsRetry {
    private const val FIRST_DELAY_MS = 60_000L
    private const val MAX_DELAY_MS = 30 * 60_000L

    /**
     * Classifies a retrieved body: a retrieve-conf without X-Mms-Retrieve-Status or with Ok is 0;
     * an unreadable body or a transient status (0xC0-0xDF) is 1; anything else is 3.
     */
    fun retrieveOutcome(pdu: Pdu?): Int = when {
        pdu == null -> 1
        pdu.messageType != Pdu.M_RETRIEVE_CONF -> 3
        pdu.retrieveStatus == null || pdu.retrieveStatus == Pdu.RETRIEVE_STATUS_OK -> 0
        pdu.retrieveStatus in 0xC0..0xDF -> 1
        else -> 3
    }

    /**
     * Classifies the platform's result for a download: success is 0, a 4xx answer or a setting the
     * user has to change is 3, and everything else is transient (1).
     */
    fun classify(resultCode: Int, httpStatus: Int): Int = when (resultCode) {
        Activity.RESULT_OK -> 0
        MmsResultCode.HTTP_FAILURE.code -> if (httpStatus in 400..499) 3 else 1
        MmsResultCode.MMS_DISABLED_BY_CARRIER.code, MmsResultCode.INVALID_SUBSCRIPTION_ID.code,
        MmsResultCode.INACTIVE_SUBSCRIPTION.code, INVALID_APN, CONFIGURATION_ERROR -> 3
        else -> 1
    }

    /** Backoff before attempt [count] + 1: one minute, doubling, at most thirty. */
    fun delayFor(count: Int): Long =
        (FIRST_DELAY_MS shl (count - 1).coerceIn(0, 10)).coerceAtMost(MAX_DELAY_MS)

    private const val INVALID_APN = 2
    private const val CONFIGURATION_ERROR = 7
}
