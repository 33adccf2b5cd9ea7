/*
 * Round-trips a list of strings through JSON text, and decode reverses encode.
 */
package com.bravotro.messages.data

import org.json.JSONArray

// Photo URIs are stored as a JSON array of strings.
object PhotoUris {
    fun encode(uris: List<String>): String = JSONArray(uris).toString()

    fun decode(value: String?): List<String> {
        // Null or blank input yields an empty list instead of a parse error.
        if (value.isNullOrBlank()) return emptyList()
        val a = JSONArray(value)
        return List(a.length()) { a.getString(it) }
    }
}
