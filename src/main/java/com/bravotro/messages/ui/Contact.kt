/*
 * Holds a contact's name, number and whether it is a work-profile contact.
 */
package com.bravotro.messages.ui

data class Contact(val name: String, val number: String, val workProfile: Boolean = false)
