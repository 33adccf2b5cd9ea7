/*
 * Finds the saved contact behind an address through the contacts provider's phone lookup. Each
 * spelling of the number is tried in turn; a match is taken when one of its numbers is the same
 * number, or when it is the only match. No access to contacts reads as no contact.
 */
package com.bravotro.messages.data

import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class SavedContact(val id: String, val name: String?)

object ContactLookup {
    suspend fun find(context: Context, address: String): SavedContact? = withContext(Dispatchers.IO) {
        val region = PhoneNumberUtils.region()
        val normalized = normalize(address, region)
        if (normalized.isEmpty()) return@withContext null
        // The E.164 digits first, then the digits as typed; the set drops repeats.
        val candidates = linkedSetOf<String>()
        PhoneNumberUtils.formatE164(address, region)?.let { candidates += digits(it) }
        candidates += digits(address)
        for (candidate in candidates.filter(String::isNotEmpty)) {
            val matches = query(context, Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(candidate)),
                arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME),
                null, null) { it.getString(0)?.let { id -> SavedContact(id, it.getString(1)) } }
            for (match in matches) {
                val numbers = query(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                    "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=?", arrayOf(match.id),
                ) { it.getString(0).orEmpty() }
                if (matches.size == 1 || numbers.any { normalize(it, region) == normalized }) {
                    return@withContext match
                }
            }
        }
        null
    }

    private fun normalize(number: String, region: String): String =
        PhoneNumberUtils.formatE164(number, region) ?: number.trim()

    private fun digits(value: String): String = value.filter(Char::isDigit)

    private fun <T : Any> query(
        context: Context, uri: Uri, projection: Array<String>, selection: String?,
        args: Array<String>?, row: (android.database.Cursor) -> T?,
    ): List<T> = try {
        context.contentResolver.query(uri, projection, selection, args, null)?.use { c ->
            buildList { while (c.moveToNext()) row(c)?.let(::add) }
        }.orEmpty()
    } catch (e: SecurityException) {
        emptyList()
    } catch (e: IllegalArgumentException) {
        emptyList()
    } catch (e: SQLiteException) {
        emptyList()
    }
}
