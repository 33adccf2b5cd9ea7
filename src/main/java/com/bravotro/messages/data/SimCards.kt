/*
 * The active SIMs, read from SubscriptionManager. Without READ_PHONE_STATE they are unknown.
 */
package com.bravotro.messages.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager

data class SimCard(val subscriptionId: Int, val slotIndex: Int)

object SimCards {
    /** The active SIMs, empty when they cannot be read. */
    fun load(context: Context): List<SimCard> = knownActive(context).orEmpty()

    /** The active SIMs, or null when the permission is missing or the read fails. */
    fun knownActive(context: Context): List<SimCard>? {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) return null
        return try {
            val manager = context.getSystemService(SubscriptionManager::class.java) ?: return null
            manager.activeSubscriptionInfoList.orEmpty()
                .map { SimCard(it.subscriptionId, it.simSlotIndex) }
        } catch (e: SecurityException) {
            null
        }
    }
}
