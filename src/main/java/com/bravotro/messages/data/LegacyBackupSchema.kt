/*
 * Builds a positional export query that reads older messages tables by padding absent columns with
 * default literals, and filters carried provider ids against the live set; the index constants
 * rely on REQUIRED preceding OPTIONAL.
 */
package com.bravotro.messages.data

/**
 * Resolves the `SELECT` for exporting a backup `messages` table whose schema may be older than
 * the current one.
 */
object LegacyBackupSchema {
    // Positions of the optional columns in the query result.
    const val LOCKED_INDEX = 9
    /**
     * The nine REQUIRED columns fill positions 0–8, so each optional index is 9 plus its OPTIONAL
     * position; a table lacking sub_id still yields -1 at position 10.
     */
    const val SUB_ID_INDEX = 10
    const val TRANSPORT_INDEX = 11
    const val PHOTO_PART_IDS_INDEX = 12
    const val PHOTO_URIS_INDEX = 13
    const val AUDIO_PART_IDS_INDEX = 14
    const val SMS_ERROR_INDEX = 15
    const val MMS_HTTP_STATUS_INDEX = 16
    const val RICH_PARTS_INDEX = 17
    const val MMS_RECIPIENTS_INDEX = 18

    /**
     * @param available column names from `PRAGMA table_info(messages)`
     */
    fun messagesQuery(available: Set<String>): String {
        // A missing optional column is replaced by its default literal, keeping every position.
        val select =
            (REQUIRED + OPTIONAL.map { it.first }).joinToString(",") { column ->
                if (column in available) column else OPTIONAL.first { it.first == column }.second
            }
        // Without deleted_at every row is exported; the empty clause just leaves extra spaces in
        // the query.
        val where = if ("deleted_at" in available) "WHERE deleted_at=0" else ""
        return "SELECT $select FROM messages $where ORDER BY timestamp"
    }

    /** Keeps the positive carried ids that are still present in [liveProviderIds]. */
    fun adoptProviderIds(
        carried: Collection<Long>,
        liveProviderIds: Set<Long>,
    ): Set<Long> = carried.filterTo(HashSet()) { it > 0 && it in liveProviderIds }

    /** The optional columns with their defaults, in index order. */
    private val OPTIONAL =
        listOf(
            "locked" to "0",
            "sub_id" to "-1",
            "transport" to "'sms'",
            "photo_part_ids" to "NULL",
            "photo_uris" to "NULL",
            "audio_part_ids" to "NULL",
            "sms_error" to "0",
            "mms_http_status" to "0",
            "rich_parts" to "NULL",
            "mms_recipients" to "NULL",
        )

    /**
     * Their order fixes positions 0–8; none has a default, so one absent from available makes
     * OPTIONAL.first throw NoSuchElementException.
     */
    private val REQUIRED =
        listOf(
            "conversation_id",
            "body",
            "timestamp",
            "is_me",
            "status",
            "media_type",
            "media_uri",
            "reactions",
            "sys_id",
        )
}
