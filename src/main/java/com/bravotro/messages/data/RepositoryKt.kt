/*
 * Holds file-private settings for the messages database: its file name and schema version, import
 * and backup file names, preference keys, log tags, and import batch and progress sizes. The
 * JvmName annotation fixes the JVM class name of this file's top-level declarations.
 */
@file:JvmName("RepositoryKt")

package com.bravotro.messages.data

internal const val DB_NAME = "messages.db"

internal const val DB_VERSION = 36

internal const val EXPORT_MODE = "none"

internal const val PIN_FORMAT = "PIN"

internal const val SMS_IE_FORMAT = "sms-ie"

internal const val SNAPSHOT_TTL_MS = 3_600_000L

internal const val TAG_IMPORT = "BackupImport"

internal const val PREFS_NAME = "messages_schema"

internal const val PREF_HEAL_APPLIED = "heal_v1_applied"

internal const val TRACE = "MmsImport"

internal const val IMPORT_TEMP_NAME = "import_temp.db"

internal const val PRE_IMPORT_BACKUP_NAME = "pre_import_backup.db"

internal const val IMPORT_BATCH = 500

internal const val IMPORT_PROGRESS_EVERY = 250
