/*
 * Keeps photos for scheduled messages in SQLite as blobs split into 64 KiB chunks, keyed by
 * schedule id, photo position and chunk index. stage and stagePhoto stream each picked image into
 * rows, and applyEdit reorders, adds and drops photos in place. thumbnail reassembles one photo
 * into a temporary file to decode a downscaled preview, and restore copies every photo out through
 * BackupPhotos.store. The rows vanish when their scheduled message is deleted.
 */
package com.bravotro.messages.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.math.max

internal object ScheduledPhotos {
    const val CHUNK_BYTES = 64 * 1024
    /**
     * Correlated subquery that counts a message's photos: each photo has exactly one chunk-0 row,
     * so it counts positions, not chunks.
     */
    const val COUNT = "(SELECT COUNT(*) FROM scheduled_photo_chunks p WHERE p.schedule_id=scheduled_messages.id AND p.chunk=0)"

    fun createTable(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE scheduled_photo_chunks(
            schedule_id INTEGER NOT NULL REFERENCES scheduled_messages(id) ON DELETE CASCADE,
            position INTEGER NOT NULL, chunk INTEGER NOT NULL, mime TEXT NOT NULL, bytes BLOB NOT NULL,
            PRIMARY KEY(schedule_id,position,chunk))""")
        // The trigger removes chunks even when SQLite foreign key enforcement is off, which is its
        // default.
        db.execSQL("""CREATE TRIGGER delete_scheduled_photos AFTER DELETE ON scheduled_messages
            BEGIN DELETE FROM scheduled_photo_chunks WHERE schedule_id=OLD.id; END""")
    }

    fun stage(context: Context, db: SQLiteDatabase, id: Long, photos: List<Uri>) {
        photos.forEachIndexed { position, uri -> stagePhoto(context, db, id, position, uri) }
    }

    private fun stagePhoto(context: Context, db: SQLiteDatabase, id: Long, position: Int, uri: Uri) {
        val resolver = context.contentResolver
        val mime = MmsSupport.defaultAttachmentMime(resolver.getType(uri), uri.toString())
        if (!MmsSupport.isImage(mime)) throw IllegalArgumentException("Only photos can be scheduled")
        // Chunks are inserted as they are read, so a large photo is never held whole in memory; a
        // null stream becomes an IOException.
        resolver.openInputStream(uri)?.use { input ->
            writeChunks(input) { chunk, bytes ->
                db.execSQL("INSERT INTO scheduled_photo_chunks VALUES(?,?,?,?,?)", arrayOf<Any>(id, position, chunk, mime, bytes))
            }
        } ?: throw IOException("Scheduled photo unavailable")
    }

    fun applyEdit(
        context: Context,
        db: SQLiteDatabase,
        row: ScheduledMessage,
        photos: List<String>,
    ) {
        // Each entry in photos is either an existing position as a decimal string or a URI to
        // stage, so photoCount 3 with ["0","1","2"] is an unchanged edit.
        val stored = List(row.photoCount) { it.toString() }
        if (photos == stored) return
        val id = row.id
        // Existing photos are moved to negative positions; kept ones are moved back, the rest are deleted.
        db.execSQL("UPDATE scheduled_photo_chunks SET position=-1-position WHERE schedule_id=?", arrayOf<Any>(id))
        photos.forEachIndexed { newPosition, encoded ->
            val oldPosition = encoded.toIntOrNull()
            if (oldPosition == null) {
                stagePhoto(context, db, id, newPosition, Uri.parse(encoded))
            } else {
                db.execSQL(
                    "UPDATE scheduled_photo_chunks SET position=? WHERE schedule_id=? AND position=?",
                    arrayOf<Any>(newPosition, id, -1 - oldPosition),
                )
            }
        }
        db.delete("scheduled_photo_chunks", "schedule_id=? AND position<0", arrayOf(id.toString()))
    }

    fun thumbnail(
        context: Context,
        db: SQLiteDatabase,
        row: ScheduledMessage,
        position: Int,
    ): Bitmap? {
        // The file is deleted in the finally block even when the query or a decode fails.
        val file = File.createTempFile("scheduled-preview-", ".tmp", context.cacheDir)
        return try {
            file.outputStream().use { output ->
                db.rawQuery(
                    """SELECT p.bytes FROM scheduled_photo_chunks p JOIN scheduled_messages s ON s.id=p.schedule_id
                    WHERE s.id=? AND s.edit_revision=? AND p.position=? ORDER BY p.chunk""",
                    arrayOf(row.id.toString(), row.editRevision.toString(), position.toString()),
                ).use { cursor -> while (cursor.moveToNext()) output.write(cursor.getBlob(0)) }
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            var sample = 1
            // The sample doubles until the long side fits 384: for 4000x3000 it goes 2000, 1000,
            // 500, 250, giving 16.
            while (max(bounds.outWidth, bounds.outHeight) / sample > 384) sample *= 2
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        } finally {
            file.delete()
        }
    }

    // Every non-empty read becomes its own chunk.
    internal fun writeChunks(input: InputStream, write: (Int, ByteArray) -> Unit) {
        val buffer = ByteArray(CHUNK_BYTES)
        var chunk = 0
        while (true) {
            val length = input.read(buffer)
            if (length < 0) break
            if (length > 0) {
                // A full read passes the shared buffer itself, so write must consume the bytes
                // before returning, because the next read overwrites them.
                write(chunk++, if (length == buffer.size) buffer else buffer.copyOf(length))
            }
        }
        // A stream that ends without any bytes fails here, after nothing has been written.
        if (chunk == 0) throw IOException("Empty scheduled photo")
    }

    fun restore(context: Context, db: SQLiteDatabase, id: Long): List<String> {
        val result = mutableListOf<String>()
        // The chunk-0 rows give one row per photo in order, and the check requires positions 0, 1,
        // 2… with no gaps, failing otherwise.
        db.rawQuery("SELECT position,mime FROM scheduled_photo_chunks WHERE schedule_id=? AND chunk=0 ORDER BY position", arrayOf(id.toString())).use { cursor ->
            while (cursor.moveToNext()) {
                val position = cursor.getInt(0)
                check(position == result.size)
                val uri = BackupPhotos.store(context, cursor.getString(1), null) { output ->
                    db.rawQuery("SELECT bytes FROM scheduled_photo_chunks WHERE schedule_id=? AND position=? ORDER BY chunk", arrayOf(id.toString(), position.toString())).use { chunks ->
                        while (chunks.moveToNext()) output.write(chunks.getBlob(0))
                    }
                }
                result.add(uri)
            }
        }
        return result
    }
}
