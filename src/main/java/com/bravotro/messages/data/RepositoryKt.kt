/*
 * Holds file-private settings for the messages database: its file name and schema version, import
 * and backup file names, preference keys, log tags, and import batch and progress sizes. The
 * JvmName annotation fixes the JVM class name of this file's top-level declarations.
 */
@file:JvmName("RepositoryKt")

package com.bravotro.messages.data

private const val DB_NAME = "messages.db"

private const val DB_VERSION = 36

private const val EXPORT_MODE = "none"

private const val PIN_FORMAT = "PIN"

private const val SMS_IE_FORMAT = "sms-ie"

private const val SNAPSHOT_TTL_MS = 3_600_000L

private const val TAG_IMPORT = "BackupImport"

private const val PREFS_NAME = "messages_schema"

private const val PREF_HEAL_APPLIED = "heal_v1_applied"

private const val TRACE = "MmsImport"

private const val IMPORT_TEMP_NAME = "import_temp.db"

private const val PRE_IMPORT_BACKUP_NAME = "pre_import_backup.db"

private const val IMPORT_BATCH = 500

private const val IMPORT_PROGRESS_EVERY = 250
