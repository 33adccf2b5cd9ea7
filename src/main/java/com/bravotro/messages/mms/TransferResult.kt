/*
 * Every transfer outcome keeps its HTTP status next to its case-specific result.
 */
package com.bravotro.messages.mms

import com.bravotro.messages.mms.pdu.Pdu

/** Outcome of one MMSC HTTP transfer. */
internal sealed interface TransferResult {

    data class Answered(val responseStatus: Int?, val httpStatus: Int) : TransferResult

    /**
     * A retrieval can carry a null PDU.
     */
    data class Retrieved(val pdu: Pdu?, val httpStatus: Int) : TransferResult

    data class Failed(val resultCode: Int, val httpStatus: Int) : TransferResult
}
