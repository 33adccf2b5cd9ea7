/*
 * Orders SIM cards by ascending slot index, and equal slots compare as zero.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.SimCard

internal val SIM_SLOT_COMPARATOR = java.util.Comparator<SimCard> { a, b ->
    compareValues(a.slotIndex, b.slotIndex)
}
