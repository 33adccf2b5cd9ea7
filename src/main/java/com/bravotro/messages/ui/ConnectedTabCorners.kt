/*
 * Computes the four corner radii for each tab in a row of joined tabs.
 */
package com.bravotro.messages.ui

/** Corner radii for a row of joined tabs. Only the first and last tab round
 *  their outer corners, by ACTIVE when active; every other corner uses INACTIVE. */
internal object ConnectedTabCorners {
    const val ACTIVE = 24f
    const val INACTIVE = 8f

    /** Radii for the tab at [index] in a row of [lastIndex]+1 tabs: outer corners
     *  use ACTIVE or INACTIVE per [active], all other corners INACTIVE. */
    fun radii(index: Int, lastIndex: Int, active: Boolean): List<Float> {
        val outer = if (active) ACTIVE else INACTIVE
        return when (index) {
            // With lastIndex 0 this branch wins, so a single tab rounds only list positions 0 and
            // 3.
            0 -> listOf(outer, INACTIVE, INACTIVE, outer)
            lastIndex -> listOf(INACTIVE, outer, outer, INACTIVE)
            else -> listOf(INACTIVE, INACTIVE, INACTIVE, INACTIVE)
        }
    }
}
