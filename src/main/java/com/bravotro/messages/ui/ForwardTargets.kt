/*
 * Builds the forward-recipient list by merging contacts and conversations into one
 * insertion-ordered map, keyed by number digits or by group id, then filtering that map by the
 * query. Contacts are added first so their names win, single-recipient conversations then attach a
 * conversation id, and groups get their own keys. A long enough number-like query is prepended as
 * a typed recipient when nothing matches or when only a group has that number.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.AddressIdentity
import com.bravotro.messages.data.Conversation

object ForwardTargets {
    private const val MIN_TYPED_DIGITS = 5

    fun digits(value: String): String = value.filter { it.isDigit() }

    /** Saved contacts first, then recent conversations, matching by name or number. */
    fun build(
        contacts: List<Contact>,
        conversations: List<Conversation>,
        query: String,
    ): List<ForwardTarget> {
        // Only number-like queries are matched by digits; any other query yields no digits.
        val queryDigits = if (AddressIdentity.isNumberQuery(query)) digits(query) else ""
        // Insertion order fixes the output order: contacts in input order, then conversations
        // newest first.
        val collected = linkedMapOf<String, ForwardTarget>()
        contacts.forEach { contact ->
            val key = digits(contact.number)
            // The first contact with a given set of digits wins; numbers containing no digits are
            // dropped.
            if (key.isNotEmpty() && collected[key] == null) {
                collected[key] = ForwardTarget(contact.name?.takeIf(String::isNotBlank), contact.number)
            }
        }
        conversations.sortedByDescending { it.timestamp }.forEach { conversation ->
            if (conversation.recipientCount > 1) {
                // Groups are never merged with direct numbers, because the key uses the
                // conversation id.
                collected["group/${conversation.id}"] = ForwardTarget(
                    name = conversation.groupTitle?.takeIf(String::isNotBlank)
                        ?: conversation.name?.takeIf(String::isNotBlank),
                    number = conversation.address,
                    conversationId = conversation.id,
                    recipientCount = conversation.recipientCount,
                )
                return@forEach
            }
            val key = digits(conversation.address)
            // Only fills a slot that lacks a conversation id; since conversations run newest
            // first, the most recent one for a number is kept, reusing a contact's name when
            // present.
            if (key.isNotEmpty() && collected[key]?.conversationId == null) {
                collected[key] = ForwardTarget(
                    collected[key]?.name ?: conversation.name?.takeIf(String::isNotBlank),
                    conversation.address,
                    conversation.id,
                )
            }
        }
        val matches = collected.values.filter { matches(it, query, queryDigits) }
        // A number-like query with at least MIN_TYPED_DIGITS digits that is not already a
        // direct recipient is offered as a TYPED recipient, listed first. An existing group
        // matching the same number does not count as a direct recipient.
        if (queryDigits.length >= MIN_TYPED_DIGITS) {
            val groupMatch = matches.any { it.recipientCount > 1 && digits(it.number) == queryDigits }
            val directMatch = matches.any { it.recipientCount == 1 && digits(it.number) == queryDigits }
            // For example, a query of 12345 that matches only a group with number 12345 still
            // offers the typed number first.
            if (matches.isEmpty() || (groupMatch && !directMatch)) {
                return listOf(ForwardTarget(name = null, number = query.trim())) + matches
            }
        }
        return matches
    }

    private fun matches(target: ForwardTarget, query: String, queryDigits: String): Boolean {
        if (query.isBlank()) return true
        if (target.name?.contains(query, ignoreCase = true) == true) return true
        val targetDigits = digits(target.number)
        // `contains("")` would be vacuously true, so a query or target without digits never
        // matches by digits alone.
        return queryDigits.isNotEmpty() && targetDigits.isNotEmpty() &&
            (targetDigits.contains(queryDigits) || queryDigits.contains(targetDigits))
    }
}
