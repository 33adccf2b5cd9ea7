/*
 * Holds the allowed retention periods in days and builds an SQL WHERE clause for each cleanup
 * scope. Each clause ends with a single ? placeholder for the upper time limit.
 */
package unnamed;

import java.util.List;

/**
 * Retention settings for cleaning up old deleted and blocked messages.
 */
public abstract class RetentionPolicy2 {

    public static final List RETENTION_OPTIONS = Objects2.listOf(new Integer[]{7, 30, 90, 365});
    public static final int DEFAULT_RETENTION_DAYS = 30;

    public static int sanitizeRetentionDays(int days) {
        // Any value outside 7, 30, 90 and 365 falls back to 30, so 45 becomes 30.
        return RETENTION_OPTIONS.contains(days) ? days : DEFAULT_RETENTION_DAYS;
    }

    public static String buildWhereClause(CleanupScope scope) {
        // Ordinal 0 selects deleted rows. Ordinal 1 selects only deleted rows with a nonempty
        // blocked_reason. Ordinal 2 selects blocked rows by blocked_at.
        switch (scope.ordinal()) {
            case 0: {
                return "deleted_at>0 AND deleted_at<?";
            }
            case 1: {
                return "deleted_at>0 AND blocked_reason!='' AND deleted_at<?";
            }
            case 2: {
                return "blocked=1 AND blocked_at>0 AND blocked_at<?";
            }
        }
        Logger3.noWhenBranchMatched();
        return null;
    }
}
