/*
 * Carries MMS attachments through a database backup. embed reads every media message row of a
 * snapshot database, streams each attachment into blob chunks with a SHA-256 digest, and records
 * its MIME type, its kind and the installation that wrote it. unpack runs on a staged copy: it
 * rebuilds each attachment as a file under files/mms-import through store, checks the digest,
 * points the message rows at the new FileProvider URIs, clears provider IDs it cannot trust, then
 * drops the backup tables. Both sides list a message's parts through attachments, so stored
 * positions line up. Each side makes its table changes in one transaction, so any thrown
 * IOException rolls them all back.
 */
package com.bravotro.messages.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.Telephony
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.UUID

internal object BackupPhotos {
    /**
     * Size of each blob row in backup_photo_chunks. When every read fills the buffer, a 150 KiB
     * attachment becomes chunks 0 and 1 of 65536 bytes plus chunk 2 of 22528 bytes.
     */
    private const val CHUNK_BYTES = 64 * 1024
    /**
     * attachments reads these columns by index, from 0 (id) through 6 (audio_part_ids). unpack
     * appends sys_id after them and finds it by name.
     */
    private const val MEDIA_COLUMNS =
        "id,media_type,media_uri,photo_part_ids,photo_uris,rich_parts,audio_part_ids"
    /**
     * A NULL rich_parts or audio_part_ids fails its test because comparing NULL yields NULL. Such
     * a row is picked only when media_type is not 'text'.
     */
    private const val MEDIA_ROWS =
        "media_type!='text' OR rich_parts!='' OR audio_part_ids!=''"

    /**
     * Lists a message's parts in a fixed order: images from photoUris, then rich parts other than
     * audio, then the message's audio URIs tagged "audio". The list index is the stored position.
     * unpack checks the restored kinds against this same order, so reordering makes archives
     * written before the change fail to restore.
     */
    private fun attachments(row: Cursor): List<RichPart> {
        // Only the attachment columns matter here; the other fields are placeholders. A null or
        // empty part-ID column splits to [""], which toLongOrNull drops, giving an empty list.
        val message = Message(
            id = row.getLong(0),
            conversationId = 0,
            body = "",
            timestamp = 0,
            isMe = false,
            status = "",
            mediaType = row.getString(1),
            mediaUri = row.getString(2) ?: "",
            imagePartIds = (row.getString(3) ?: "").split(',').mapNotNull(String::toLongOrNull),
            storedPhotoUris = PhotoUris.decode(row.getString(4)),
            richParts = RichPart.decode(row.getString(5)),
            audioPartIds = (row.getString(6) ?: "").split(',').mapNotNull(String::toLongOrNull),
        )
        return message.photoUris.map { RichPart("image", it) } +
            message.richParts.filter { it.kind != "audio" } +
            message.audioUris.map { RichPart("audio", it) }
    }

    /**
     * Adds the backup tables to the snapshot file in place. Leaving write-ahead logging means the
     * committed rows are written into the snapshot file itself rather than into a separate log
     * file.
     */
    fun embed(context: Context, snapshot: File) {
        SQLiteDatabase.openDatabase(snapshot.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.disableWriteAheadLogging()
            transaction(db) {
                // One row per attachment, keyed by message and position. digest is the lowercase
                // hex SHA-256 of the concatenated chunks, and store checks it on restore.
                db.execSQL("CREATE TABLE backup_photos(message_id INTEGER, position INTEGER, mime TEXT NOT NULL, digest TEXT NOT NULL, kind TEXT NOT NULL, PRIMARY KEY(message_id,position))")
                db.execSQL("CREATE TABLE backup_photo_chunks(message_id INTEGER, position INTEGER, chunk INTEGER, bytes BLOB NOT NULL, PRIMARY KEY(message_id,position,chunk))")
                // The single row names the installation that made the archive. unpack keeps old
                // sys_id values only when this matches its own installation.
                db.execSQL("CREATE TABLE backup_photo_origin(installation TEXT NOT NULL)")
                db.execSQL("INSERT INTO backup_photo_origin VALUES(?)", arrayOf(installation(context)))
                db.rawQuery(
                    "SELECT $MEDIA_COLUMNS FROM messages WHERE $MEDIA_ROWS",
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val messageId = cursor.getLong(0)
                        attachments(cursor).forEachIndexed { position, source ->
                            val uri = source.uri.toUri()
                            // Only content URIs can go through the resolver or the mms-import
                            // fallback. Any other scheme aborts the whole embed.
                            if (uri.scheme != "content") {
                                throw IOException("Unreadable attachment in message $messageId")
                            }
                            var contact: String? = null
                            // For MMS provider parts, the part row gives the stored MIME type. For
                            // a contact part it also gives the inline text, which, when not blank,
                            // is stored instead of the stream.
                            var stored = if (uri.authority == "mms") {
                                context.contentResolver.query(
                                    uri, arrayOf(Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.TEXT),
                                    null, null, null,
                                )?.use { part ->
                                    if (part.moveToFirst()) {
                                        if (source.kind == "contact") {
                                            contact = part.getString(1)?.takeIf(String::isNotBlank)
                                        }
                                        part.getString(0)
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                            // The MIME type falls back in order: provider part type, the mime
                            // parameter of an earlier restored audio, video or card file, the
                            // resolver's type, then MmsSupport's default for the URI string.
                            stored = stored ?: restoredMime(context, uri)
                                ?: context.contentResolver.getType(uri)
                                ?: MmsSupport.defaultAttachmentMime(null, source.uri)
                            // The hash covers exactly the bytes written as chunks, so it matches
                            // what unpack reassembles.
                            val digest = MessageDigest.getInstance("SHA-256")
                            var chunks = 0
                            (contact?.let { ContactCard.inlineText(it) }?.toByteArray()
                                ?.inputStream()
                                ?: sourceStream(context, uri)
                                ?: throw IOException("Cannot read attachment ${position + 1} in message $messageId"))
                                .use { input ->
                                    // Huge HEIC/video attachments must never become one giant DB row.
                                    val buffer = ByteArray(CHUNK_BYTES)
                                    while (true) {
                                        // -1 means end of stream. A zero-byte read writes no row,
                                        // so chunk numbers stay contiguous for unpack's gap check.
                                        val read = input.read(buffer)
                                        if (read < 0) break
                                        if (read == 0) continue
                                        digest.update(buffer, 0, read)
                                        // A short read stores only its first read bytes. This
                                        // keeps the blobs' concatenation equal to the hashed data.
                                        db.execSQL(
                                            "INSERT INTO backup_photo_chunks VALUES(?,?,?,?)",
                                            arrayOf(
                                                messageId,
                                                position,
                                                chunks++,
                                                if (read == buffer.size) buffer else buffer.copyOf(read),
                                            ),
                                        )
                                    }
                                }
                            // An attachment with no bytes aborts the embed. store would reject a
                            // zero-length file on restore anyway.
                            if (chunks == 0) throw IOException("Empty attachment ${position + 1} in message $messageId")
                            // The metadata row is written only after all of its chunks succeed.
                            db.execSQL(
                                "INSERT INTO backup_photos VALUES(?,?,?,?,?)",
                                arrayOf(messageId, position, stored, hex(digest.digest()), source.kind),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens an attachment, retrying only one missing case. That case is this app's FileProvider
     * URI of exactly two segments, starting with "mms" and ending in a name such as 12_photo.jpg
     * (digits, underscore, then letters, digits, dots, underscores or hyphens); it is then read
     * from files/mms-import/12_photo.jpg. Any other missing URI rethrows the original exception. A
     * null from openInputStream is returned as is, and embed turns it into an IOException.
     */
    private fun sourceStream(context: Context, uri: Uri): InputStream? {
        try {
            return context.contentResolver.openInputStream(uri)
        } catch (missing: FileNotFoundException) {
            // Fall back to the imported copy under files/mms-import when the provider URI no longer resolves.
            val segments = uri.pathSegments
            val importedFile = uri.authority == "${context.packageName}.fileprovider" &&
                segments.size == 2 && segments.firstOrNull() == "mms" &&
                segments.last().matches(Regex("[0-9]+_[A-Za-z0-9._-]+"))
            if (!importedFile) throw missing
            return FileInputStream(File(context.filesDir, "mms-import/${segments.last()}"))
        }
    }

    /**
     * Restores attachments from a database that embed filled and returns the URIs of every
     * restored non-image part. With no backup_photos table it returns an empty set and changes
     * nothing. A position or chunk gap, a digest mismatch, an unknown kind or a kind mismatch
     * throws and rolls back the row changes. Files that store already saved remain in mms-import.
     */
    fun unpack(context: Context, staged: File): Set<String> {
        val verifiedRichUris = mutableSetOf<String>()
        SQLiteDatabase.openDatabase(staged.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            val backupPresent = db.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type='table' AND name='backup_photos'",
                null,
            ).use { it.moveToFirst() }
            if (!backupPresent) return emptySet()
            db.disableWriteAheadLogging()
            val backupHasKind = db.rawQuery("PRAGMA table_info(backup_photos)", null).use { info ->
                generateSequence { if (info.moveToNext()) info.getString(1) else null }
                    .any { it == "kind" }
            }
            // True only when the origin row exists and equals this installation's id.
            val currentOrigin = db.rawQuery("SELECT installation FROM backup_photo_origin", null)
                .use { it.moveToFirst() && it.getString(0) == installation(context) }
            // Evaluated only when a row from this installation has a positive sys_id, because the
            // condition below short-circuits. A failed or null query yields an empty set, so every
            // positive sys_id then counts as gone.
            val activeMmsIds by lazy {
                runCatching {
                    context.contentResolver.query(
                        Telephony.Mms.CONTENT_URI, arrayOf(Telephony.Mms._ID), null, null, null,
                    )?.use { live -> buildSet { while (live.moveToNext()) add(live.getLong(0)) } }
                        .orEmpty()
                }.getOrDefault(emptySet())
            }
            transaction(db) {
                val query = if (backupHasKind) {
                    "SELECT $MEDIA_COLUMNS,sys_id FROM messages WHERE $MEDIA_ROWS"
                } else {
                    "SELECT id,sys_id FROM messages WHERE id IN (SELECT message_id FROM backup_photos)"
                }
                db.rawQuery(query, null).use { restoredMessages ->
                    while (restoredMessages.moveToNext()) {
                        val id = restoredMessages.getLong(0)
                        val restored = ArrayList<RichPart>()
                        // Without a kind column, the query selects the literal 'image' in its
                        // place, so later code always reads a kind from column 3.
                        val partKind = if (backupHasKind) "kind" else "'image'"
                        db.rawQuery(
                            "SELECT position,mime,digest,$partKind FROM backup_photos WHERE message_id=? ORDER BY position",
                            arrayOf(id.toString()),
                        ).use { parts ->
                            while (parts.moveToNext()) {
                                val position = parts.getInt(0)
                                // Rows come ordered by position, so positions must run 0, 1, 2 and
                                // so on. For example, if position 1 is missing, position 2 arrives
                                // while restored.size is 1 and this throws.
                                if (position != restored.size) throw IOException("Missing attachment in backup message $id")
                                val declaredMime = parts.getString(1)
                                val expectedDigest = parts.getString(2)
                                // Chunks are streamed in order into store's hashing output. store
                                // then compares the hash with the archived digest.
                                val stored = store(context, declaredMime, expectedDigest) { output ->
                                    db.rawQuery(
                                        "SELECT chunk,bytes FROM backup_photo_chunks WHERE message_id=? AND position=? ORDER BY chunk",
                                        arrayOf(id.toString(), position.toString()),
                                    ).use { chunks ->
                                        var expected = 0
                                        while (chunks.moveToNext()) {
                                            // This catches gaps or duplicates among chunk numbers.
                                            // Chunks missing from the end leave no gap, but they
                                            // change the hash, so store rejects them.
                                            if (chunks.getInt(0) != expected++) throw IOException("Missing attachment data")
                                            output.write(chunks.getBlob(1))
                                        }
                                    }
                                }
                                val kind = parts.getString(3)
                                // The kind is checked only after store has written the file.
                                if (kind !in setOf("image", "contact", "video", "audio")) {
                                    throw IOException("Unknown attachment kind")
                                }
                                restored += RichPart(kind, stored)
                                // Image URIs are excluded from the result; only contact, video and
                                // audio parts are reported.
                                if (kind != "image") verifiedRichUris += stored
                            }
                        }
                        // The restored kinds must equal, in order, what the message row lists now.
                        // For example, [image, contact] from the backup must meet [image, contact]
                        // from attachments. A message whose parts were only partly archived fails
                        // here.
                        if (backupHasKind && restored.map(RichPart::kind) !=
                            attachments(restoredMessages).map(RichPart::kind)
                        ) {
                            throw IOException("Incomplete attachments in backup message $id")
                        }
                        // When nothing was archived for a message, its row is left exactly as it
                        // was.
                        if (restored.isEmpty()) continue
                        // photo_uris keeps only the image files, while media_uri takes the first
                        // restored part of any kind. photo_part_ids is cleared because the parts
                        // now live in files.
                        db.execSQL(
                            "UPDATE messages SET photo_uris=?, media_uri=?, photo_part_ids=NULL WHERE id=?",
                            arrayOf(
                                PhotoUris.encode(restored.filter { it.kind == "image" }.map(RichPart::uri)),
                                restored.first().uri, id,
                            ),
                        )
                        // Non-image parts, audio included, move into rich_parts, and
                        // audio_part_ids is emptied.
                        if (backupHasKind) {
                            db.execSQL(
                                "UPDATE messages SET rich_parts=?, audio_part_ids='' WHERE id=?",
                                arrayOf(RichPart.encode(restored.filter { it.kind != "image" }), id),
                            )
                        }
                        // Old provider IDs are trustworthy only on the installation that created them.
                        val sysId = restoredMessages.getLong(restoredMessages.getColumnIndexOrThrow("sys_id"))
                        // For example, with a matching origin, sysId 42 and live provider IDs {7,
                        // 9}, the row is detached: sys_id becomes 0 and its provider-ID mappings
                        // are deleted. Rows from another installation are always detached.
                        if (!currentOrigin || sysId > 0 && sysId !in activeMmsIds) {
                            db.execSQL("UPDATE messages SET sys_id=0,audio_part_ids=NULL WHERE id=?", arrayOf(id))
                            db.execSQL("DELETE FROM message_provider_ids WHERE message_id=?", arrayOf(id))
                        }
                    }
                }
                // Archives without per-part kinds from another installation cannot be verified:
                // drop their rich and audio parts together with their provider IDs.
                val hasRichParts = db.rawQuery("PRAGMA table_info(messages)", null).use { cursor ->
                    val nameColumn = cursor.getColumnIndexOrThrow("name")
                    generateSequence {
                        if (cursor.moveToNext()) cursor.getString(nameColumn) else null
                    }.any { it == "rich_parts" }
                }
                if (!backupHasKind && !currentOrigin && hasRichParts) {
                    db.execSQL(
                        "DELETE FROM message_provider_ids WHERE message_id IN (SELECT id FROM messages WHERE rich_parts!='')",
                    )
                    // Contact and video messages lose their media_uri too, since it pointed at a
                    // rich part that was just dropped.
                    db.execSQL(
                        "UPDATE messages SET rich_parts=NULL,sys_id=0,media_uri=CASE WHEN media_type IN ('contact','video') THEN '' ELSE media_uri END WHERE rich_parts!=''",
                    )
                }
                if (!backupHasKind && !currentOrigin) {
                    db.execSQL(
                        "DELETE FROM message_provider_ids WHERE message_id IN (SELECT id FROM messages WHERE audio_part_ids!='')",
                    )
                    db.execSQL("UPDATE messages SET audio_part_ids=NULL,sys_id=0 WHERE audio_part_ids!=''")
                }
                // The backup copies are removed so the restored database does not keep them.
                db.execSQL("DROP TABLE backup_photo_chunks")
                db.execSQL("DROP TABLE backup_photos")
                db.execSQL("DROP TABLE backup_photo_origin")
            }
            // SQLite cannot VACUUM inside a transaction, so this runs after commit. It reclaims
            // the space freed by the dropped blobs.
            db.execSQL("VACUUM")
        }
        return verifiedRichUris
    }

    /**
     * Saves an imported stream with no expected digest, so only empty input is rejected.
     */
    fun saveImported(context: Context, mime: String, input: InputStream): String =
        store(context, mime, null) { input.copyTo(it) }

    /**
     * Writes bytes to a temporary file in files/mms-import while hashing them, then renames it to
     * <sha256 hex>.<extension>. Identical content therefore gets identical names. The return value
     * is a FileProvider URI; for non-image types it carries the normalised MIME as a mime
     * parameter, which restoredMime reads back. After a successful rename the temporary file no
     * longer exists, so the finally delete only matters on failure.
     */
    internal fun store(
        context: Context,
        mime: String,
        expectedDigest: String?,
        write: (OutputStream) -> Unit,
    ): String {
        val directory = File(context.filesDir, "mms-import").apply { mkdirs() }
        val temporary = File.createTempFile(".photo-", ".tmp", directory)
        val digest = MessageDigest.getInstance("SHA-256")
        try {
            DigestOutputStream(temporary.outputStream().buffered(), digest).use(write)
            val name = hex(digest.digest())
            // A null expectedDigest skips the comparison and leaves only the empty-file check.
            if (temporary.length() == 0L || expectedDigest?.let { name != it } == true) {
                throw IOException("Attachment data is incomplete or corrupted")
            }
            // An unmapped non-card, non-image type falls back to "bin".
            val extension = when {
                RichPart.isCardMime(mime) -> "vcf"
                mime.startsWith("image/") -> SmsIeBackup.extensionFor(mime)
                else -> MimeTypeMap.getSingleton().getExtensionFromMimeType(MmsSupport.mime(mime)) ?: "bin"
            }
            val file = File(directory, "$name.$extension")
            if (!temporary.renameTo(file)) throw IOException("Cannot save restored attachment")
            val uri = FileProvider.getUriForFile(
                context.applicationContext, "${context.packageName}.fileprovider", file,
            )
            return if (mime.startsWith("image/")) {
                uri.toString()
            } else {
                uri.buildUpon().appendQueryParameter("mime", MmsSupport.mime(mime)).build().toString()
            }
        } finally {
            temporary.delete()
        }
    }

    /**
     * Returns the mime parameter only for this app's FileProvider URIs under mms-import, and only
     * when the type is audio, video or card. Images carry no parameter, so embed then falls back
     * to getType.
     */
    fun restoredMime(context: Context, uri: Uri): String? =
        uri.takeIf { it.authority == "${context.packageName}.fileprovider" }
            ?.takeIf { it.pathSegments.firstOrNull() == "mms-import" }
            ?.getQueryParameter("mime")
            ?.takeIf { it.startsWith("audio/") || it.startsWith("video/") || RichPart.isCardMime(it) }

    /**
     * Synchronized so that concurrent first calls cannot create two ids. commit() writes
     * synchronously, and check throws if the write fails, so an id is never returned before it is
     * saved.
     */
    @Synchronized
    private fun installation(context: Context): String {
        val storage = context.getSharedPreferences("photo_backup_origin", Context.MODE_PRIVATE)
        return storage.getString("id", null) ?: UUID.randomUUID().toString().also {
            check(storage.edit().putString("id", it).commit())
        }
    }

    /**
     * Two lowercase digits per byte, so a byte of -1 becomes "ff" and a SHA-256 hash becomes 64
     * characters.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /**
     * Commits only when action returns normally. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception propagates.
     */
    private inline fun transaction(db: SQLiteDatabase, action: () -> Unit) {
        db.beginTransaction()
        try {
            action()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
