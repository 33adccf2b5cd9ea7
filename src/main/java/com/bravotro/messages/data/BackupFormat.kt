/*
 * Declares the three backup format values: PIN, LEGACY and RAW.
 */
package com.bravotro.messages.data

enum class BackupFormat {
    PIN,
    LEGACY,
    RAW,
}
