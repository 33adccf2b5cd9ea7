/*
 * Finds which SIM received an incoming message broadcast. It prefers explicit subscription extras
 * and otherwise maps a slot extra through the loaded SIM list.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.content.Intent
import com.bravotro.messages.data.SimCards

/**
 * The receiving SIM of an incoming SMS/MMS broadcast, or -1 when unknown. A slot index maps to
 * the subscription for that slot.
 */
fun receivedSubscription(context: Context, intent: Intent): Int {
    // The keys are tried in order, and a negative value means absent, so 0 counts as a valid
    // subscription.
    val fromSubExtra = listOf("android.telephony.extra.SUBSCRIPTION_INDEX", "subscription")
        .map { intent.getIntExtra(it, -1) }.firstOrNull { it >= 0 }
    if (fromSubExtra != null) return fromSubExtra
    // The "phone" key wins over "slot", and if neither is present the function returns -1.
    val slot = intent.getIntExtra("phone", intent.getIntExtra("slot", -1))
    if (slot < 0) return -1
    return SimCards.load(context).firstOrNull { it.slotIndex == slot }?.subscriptionId ?: -1
}
