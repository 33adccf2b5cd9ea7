/*
 * The backup and restore work of Repository, run on its database thread. A backup is a snapshot
 * of messages.db with the MMS attachments embedded (BackupPhotos), saved as is (.db) or encrypted
 * with a PIN (.enc: a header, then AES-GCM with a key derived from the PIN by PBKDF2). An import
 * stages the decoded file as import_temp.db beside the live database and checks it; a replace
 * keeps the live database as pre_import_backup.db until the swap is done (ImportRecovery puts it
 * back after a cut-off import), a merge adds the backup's rows to the open database. SMS Import /
 * Export archives are read through SmsIeBackup. Every export and import is written to the
 * transfer log.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore.Downloads
import android.provider.Telephony
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.zip.ZipFile
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Holds no mutable state of its own: export, detectFormat, importBackup and importSmsIe take the
 * Repository as an argument, and every other function is a private step of them.
 */
internal object RepositoryBackup {
    /** The first bytes of a PIN backup; the version byte ends it. */
    private val PIN_MAGIC = "MSGBAK-PIN".toByteArray() + byteArrayOf(1)
    /**
     * The 16-byte header every SQLite 3 database file begins with, ending in a NUL byte;
     * detectFormat reads exactly this many bytes, which also covers the 11 bytes of PIN_MAGIC.
     */
    private val SQLITE_MAGIC = "SQLite format 3\u0000".toByteArray()
    /**
     * A .enc file is PIN_MAGIC, then these 16 salt bytes, then the 12 IV bytes, then the
     * ciphertext with its 16-byte GCM tag at the end.
     */
    private const val SALT_BYTES = 16
    /**
     * A fresh random IV of this length is drawn for each export and stored in plain in the header.
     */
    private const val IV_BYTES = 12
    /**
     * Used both to encrypt and to decrypt and not stored in the file, so changing it leaves
     * existing .enc backups impossible to decrypt.
     */
    private const val KDF_ITERATIONS = 120_000

    // ---- export ----

    /** Saves a backup, encrypted when [pin] is given, and logs it. */
    fun export(repo: Repository, context: Context, pin: String?): Repository.ExportResult {
        // The format name that goes into the transfer log: RAW's name for a plain copy, PIN_FORMAT
        // otherwise.
        val format = if (pin == null) BackupFormat.RAW.name else PIN_FORMAT
        // Every early exit and the catch below go through this helper, so each failed export also
        // writes a failed entry to the transfer log.
        fun failed(message: String): Repository.ExportResult {
            log(context, TransferOperation.EXPORT, format, EXPORT_MODE, false, message)
            return Repository.ExportResult.Error(message)
        }
        // Checked before any file is created, so a refused backup leaves nothing in the cache or
        // in the backup folder.
        if (!BackupPolicy.isBackupAllowed(repo.settings.privacyMode)) {
            return failed("Backups are turned off while privacy mode is on")
        }
        // A backup PIN is 4 to 16 digits.
        if (pin != null && (pin.length !in 4..16 || !pin.all(Char::isDigit))) {
            return failed("PIN must be 4 digits or more")
        }
        // Time-stamped name under the backup-snapshot- prefix that the cleanup below matches; the
        // finally block deletes it whether the export succeeds or fails.
        val snapshot = File(context.cacheDir, "backup-snapshot-${System.currentTimeMillis()}.db")
        return try {
            // Snapshots left behind by an interrupted backup are dropped once they are stale.
            context.cacheDir.listFiles { f -> f.name.startsWith("backup-snapshot-") }?.forEach {
                // A file is removed only when its modification time is more than SNAPSHOT_TTL_MS
                // ago; younger snapshots stay.
                if (System.currentTimeMillis() - it.lastModified() > SNAPSHOT_TTL_MS) it.delete()
            }
            // Embedding, counting and writing all work on this copy, never on the live database
            // file.
            snapshotInto(repo, snapshot)
            // Must run after snapshotInto and before the count and the write, since it works on
            // the snapshot file itself.
            BackupPhotos.embed(context, snapshot)
            // Counts only messages not soft-deleted (deleted_at=0); this number goes into the
            // result and the log, and is 0 when the query returns no row.
            val count = SQLiteDatabase.openDatabase(snapshot.path, null, SQLiteDatabase.OPEN_READONLY).use { d ->
                d.rawQuery("SELECT COUNT(*) FROM messages WHERE deleted_at=0", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            }
            // The extension only follows the format: .db for a plain copy, .enc with a PIN;
            // detectFormat later decides by content, not by extension.
            val name = "messages_backup_${System.currentTimeMillis()}" + if (pin == null) ".db" else ".enc"
            // The lambda streams the snapshot into the opened file, either as is or through
            // encrypt, which writes the header before the ciphertext.
            val uri = writeToBackupFolder(context, repo.settings.backupLocation, name) { out ->
                snapshot.inputStream().use { input -> if (pin == null) input.copyTo(out) else encrypt(input, out, pin) }
            }
            log(context, TransferOperation.EXPORT, format, EXPORT_MODE, true, "Saved $name", count)
            Repository.ExportResult.Success(name, uri, count)
        } catch (e: Exception) {
            Log.w(TAG_IMPORT, "backup failed", e)
            // e.message can be null, in which case the exception's class name is used as the
            // reason.
            failed("Backup failed: ${e.message ?: e.javaClass.simpleName}")
        } finally {
            // Runs on both paths after the result is built; by then the backup itself is in the
            // chosen folder or was removed by writeToBackupFolder.
            snapshot.delete()
        }
    }

    /** Writes a consistent copy of the live database to [target]. */
    private fun snapshotInto(repo: Repository, target: File) {
        // Cleared first because VACUUM INTO fails when its target already exists and is not empty.
        target.delete()
        // VACUUM INTO writes a compacted, transaction-consistent copy through this same
        // connection.
        val db = repo.db.writableDatabase
        // SQLite before 3.27 (Android 10) has no VACUUM INTO: the log is folded in and the file copied.
        runCatching { db.execSQL("VACUUM INTO ?", arrayOf(target.path)) }.onFailure {
            db.rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null).use { it.moveToFirst() }
            // db.path is the main database file only; no -wal, -shm or journal file is copied.
            File(db.path).copyTo(target, overwrite = true)
        }
    }

    /** Up to [n] bytes from the start of [input]; fewer only at its end. */
    private fun readUpTo(input: InputStream, n: Int): ByteArray {
        // A single read may return fewer bytes than asked, so the loop keeps reading until n bytes
        // or end of stream; with n=16 and a 10-byte file the result has 10 bytes.
        val bytes = ByteArray(n)
        var read = 0
        while (read < n) {
            val r = input.read(bytes, read, n - read)
            if (r < 0) break
            read += r
        }
        // Trimmed to what was read, so callers can detect a short file by size.
        return bytes.copyOf(read)
    }

    /**
     * Creates [name] in the chosen document tree, or in Downloads/Messages when none is chosen, and
     * fills it through [write]. A file that could not be finished is removed.
     */
    private fun writeToBackupFolder(context: Context, location: String, name: String, write: (OutputStream) -> Unit): Uri {
        val resolver = context.contentResolver
        val mime = "application/octet-stream"
        val target: Uri
        // A blank location means no folder was chosen, so the file goes through MediaStore's
        // Downloads collection instead of a document tree.
        if (location.isBlank()) {
            val values = ContentValues().apply {
                put(Downloads.DISPLAY_NAME, name)
                put(Downloads.MIME_TYPE, mime)
                put(Downloads.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/${DownloadsStore.DIR}")
                // IS_PENDING=1 keeps the entry hidden from other apps until it is set back to 0
                // after a complete write.
                put(Downloads.IS_PENDING, 1)
            }
            target = resolver.insert(Downloads.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("cannot create the backup file")
        } else {
            // location is parsed as a tree URI; the document URI of the tree's root is built so
            // createDocument can add a child file to it.
            val tree = Uri.parse(location)
            val folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            // A null return from the provider is turned into an IOException, the same as a failed
            // MediaStore insert.
            target = DocumentsContract.createDocument(resolver, folder, mime, name)
                ?: throw IOException("cannot create the backup file")
        }
        try {
            (resolver.openOutputStream(target) ?: throw IOException("cannot open the backup file for writing")).use(write)
            if (location.isBlank()) {
                // Only the MediaStore entry has a pending flag to clear.
                resolver.update(target, ContentValues().apply { put(Downloads.IS_PENDING, 0) }, null, null)
            }
        } catch (e: Exception) {
            // The delete is best-effort: its own failure is swallowed so the original exception is
            // the one rethrown.
            runCatching { resolver.delete(target, null, null) }
            throw e
        }
        return target
    }

    /**
     * Derives a 256-bit AES key from the PIN and salt; the same PIN with another salt gives
     * another key, so the salt has to be read back from the file header.
     */
    private fun key(pin: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(pin.toCharArray(), salt, KDF_ITERATIONS, 256)
        return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES")
    }

    private fun encrypt(input: InputStream, out: OutputStream, pin: String) {
        val random = SecureRandom()
        // Salt and IV are random for each export, so two backups with the same PIN get their own
        // key and nonce.
        val salt = ByteArray(SALT_BYTES).also(random::nextBytes)
        val iv = ByteArray(IV_BYTES).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(pin, salt), GCMParameterSpec(128, iv))
        // The header goes out in plain before any ciphertext, in the order stage reads it back:
        // magic, salt, IV.
        out.write(PIN_MAGIC); out.write(salt); out.write(iv)
        pump(cipher, input, out)
    }

    /** Streams [input] through [cipher] into [out], ending with the cipher's final block (GCM's tag). */
    private fun pump(cipher: Cipher, input: InputStream, out: OutputStream) {
        // Works in 64 KiB chunks, so a large database is never held in memory at once.
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            // update can return null when it has no output yet, so only non-null chunks are
            // written.
            cipher.update(buffer, 0, n)?.let(out::write)
        }
        // When decrypting, doFinal throws AEADBadTagException, a GeneralSecurityException, if the
        // tag does not match; stage catches it.
        out.write(cipher.doFinal())
    }

    // ---- format ----

    /** PIN and RAW by their first bytes; anything else is a legacy backup bound to its device. */
    fun detectFormat(context: Context, uri: Uri): BackupFormat {
        // Only the first 16 bytes are read; an empty or shorter file gives a short array that
        // cannot match the SQLite header.
        val head = context.contentResolver.openInputStream(uri)?.use { readUpTo(it, SQLITE_MAGIC.size) }
            ?: throw IOException("Cannot open backup file")
        return when {
            // The size check comes first because copyOf would pad a shorter head with zeros; a
            // head whose first 11 bytes equal PIN_MAGIC is PIN whatever the next 5 bytes hold.
            head.size >= PIN_MAGIC.size && head.copyOf(PIN_MAGIC.size).contentEquals(PIN_MAGIC) -> BackupFormat.PIN
            // All 16 bytes must match, so a file shorter than 16 bytes is never RAW.
            head.contentEquals(SQLITE_MAGIC) -> BackupFormat.RAW
            else -> BackupFormat.LEGACY
        }
    }

    /**
     * Decodes the backup at [uri] into [temp]. False when it cannot be decoded: a wrong PIN, a
     * damaged file, or a legacy backup whose key stayed on the device that made it.
     */
    private fun stage(context: Context, uri: Uri, temp: File, format: BackupFormat, pin: String): Boolean {
        // The file is opened again from its start; nothing read by detectFormat carries over.
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open backup file")
        input.use {
            when (format) {
                // A raw backup is copied byte for byte; whether it is a usable database is checked
                // later by isValidDatabase.
                BackupFormat.RAW -> temp.outputStream().use { out -> input.copyTo(out) }
                // Returns before anything is written to temp.
                BackupFormat.LEGACY -> return false
                BackupFormat.PIN -> {
                    // The magic already matched in detectFormat is read again here to reach the
                    // salt and IV.
                    val header = readUpTo(input, PIN_MAGIC.size + SALT_BYTES + IV_BYTES)
                    // A file cut off inside the 39-byte header (11 magic, 16 salt, 12 IV) cannot
                    // be decrypted.
                    if (header.size < PIN_MAGIC.size + SALT_BYTES + IV_BYTES) return false
                    val salt = header.copyOfRange(PIN_MAGIC.size, PIN_MAGIC.size + SALT_BYTES)
                    // The IV is bytes 27 to 38, ending at header.size, which is exactly 39 after
                    // the check above.
                    val iv = header.copyOfRange(PIN_MAGIC.size + SALT_BYTES, header.size)
                    try {
                        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                        cipher.init(Cipher.DECRYPT_MODE, key(pin, salt), GCMParameterSpec(128, iv))
                        // The tag check fails at the end for a wrong PIN or a changed file.
                        temp.outputStream().use { out -> pump(cipher, input, out) }
                    } catch (e: GeneralSecurityException) {
                        // temp may already hold partial output here; importBackup's failed()
                        // deletes it.
                        return false
                    }
                }
            }
        }
        return true
    }

    // ---- import of this app's backups ----

    fun importBackup(
        repo: Repository,
        context: Context,
        uri: Uri,
        pin: String,
        mode: ImportMode,
        progress: (Int) -> Unit,
    ): Repository.ImportResult {
        // The live database, its saved copy and the staged file share one directory, so the
        // renames below stay within one file system.
        val live = context.getDatabasePath(DB_NAME)
        val preImport = File(live.parent, PRE_IMPORT_BACKUP_NAME)
        val temp = File(live.parent, IMPORT_TEMP_NAME)
        // The mode as logged, for example "merge" or "replace".
        val modeName = mode.name.lowercase()
        // Every failure after detection goes through here, deleting any partial import_temp.db
        // before logging.
        fun failed(format: String, message: String): Repository.ImportResult {
            temp.delete()
            log(context, TransferOperation.IMPORT, format, modeName, false, message)
            return Repository.ImportResult.Error(message)
        }
        // The format logged if detectFormat itself throws before the real format is known.
        var formatName = BackupFormat.RAW.name
        try {
            val format = detectFormat(context, uri)
            formatName = format.name
            // Returns without staging and without a transfer-log entry.
            if (format == BackupFormat.PIN && pin.isEmpty()) {
                return Repository.ImportResult.Error("Backup is PIN-protected. Enter the PIN to import.")
            }
            // An IOException from opening or reading becomes a fixed message; a wrong PIN comes
            // back as false instead.
            val staged = try {
                stage(context, uri, temp, format, pin)
            } catch (e: IOException) {
                return failed(format.name, "Cannot open backup file")
            }
            if (!staged) {
                // A PIN that fails and a LEGACY backup both end here; only the message differs.
                return failed(format.name, if (format == BackupFormat.PIN) "Wrong PIN or corrupted file" else "Cannot decrypt this backup on this device")
            }
            Log.i(TAG_IMPORT, "staged ${temp.length()} bytes from ${uri.lastPathSegment} ($format)")
            // The file is checked before anything live is touched.
            if (!repo.isValidDatabase(temp)) return failed(format.name, "Invalid or corrupted backup file")
            // Runs after validation and before either mode, for merge and replace alike.
            BackupPhotos.unpack(context, temp)
            // A merge keeps the open database and only adds rows; everything after this block is
            // the replace path.
            if (mode == ImportMode.MERGE) {
                val merged = try {
                    merge(repo, temp, progress)
                } catch (e: Exception) {
                    return failed(format.name, "Merge failed: ${e.message ?: e.javaClass.simpleName}")
                }
                // Removed here only after a successful merge; on a merge exception failed()
                // removes it.
                temp.delete()
                repo.notifyChanged()
                log(context, TransferOperation.IMPORT, format.name, modeName, true, "Merged $merged message(s)", merged)
                return Repository.ImportResult.Success(merged)
            }
            // Reports the staged message count once as progress for a replace; soft-deleted rows
            // count too, and a failed count reports 0 instead of aborting.
            progress(runCatching {
                SQLiteDatabase.openDatabase(temp.path, null, SQLiteDatabase.OPEN_READONLY).use { d ->
                    d.rawQuery("SELECT COUNT(*) FROM messages", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
                }
            }.getOrDefault(0))
            // The live database is kept as pre_import_backup.db until the new one is in place.
            snapshotInto(repo, preImport)
            // Closed so no connection keeps the old file open while it is swapped; the
            // writableDatabase call below opens the new file.
            repo.db.close()
            try {
                // Side files of the old database are removed so no leftover log or journal is
                // paired with the new file.
                listOf("-wal", "-shm", "-journal").forEach { File(live.path + it).delete() }
                // renameTo returns false instead of throwing; the exists check also covers a
                // rename that reports success but leaves no file.
                if (!temp.renameTo(live) || !live.exists()) {
                    // The old database is moved back only when nothing is at the live path, so a
                    // file that is in place is not overwritten.
                    if (!live.exists()) preImport.renameTo(live)
                    return failed(format.name, "Failed to replace database file")
                }
                // A restored backup shows everything again.
                val w = repo.db.writableDatabase
                // Applied to the restored file: hidden conversations come back unarchived and
                // every message's deleted_at is reset to 0.
                w.execSQL("UPDATE conversations SET deleted_at=0,archived=0 WHERE deleted_at>0")
                w.execSQL("UPDATE messages SET deleted_at=0")
                // Deleted only after the new file has opened and taken the updates above.
                preImport.delete()
                repo.notifyChanged()
                log(context, TransferOperation.IMPORT, format.name, modeName, true, "Restored backup")
                // A replace reports no merged-message count, hence null.
                return Repository.ImportResult.Success(null)
            } catch (e: Exception) {
                // An exception after a successful rename leaves the new file in place, because
                // live then exists.
                if (!live.exists()) preImport.renameTo(live)
                return failed(format.name, "Database swap failed: ${e.message ?: e.javaClass.simpleName}")
            }
        } catch (e: Exception) {
            // The outer catch covers detection, validation, unpack and snapshot errors; failed()
            // deletes temp here too.
            return failed(formatName, "Import failed: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    /** Adds the staged backup's conversations, messages and settings to the open database. */
    private fun merge(repo: Repository, staged: File, progress: (Int) -> Unit): Int {
        val db = repo.db.writableDatabase
        val resolver = repo.context.contentResolver
        // A provider query that throws or returns null gives an empty set instead of failing the
        // merge.
        fun liveIds(uri: Uri): Set<Long> = runCatching {
            resolver.query(uri, arrayOf("_id"), null, null, null)?.use { c ->
                buildSet { while (c.moveToNext()) add(c.getLong(0)) }
            }.orEmpty()
        }.getOrDefault(emptySet())
        // Provider ids count only where this device's provider still has them.
        val liveSms by lazy { liveIds(Telephony.Sms.CONTENT_URI) }
        // Lazy, so each provider is queried at most once, and only when a message of that
        // transport is merged.
        val liveMms by lazy { liveIds(Telephony.Mms.CONTENT_URI) }
        var imported = 0
        SQLiteDatabase.openDatabase(staged.path, null, SQLiteDatabase.OPEN_READONLY).use { backup ->
            fun hasTable(name: String) = backup.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", arrayOf(name),
            ).use { it.moveToFirst() }
            // Maps the backup's conversation id to the id of the conversation with the same
            // address in the open database.
            val conversationIds = HashMap<Long, Long>()
            // Per conversation, the newest merged message as timestamp, snippet text and is_me.
            val summaries = HashMap<Long, Triple<Long, String, Int>>()
            // Number of incoming merged messages per conversation, added to unread_count at the
            // end.
            val unread = HashMap<Long, Int>()
            // One transaction covers conversations, messages, blocked numbers and notification
            // settings, so an exception rolls back every row the merge added.
            db.beginTransaction()
            try {
                backup.rawQuery(
                    "SELECT id,address,name,snippet,timestamp,unread_count,last_is_me,archived,pinned,draft,draft_date FROM conversations",
                    null,
                ).use { c ->
                    while (c.moveToNext()) {
                        val address = c.getString(1)
                        // An existing conversation with the same address is reused; otherwise a
                        // new row copies the backup's fields except unread_count, which is rebuilt
                        // from the merged messages.
                        val id = repo.conversationIdForAddressBlocking(address) ?: db.insert("conversations", null, ContentValues().apply {
                            put("address", address)
                            put("name", c.getString(2))
                            put("snippet", c.getString(3))
                            put("timestamp", c.getLong(4))
                            put("last_is_me", c.getInt(6))
                            put("archived", c.getInt(7))
                            put("pinned", c.getInt(8))
                            put("draft", c.getString(9))
                            put("draft_date", c.getLong(10))
                        }).also { created ->
                            if (created > 0) {
                                // Recipient and participant rows are added only for a conversation
                                // created here; db.insert returns -1 on failure.
                                db.execSQL("INSERT OR IGNORE INTO conversation_recipients(conversation_id, address) VALUES(?,?)", arrayOf(created, address))
                                repo.upsertParticipant(db, address)
                            }
                        }
                        // A failed insert leaves the backup id unmapped, so that conversation's
                        // messages are skipped below.
                        if (id > 0) conversationIds[c.getLong(0)] = id
                    }
                }
                // The column names of the backup's messages table, passed to
                // LegacyBackupSchema.messagesQuery to build the query for this backup.
                val columns = backup.rawQuery("PRAGMA table_info(messages)", null).use { c ->
                    buildSet { while (c.moveToNext()) add(c.getString(1)) }
                }
                // Columns 0 to 8 are read by position (conversation id, body, timestamp, is_me,
                // status, media_type, media_uri, reactions, provider id); the rest use
                // LegacyBackupSchema's index constants.
                backup.rawQuery(LegacyBackupSchema.messagesQuery(columns), null).use { m ->
                    while (m.moveToNext()) {
                        val conversationId = conversationIds[m.getLong(0)] ?: continue
                        val body = m.getString(1) ?: ""
                        val timestamp = m.getLong(2)
                        val isMe = m.getInt(3)
                        val transport = m.getString(LegacyBackupSchema.TRANSPORT_INDEX) ?: "sms"
                        val live = if (transport == "mms") liveMms else liveSms
                        // The first id adoptProviderIds returns for the backup's provider id
                        // against this device's ids, or 0 when it returns none.
                        var sysId = LegacyBackupSchema.adoptProviderIds(listOf(m.getLong(8)), live).firstOrNull() ?: 0L
                        // Duplicate test by content: for SMS the (?='sms' OR ...) term is true, so
                        // sys_id is ignored; for MMS the adopted sys_id must match as well.
                        val present = db.rawQuery(
                            "SELECT 1 FROM messages WHERE conversation_id=? AND timestamp=? AND is_me=? AND body=? AND transport=? AND media_type=? AND media_uri=? AND (?='sms' OR sys_id=?) LIMIT 1",
                            arrayOf(conversationId.toString(), timestamp.toString(), isMe.toString(), body, transport,
                                m.getString(5) ?: "text", m.getString(6) ?: "", transport, sysId.toString()),
                        ).use { it.moveToFirst() }
                        if (present) continue
                        // A provider id that another message already holds is not given twice.
                        if (sysId > 0 && db.rawQuery("SELECT 1 FROM messages WHERE transport=? AND sys_id=?",
                                arrayOf(transport, sysId.toString())).use { it.moveToFirst() }) sysId = 0L
                        val values = ContentValues().apply {
                            put("conversation_id", conversationId)
                            put("body", body)
                            put("timestamp", timestamp)
                            put("is_me", isMe)
                            put("status", m.getString(4) ?: "")
                            // Same defaults ("text" and empty) as the duplicate query above, so
                            // merging the same backup twice finds these rows.
                            put("media_type", m.getString(5) ?: "text")
                            put("media_uri", m.getString(6) ?: "")
                            put("reactions", m.getString(7) ?: "")
                            put("sys_id", sysId)
                            put("locked", m.getInt(LegacyBackupSchema.LOCKED_INDEX))
                            put("sub_id", m.getInt(LegacyBackupSchema.SUB_ID_INDEX))
                            put("transport", transport)
                            put("photo_part_ids", m.getString(LegacyBackupSchema.PHOTO_PART_IDS_INDEX))
                            put("photo_uris", m.getString(LegacyBackupSchema.PHOTO_URIS_INDEX))
                            put("audio_part_ids", m.getString(LegacyBackupSchema.AUDIO_PART_IDS_INDEX))
                            put("sms_error", m.getInt(LegacyBackupSchema.SMS_ERROR_INDEX))
                            put("mms_http_status", m.getInt(LegacyBackupSchema.MMS_HTTP_STATUS_INDEX))
                            put("rich_parts", m.getString(LegacyBackupSchema.RICH_PARTS_INDEX))
                            put("mms_recipients", m.getString(LegacyBackupSchema.MMS_RECIPIENTS_INDEX))
                        }
                        val inserted = db.insert("messages", null, values)
                        // A failed insert is not counted and adds no provider link, unread count
                        // or snippet.
                        if (inserted <= 0) continue
                        if (sysId > 0) {
                            // Links the new row to its provider id; OR IGNORE keeps an existing
                            // link.
                            db.execSQL("INSERT OR IGNORE INTO message_provider_ids(message_id, transport, sys_id) VALUES(?,?,?)",
                                arrayOf(inserted, transport, sysId))
                        }
                        // Progress is reported every IMPORT_PROGRESS_EVERY messages and once more
                        // at the end with the total.
                        if (++imported % IMPORT_PROGRESS_EVERY == 0) progress(imported)
                        if (isMe == 0) unread[conversationId] = (unread[conversationId] ?: 0) + 1
                        // The snippet follows media_type as stored in the backup; a null type
                        // gives "Attachment" here.
                        val snippet = when (m.getString(5)) {
                            "text" -> body
                            "audio" -> "Voice message"
                            "image" -> "Photo"
                            "video" -> "Video"
                            else -> "Attachment"
                        }
                        val newest = summaries[conversationId]
                        // Keeps only the newest message per conversation; for equal timestamps the
                        // first one read stays.
                        if (newest == null || timestamp > newest.first) summaries[conversationId] = Triple(timestamp, snippet, isMe)
                    }
                }
                // A snippet newer than the newest merged message stays.
                summaries.forEach { (id, s) ->
                    db.execSQL("UPDATE conversations SET snippet=?,timestamp=?,last_is_me=? WHERE id=? AND timestamp<?",
                        arrayOf(s.second, s.first, s.third, id, s.first))
                }
                // Counts are added to the existing value, never reset, so unread live messages
                // keep counting.
                unread.forEach { (id, n) -> db.execSQL("UPDATE conversations SET unread_count=unread_count+? WHERE id=?", arrayOf(n, id)) }
                // Optional tables are read only when the backup has them; a backup without one
                // skips that part.
                if (hasTable("blocked_numbers")) {
                    backup.rawQuery("SELECT number,timestamp FROM blocked_numbers", null).use { c ->
                        while (c.moveToNext()) {
                            // OR IGNORE leaves numbers that are already blocked untouched.
                            db.execSQL("INSERT OR IGNORE INTO blocked_numbers(number,timestamp) VALUES(?,?)", arrayOf(c.getString(0), c.getLong(1)))
                        }
                    }
                }
                if (hasTable("conversation_notifications")) {
                    // SELECT * with lookups by name copes with a backup without a sound column:
                    // getColumnIndex returns -1 and an empty sound is stored.
                    backup.rawQuery("SELECT * FROM conversation_notifications", null).use { c ->
                        val sound = c.getColumnIndex("sound")
                        while (c.moveToNext()) {
                            // Settings of unmapped conversations are skipped; OR IGNORE keeps any
                            // setting the live conversation already has.
                            val id = conversationIds[c.getLong(c.getColumnIndexOrThrow("conversation_id"))] ?: continue
                            db.execSQL("INSERT OR IGNORE INTO conversation_notifications(conversation_id,notifications_enabled,sound) VALUES(?,?,?)",
                                arrayOf(id, c.getInt(c.getColumnIndexOrThrow("notifications_enabled")), if (sound >= 0) c.getString(sound) ?: "" else ""))
                        }
                    }
                } else {
                    Log.i(TAG_IMPORT, "backup predates conversation_notifications; using defaults")
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Final progress call with the total, even when it is not a multiple of
        // IMPORT_PROGRESS_EVERY.
        progress(imported)
        return imported
    }

    // ---- import of SMS Import / Export archives ----

    fun importSmsIe(repo: Repository, context: Context, uri: Uri, mode: ImportMode): Repository.ImportResult {
        val modeName = mode.name.lowercase()
        // A zip needs random access to reach the part files, so it is copied first.
        val copy = File(context.cacheDir, "sms-ie-import.zip")
        try {
            (context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open the archive")).use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            // Destructures the (added, skipped) pair that finish() returns as the last value of
            // the use block.
            val (added, skipped) = ZipFile(copy).use { zip ->
                val entry = zip.getEntry(SmsIeBackup.MESSAGES_ENTRY) ?: throw IOException("No ${SmsIeBackup.MESSAGES_ENTRY} in the archive")
                // Looks up an attachment under DATA_FOLDER by name; a blank name or a missing
                // entry gives null.
                val readPart: (String) -> ByteArray? = { name ->
                    if (name.isBlank()) null else zip.getEntry(SmsIeBackup.DATA_FOLDER + name)?.let { e -> zip.getInputStream(e).use { it.readBytes() } }
                }
                // Created before the first line is read, so under a replace the existing rows are
                // deleted at this point inside a transaction still open.
                val importer = SmsIeImporter(repo, context, mode)
                try {
                    // One record per non-blank line of the messages entry; a line that parse turns
                    // into null is counted as skipped.
                    zip.getInputStream(entry).bufferedReader().useLines { lines ->
                        lines.filter { it.isNotBlank() }.forEach { importer.add(SmsIeBackup.parse(it, readPart)) }
                    }
                    // Writes the last partial batch and, for a replace, commits the deletion
                    // together with all batches.
                    importer.finish()
                } catch (e: Exception) {
                    // Ends the outer transaction unmarked, rolling back a replace's deletion and
                    // every batch nested in it; a merge keeps batches already flushed.
                    importer.abort()
                    throw e
                }
            }
            repo.notifyChanged()
            log(context, TransferOperation.IMPORT, SMS_IE_FORMAT, modeName, true, "Imported $added message(s), skipped $skipped", added)
            return Repository.ImportResult.Success(added)
        } catch (e: Exception) {
            val message = "Import failed: ${e.message ?: e.javaClass.simpleName}"
            log(context, TransferOperation.IMPORT, SMS_IE_FORMAT, modeName, false, message)
            return Repository.ImportResult.Error(message)
        } finally {
            // The cached copy of the archive is removed on success and on failure.
            copy.delete()
        }
    }

    /** Writes archive records in batches of IMPORT_BATCH, each batch in one transaction; a replace keeps its deletion open until finish. */
    private class SmsIeImporter(val repo: Repository, val context: Context, mode: ImportMode) {
        private val db = repo.db.writableDatabase
        private val pending = ArrayList<SmsIeBackup.Record>()
        /**
         * Normalized address to conversation id, so each address is looked up once per import.
         */
        private val conversations = HashMap<String, Long>()
        /**
         * Keys of messages already stored or added during this import; a merge fills it from the
         * open database first, a replace starts empty after deleting everything.
         */
        private val seen = HashSet<String>()
        private var added = 0
        private var skipped = 0
        /**
         * True while the replace transaction begun in init is still open.
         */
        private var open = false

        init {
            if (mode == ImportMode.REPLACE) {
                // This outer transaction stays open after init returns; only finish or abort ends
                // it.
                db.beginTransaction()
                try {
                    listOf("messages", "message_provider_ids", "conversation_recipients", "conversation_notifications", "conversations")
                        .forEach { db.execSQL("DELETE FROM $it") }
                } catch (e: Exception) {
                    // A failed delete ends the transaction unmarked, rolling back the deletes
                    // before rethrowing.
                    db.endTransaction()
                    throw e
                }
                open = true
            } else {
                // Merge only: loads the key of every stored message, soft-deleted ones included,
                // so archive records already present are skipped.
                db.rawQuery("SELECT c.address,m.timestamp,m.is_me,m.body,m.transport FROM messages m JOIN conversations c ON c.id=m.conversation_id", null).use { c ->
                    while (c.moveToNext()) seen += key(c.getString(0), c.getLong(1), c.getInt(2) == 1, c.getString(3), c.getString(4))
                }
            }
        }

        private fun key(address: String, timestamp: Long, isMe: Boolean, body: String, transport: String) =
            listOf(address, timestamp, isMe, body, transport).joinToString("\u0001")

        fun add(record: SmsIeBackup.Record?) {
            // A record that could not be parsed is counted as skipped and not buffered.
            if (record == null) { skipped++; return }
            pending += record
            if (pending.size >= IMPORT_BATCH) flush()
        }

        /**
         * Called once after the last add; returns (added, skipped).
         */
        fun finish(): Pair<Int, Int> {
            flush()
            if (open) {
                open = false
                db.setTransactionSuccessful()
                db.endTransaction()
            }
            return added to skipped
        }

        fun abort() {
            if (open) {
                open = false
                db.endTransaction()
            }
        }

        private fun flush() {
            if (pending.isEmpty()) return
            // Conversations that received a message in this batch, in first-seen order; their
            // snippets are refreshed once at the end.
            val touched = LinkedHashSet<Long>()
            // Each batch is its own transaction; under a replace it nests inside the open one and
            // is committed only with it.
            db.beginTransaction()
            try {
                for (r in pending) {
                    // Falls back to the raw address when normalization yields nothing.
                    val address = Repository.normalizeAddress(r.address).ifEmpty { r.address }
                    // The conversation is looked up or created from the raw address, while the
                    // cache uses the normalized one as its key.
                    val conversationId = conversations.getOrPut(address) { repo.conversationForInboundBlocking(r.address) }
                    val transport = if (r.isMms) "mms" else "sms"
                    // The same message twice, here or already stored, is added once.
                    if (conversationId <= 0 || !seen.add(key(address, r.timestamp, r.isMe, r.body, transport))) {
                        skipped++
                        continue
                    }
                    // An attachment is saved through BackupPhotos; a null result stores the
                    // message as text without media.
                    val media = r.media?.let { BackupPhotos.saveImported(context, r.mime, it.inputStream()) }
                    val values = ContentValues().apply {
                        put("conversation_id", conversationId)
                        put("body", r.body)
                        put("timestamp", r.timestamp)
                        put("is_me", if (r.isMe) 1 else 0)
                        put("status", r.status)
                        put("transport", transport)
                        put("media_type", if (media != null) "image" else "text")
                        put("media_uri", media ?: "")
                    }
                    if (db.insert("messages", null, values) <= 0) { skipped++; continue }
                    // Only an incoming record not marked read raises the unread count.
                    if (!r.isMe && !r.isRead) db.execSQL("UPDATE conversations SET unread_count=unread_count+1 WHERE id=?", arrayOf(conversationId))
                    touched += conversationId
                    added++
                }
                // Snippets are refreshed inside the same transaction, after every row of the batch
                // is in.
                touched.forEach(repo::refreshConversationSnippetFor)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // Cleared only after a batch completes; if it throws, the exception propagates with
            // the records still pending.
            pending.clear()
        }
    }

    /**
     * Logging never fails the operation: a transfer-log write error only goes to Logcat.
     */
    private fun log(context: Context, op: TransferOperation, format: String, mode: String, ok: Boolean, detail: String, count: Int = 0) {
        runCatching { TransferLogStore.append(context, TransferEntry(System.currentTimeMillis(), op, format, mode, ok, detail, count)) }
            .onFailure { Log.w(TAG_IMPORT, "cannot write the transfer log", it) }
    }
}
