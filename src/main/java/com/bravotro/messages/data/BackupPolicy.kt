/*
 * Gates backup on privacy mode with a single pure check.
 */
package com.bravotro.messages.data

object BackupPolicy {
    // Backup is suspended while privacy mode is on.
    fun isBackupAllowed(privacyMode: Boolean): Boolean = !privacyMode
}
