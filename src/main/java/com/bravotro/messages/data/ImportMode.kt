package com.bravotro.messages.data

/**
 * [REPLACE] wipes the existing conversations before importing. [MERGE] keeps them and adds the
 * backup.
 */
enum class ImportMode { REPLACE, MERGE }
