/*
 * Turns a failed message into a string resource id for its failure label. The Message overload
 * sends plain text that is not MMS to the Int overload's SMS table, and sends everything else
 * through an MMS table. Both tables read the same smsError field, and each falls back to a generic
 * label for codes it does not list.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.R
import com.bravotro.messages.data.Message

// Plain-text SMS use the SMS send error labels; everything else uses the MMS ones.
fun smsFailureLabel(message: Message): Int {
    // Both checks must hold: a text message whose transport is "mms", or a non-mms message with a
    // media type other than "text", still goes to the MMS table.
    if (message.transport != "mms" && message.mediaType == "text") {
        return smsFailureLabel(message.smsError)
    }
    // Negative and positive codes share this table, so 5 maps to the same I/O label as -3, and 7
    // maps to the same config label as -5.
    return when (message.smsError) {
        -7 -> R.string.mms_unknown_recipients
        -6 -> R.string.mms_failure_group
        -5, 7 -> R.string.mms_failure_config
        -4 -> R.string.mms_failure_size
        -3, 5 -> R.string.mms_failure_io
        -2 -> R.string.photos_exceed_mms_limit
        -1 -> R.string.mms_no_eligible_recipients
        2 -> R.string.mms_failure_apn
        3 -> R.string.mms_failure_connect
        4 -> R.string.mms_failure_http
        6 -> R.string.mms_failure_retry
        8 -> R.string.mms_failure_network
        9, 10 -> R.string.mms_failure_sim
        11 -> R.string.mms_failure_data
        12 -> R.string.mms_failure_carrier
        else -> R.string.chat_status_not_sent
    }
}

// Maps an SMS send error code to its label.
fun smsFailureLabel(code: Int): Int = when (code) {
    // Several codes share one label, for example 3 and 107 both give the encoding error. Any code
    // not listed, including 0 and negatives, gives the unknown-recovery label.
    2 -> R.string.sms_radio_recovery
    3, 14, 18, 107, 109 -> R.string.sms_error_encoding
    4, 9, 100, 116, 135 -> R.string.sms_service_recovery
    5, 106 -> R.string.sms_error_limit_exceeded
    6 -> R.string.sms_error_fixed_dialing
    7, 8 -> R.string.sms_error_short_code_not_allowed
    10, 102, 122 -> R.string.sms_error_network_rejected
    19, 110 -> R.string.sms_error_service_center
    22, 30, 101, 118 -> R.string.message_send_retry_later
    120, 128, 134 -> R.string.sms_error_sim_missing
    else -> R.string.sms_unknown_recovery
}
