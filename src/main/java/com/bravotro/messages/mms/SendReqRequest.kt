/*
 * Inputs for building one MMS send request: message content plus the carrier and subscription
 * used.
 */
package com.bravotro.messages.mms

import com.bravotro.messages.mms.net.CarrierProfile

data class SendReqRequest(
    val addresses: List<String>,
    val caption: String,
    val attachment: FittedAttachment,
    val profile: CarrierProfile,
    val subscriptionId: Int,
    val headers: SendHeaderPolicy,
)
