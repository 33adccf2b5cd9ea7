package com.bravotro.messages.data

/**
 * Canonical form of a plain message body: trailing whitespace trimmed.
 */
object MessageBody {

    /** Apply the canonical transformation. Idempotent: [normalize] of the output equals the output. */
    fun normalize(body: String): String = body.trimEnd()
}
