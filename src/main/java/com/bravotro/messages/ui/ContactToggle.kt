/*
 * Click handler that toggles one contact's number within a shared selection state.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState

// Adds the contact's number to the chosen set, or removes it if already picked.
private class ContactToggle(
    private val picked: Boolean,
    private val contact: Contact,
    private val chosen: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        // Removing an absent number or adding a present one leaves the set unchanged.
        chosen.value = if (picked) chosen.value - contact.number else chosen.value + contact.number
    }
}
