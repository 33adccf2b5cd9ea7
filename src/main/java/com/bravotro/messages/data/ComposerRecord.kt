/*
 * Holds a composition's text, media, SIM and lifecycle state, and round-trips it through a JSON
 * string. encode and decode share the keys draft, media, sim, state and deadline. decode throws on
 * a missing key or an unknown state name. restored, matchesAlarm and remainingMillis compare
 * deadline against a now value the caller supplies.
 */
package com.bravotro.messages.data

import org.json.JSONArray
import org.json.JSONObject

// The stored form of a composition, encoded as JSON.
data class ComposerRecord(
    val draft: String,
    val media: List<String>,
    val simId: Int,
    val state: ComposerState = ComposerState.DRAFT,
    val deadline: Long = 0,
) {
    // A queued record whose deadline has passed without a pending alarm
    // converts to REVIEW, so the user confirms the send.
    fun restored(now: Long, hasAlarm: Boolean = false): ComposerRecord =
        if (state == ComposerState.QUEUED &&
            now >= deadline && !hasAlarm
        ) {
            // For example, QUEUED with deadline 1000, now 1500 and no alarm becomes REVIEW; with
            // an alarm it stays QUEUED.
            copy(state = ComposerState.REVIEW)
        } else {
            this
        }

    // The send alarm only acts on the exact queued record it was
    // scheduled for.
    fun matchesAlarm(expectedDeadline: Long): Boolean =
        state == ComposerState.QUEUED && deadline == expectedDeadline

    /**
     * Deadline 1000 and now 1500 give 0, never a negative value.
     */
    fun remainingMillis(now: Long): Long = (deadline - now).coerceAtLeast(0)

    fun encode(): String = JSONObject().apply {
        put("draft", draft)
        put("media", JSONArray(media))
        put("sim", simId)
        put("state", state.name)
        put("deadline", deadline)
    }.toString()

    companion object {
        fun decode(value: String): ComposerRecord =
            JSONObject(value).let { json ->
                val photos = json.getJSONArray("media")
                ComposerRecord(
                    draft = json.getString("draft"),
                    media = List(photos.length()) { photos.getString(it) },
                    simId = json.getInt("sim"),
                    state = ComposerState.valueOf(
                        json.getString("state")
                    ),
                    deadline = json.getLong("deadline"),
                )
            }
    }
}
