package com.bravotro.messages.ui

/** Pure formatting for contact details and flattened row labels. */
object ContactDetails {
    /** True when the contact name differs from the address. */
    fun isKnown(name: String, address: String): Boolean = name != address

    /** The header headline: the contact name when known, otherwise the
     *  display form of the address. */
    fun title(name: String, address: String, display: String): String =
        if (isKnown(name, address)) name else display

    /** The header subline: the display form for a known contact, otherwise
     *  null (the title already is the address, so showing it twice is noise). */
    fun subtitle(name: String, address: String, display: String): String? =
        if (isKnown(name, address)) display else null

    /** Display label for one conversation row in the contacts list: the group
     *  title when it is not blank, otherwise the [title]. */
    fun listLabel(
        groupTitle: String,
        name: String,
        address: String,
        display: String,
    ): String = groupTitle.ifBlank { title(name, address, display) }
}
