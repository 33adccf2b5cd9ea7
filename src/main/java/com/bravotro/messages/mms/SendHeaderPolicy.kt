package com.bravotro.messages.mms

import com.bravotro.messages.mms.net.CarrierConfigValues

/**
 * Outgoing m-send.req header values. [withCarrierConfig] overlays the carrier-config
 * reporting switches onto a base policy.
 */
data class SendHeaderPolicy(
    /** X-Mms-Message-Class; 0x80 (Personal). */
    val messageClass: Int,
    /** X-Mms-Expiry in seconds. */
    val expirySeconds: Long,
    /** X-Mms-Priority; 0x81 (Normal). */
    val priority: Int,
    /** X-Mms-Delivery-Report — one byte, written 0x80 (Yes) / 0x81 (No). */
    val deliveryReport: Int,
    /** X-Mms-Read-Report — one byte, written 0x80 (Yes) / 0x81 (No). */
    val readReport: Int,
) {
    companion object {
        /**
         * Both reports start as No (0x81); withCarrierConfig can turn each on independently.
         */
        val DEFAULT = SendHeaderPolicy(
            messageClass = 0x80,
            expirySeconds = DEFAULT_EXPIRY_SECONDS,
            priority = 0x81,
            deliveryReport = 0x81,
            readReport = 0x81,
        )

        /**
         * Carrier-config boolean keys; when absent, withCarrierConfig treats them as false and
         * writes 0x81.
         */
        const val KEY_DELIVERY_REPORT = "enableMMSDeliveryReports"
        const val KEY_READ_REPORT = "enableMMSReadReports"
        /**
         * 604800 seconds is 7 × 24 × 3600, so messages expire after seven days.
         */
        const val DEFAULT_EXPIRY_SECONDS = 604800L

        /**
         * Overlays the carrier's reporting flags onto [base]. Only the two per-report flags
         * move; class/expiry/priority stay [base]'s. A flag missing from the config counts as
         * "No".
         */
        fun withCarrierConfig(base: SendHeaderPolicy, values: CarrierConfigValues): SendHeaderPolicy =
            base.copy(
                deliveryReport = if (values.boolean_(KEY_DELIVERY_REPORT, false)) {
                    // Yes; the else branch writes No, so this overlay only yields 0x80 or 0x81.
                    0x80
                } else {
                    0x81
                },
                readReport = if (values.boolean_(KEY_READ_REPORT, false)) {
                    0x80
                } else {
                    0x81
                },
            )
    }
}
