/*
 * Turns retention settings into age cutoffs and SQL filters. daysFor picks the trash or spam day
 * count for a bucket and snaps it to an allowed option. cutoffFor subtracts that many days, in
 * milliseconds, from now. sql gives the matching WHERE clause, whose single placeholder takes that
 * cutoff.
 */
package com.bravotro.messages.data

object RetentionPolicy {
    const val DEFAULT_DAYS = 30
    val DAY_OPTIONS: List<Int> = listOf(7, 30, 90, 365)
    const val TRASHED_SQL = "deleted_at>0 AND deleted_at<?"
    const val KEYWORD_BLOCKED_SQL =
        "deleted_at>0 AND blocked_reason='blocked_keyword' AND deleted_at<?"
    const val BLOCKED_CONVERSATION_SQL = "blocked=1 AND blocked_at>0 AND blocked_at<?"

    /**
     * Any value outside DAY_OPTIONS falls back to DEFAULT_DAYS, so 14 becomes 30.
     */
    fun normalizedDays(days: Int): Int =
        if (DAY_OPTIONS.contains(days)) days else DEFAULT_DAYS

    fun daysFor(
        bucket: RetentionBucket,
        trashDays: Int,
        spamDays: Int,
    ): Int =
        normalizedDays(
            when (bucket) {
                RetentionBucket.TRASH -> trashDays
                // Keyword-blocked messages and blocked senders share the spam day count.
                RetentionBucket.KEYWORD_MESSAGES,
                RetentionBucket.BLOCKED_SENDERS -> spamDays
            })

    /**
     * The 24L factor makes the product Long, so large day counts cannot overflow Int; for 30 days
     * the cutoff is now minus 2,592,000,000.
     */
    fun cutoffFor(
        bucket: RetentionBucket,
        now: Long,
        trashDays: Int,
        spamDays: Int,
    ): Long =
        now - daysFor(bucket, trashDays, spamDays) * 24L * 60L * 60L * 1000L

    fun sql(bucket: RetentionBucket): String =
        when (bucket) {
            RetentionBucket.TRASH -> TRASHED_SQL
            RetentionBucket.KEYWORD_MESSAGES -> KEYWORD_BLOCKED_SQL
            RetentionBucket.BLOCKED_SENDERS -> BLOCKED_CONVERSATION_SQL
        }

    fun activeBuckets(
        enabled: Boolean,
        trash: Boolean,
        keywordMessages: Boolean,
        blockedSenders: Boolean,
    ): Set<RetentionBucket> {
        // With the master switch off, no bucket is active, whatever the per-bucket flags say.
        if (!enabled) return emptySet()
        return mutableSetOf<RetentionBucket>().apply {
            if (trash) add(RetentionBucket.TRASH)
            if (keywordMessages) add(RetentionBucket.KEYWORD_MESSAGES)
            if (blockedSenders) add(RetentionBucket.BLOCKED_SENDERS)
        }
    }
}
