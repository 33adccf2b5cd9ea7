/*
 * A pure check that decides whether a failed backup should be retried.
 */
package com.bravotro.messages.data

// A retry is due when backup is enabled and the last recorded attempt
// did not succeed.
object BackupHealth {
    /**
     * A lastAttemptAt of 0 or less counts as no attempt yet, so no retry is due.
     */
    fun isRetryDue(
        enabled: Boolean,
        lastAttemptAt: Long,
        lastSucceeded: Boolean,
    ): Boolean = enabled && lastAttemptAt > 0 && !lastSucceeded
}
