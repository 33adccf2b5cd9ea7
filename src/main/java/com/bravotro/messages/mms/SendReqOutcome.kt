/*
 * Result of building an MMS send request: a built PDU, or why none exists.
 */
package com.bravotro.messages.mms

import com.bravotro.messages.mms.pdu.Pdu

sealed interface SendReqOutcome {
    data class Built(val pdu: Pdu) : SendReqOutcome
    data object NoRecipients : SendReqOutcome
    data object GroupMmsUnsupported : SendReqOutcome
    data object NoPresentation : SendReqOutcome
}
