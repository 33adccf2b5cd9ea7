/*
 * Maps three file-state flags to one recovery action; the branches are checked in order, so the
 * first true flag decides.
 */
package com.bravotro.messages.data

/**
 * Pure decision behind the import recovery: which file, if any, should be promoted back to
 * `messages.db` after the last import attempt. The caller resolves the file states, this only
 * decides.
 *
 * Priority — a live `messages.db` needs nothing; a pre-import snapshot outranks a staged temp
 * import; a valid temp import is promoted only when there is nothing else. A missing or invalid
 * temp is not an error here — there is simply nothing to restore.
 */
object ImportRecovery {
    enum class Action { NONE, PROMOTE_TEMP, RESTORE_PRE_IMPORT }

    /**
     * Example: no live database, a snapshot and a valid temp yield RESTORE_PRE_IMPORT, leaving the
     * temp unpromoted.
     */
    fun decide(liveDatabaseExists: Boolean, preImportExists: Boolean, tempIsValid: Boolean): Action =
        when {
            // Wins even when both other files exist.
            liveDatabaseExists -> Action.NONE
            preImportExists -> Action.RESTORE_PRE_IMPORT
            tempIsValid -> Action.PROMOTE_TEMP
            else -> Action.NONE
        }
}
