/*
 * The MMS limits and identity of one SIM's carrier, read from its carrier config values under the
 * SmsManager MMS config keys, with the usual platform defaults where the carrier gives none.
 */
package com.bravotro.messages.mms.net

class CarrierProfile(val values: CarrierConfigValues) {
    fun maxMessageSize(): Int = values.integer("maxMessageSize", 300 * 1024)
    fun maxImageWidth(): Int = values.integer("maxImageWidth", 640)
    fun maxImageHeight(): Int = values.integer("maxImageHeight", 480)
    fun httpSocketTimeout(): Int = values.integer("httpSocketTimeout", 60_000)
    fun userAgent(): String? = values.string("userAgent", "").ifEmpty { null }
    fun uaProfUrl(): String? = values.string("uaProfUrl", "").ifEmpty { null }
    fun groupMmsEnabled(): Boolean = values.boolean_("enableGroupMms", true)
    /** SMS parts beyond which a text goes as MMS; -1 when the carrier sets none. */
    fun smsToMmsTextThreshold(): Int = values.integer("smsToMmsTextThreshold", -1)
}
