package com.bravotro.messages.data

object AddressIdentity {
    /** True when [query] is written as a phone number: digits and dial punctuation only. */
    fun isNumberQuery(query: String): Boolean {
        val text = query.trim()
        return text.any(Char::isDigit) && text.all { it.isDigit() || it in "+-(). " }
    }
}
