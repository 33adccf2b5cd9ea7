/*
 * Sorts the raw status code of an SMS delivery report into Pending, Delivered or Failed, or gives
 * null when the code fits no bucket. fromStatus is the only entry point and keeps no state.
 */
package com.bravotro.messages.data

// What a delivery status report tells us about a message we sent, reduced to one of three buckets.
enum class DeliveryReport {
    Pending,
    Delivered,
    Failed;

    companion object {
        // Maps a status code to a bucket, given the report's format ("3gpp" or "3gpp2"), or null
        // for a code that maps to none. 3GPP: 0 is delivered, 1, 2 and 32-63 are still pending,
        // 64-127 failed. 3GPP2: only codes with no bits set outside the mask count; the top byte
        // is the error class (3 failed, 2 pending), and with class 0 a status of 2 in the next
        // byte means delivered, anything else pending.
        fun fromStatus(format: String, status: Int): DeliveryReport? = when (format) {
            "3gpp" -> when (status) {
                0 -> Delivered
                1, 2, in 32..63 -> Pending
                in 64..127 -> Failed
                else -> null
            }

            "3gpp2" -> {
                // Worked numbers: 0x03000000 keeps no bits after the mask and has top byte 3, so
                // it is Failed. 0x00020000 also clears to zero, with top byte 0 and upper half 2,
                // so it is Delivered. 0x00020001 leaves bit 0 set, so it is null.
                val stripped = status and 0xFCC0FFFF.toInt()
                when {
                    stripped != 0x00000000 -> null
                    status.ushr(24) == 0x03 -> Failed
                    status.ushr(24) == 0x02 -> Pending
                    status.ushr(24) == 0x00 -> if (status.ushr(16) == 0x02) Delivered else Pending
                    else -> null
                }
            }

            else -> null
        }
    }
}
