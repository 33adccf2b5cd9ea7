/*
 * Moves the blocked numbers to and from a list file (see BlockedListFile).
 */
package com.bravotro.messages.data

import java.io.InputStream

object BlockedNumberTransfer {
    /** The numbers as written to a file: E.164 where [region] places them, else as stored. */
    fun exportEntries(numbers: List<String>, region: String): List<String> =
        numbers.map { PhoneNumberUtils.formatE164(it, region) ?: it.trim() }
            .filter(String::isNotEmpty)
            .distinct()

    fun read(input: InputStream, json: Boolean): List<String> = BlockedListFile.read(input, json)
}
