/*
 * Phone-number checks and display for the screens: whether an address is a dialable number (as
 * opposed to a name, an e-mail address or an alphanumeric sender), and its display form for the
 * device's region.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.PhoneNumberUtils

/**
 * True when [value] holds at least one digit and nothing but digits and the separators + - ( ) .
 * and space, e.g. "+1 (555) 010-9999"; false for "Ana", "a@b.c" or "".
 */
fun isPhoneNumber(value: String): Boolean =
    value.any { it.isDigit() } && value.all { it.isDigit() || it in "+-(). " }

/** [number] formatted for the device's region; implausible numbers come back unchanged. */
fun formatPhoneNumber(number: String): String = PhoneNumberUtils.formatNumber(number, PhoneNumberUtils.region())
