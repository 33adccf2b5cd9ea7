/*
 * Answers one navigation question from route strings alone and holds no state.
 */
package com.bravotro.messages.ui

/**
 * Pure decider for which navigations should land on the top of the destination
 * screen rather than restore its remembered scroll position: entering Settings
 * from the conversation list always resets to top.
 */
object ScrollReset {

    private const val ROUTE = "settings"

    /**
     * A null fromRoute never equals "list", so it always yields false.
     */
    fun shouldResetToTop(fromRoute: String?, toRoute: String): Boolean =
        // Entering Settings from the list.
        toRoute == ROUTE && fromRoute == "list"
}
