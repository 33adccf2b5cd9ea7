/*
 * Orders SIM cards by ascending slot index, and equal slots compare as zero.
 */
package com.bravotro.messages.ui

import android.content.Context
import com.bravotro.messages.data.SimCard
import com.bravotro.messages.data.SimCards

internal val SIM_SLOT_COMPARATOR = java.util.Comparator<SimCard> { a, b ->
    compareValues(a.slotIndex, b.slotIndex)
}

/** The device's SIM cards in slot order, as the SIM lists show them. */
internal fun simsBySlot(context: Context): List<SimCard> = SimCards.load(context).sortedWith(SIM_SLOT_COMPARATOR)
