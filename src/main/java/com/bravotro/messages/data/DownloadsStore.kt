/*
 * Copies message data into shared storage through MediaStore. Each save inserts a row marked
 * pending, writes the bytes, then clears the pending flag so the file becomes visible. write and
 * writeImage take bytes already in memory. saveAudio and saveVideo go through savePart, which
 * works out a type from the source and removes its own row if the copy does not finish. Nothing is
 * kept between calls.
 */
package com.bravotro.messages.data

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Downloads
import android.webkit.MimeTypeMap

// Saves copies of files to public folders (Downloads/Messages, Pictures/Messages) via MediaStore.
// Best-effort: any failure returns false.
object DownloadsStore {
    /**
     * Subfolder added under Downloads or Pictures in RELATIVE_PATH, giving Download/Messages or
     * Pictures/Messages.
     */
    const val DIR = "Messages"

    // Writes bytes under displayName into Downloads/Messages, replacing an earlier file of the
    // same name. Returns whether it saved.
    fun write(context: Context, displayName: String, mime: String, bytes: ByteArray): Boolean {
        return try {
            val resolver = context.contentResolver
            val collection = Downloads.EXTERNAL_CONTENT_URI
            // Replace any earlier download of this name so a repeated save updates in place.
            resolver.delete(collection, "${Downloads.DISPLAY_NAME}=?", arrayOf(displayName))
            val values = ContentValues().apply {
                put(Downloads.DISPLAY_NAME, displayName)
                put(Downloads.MIME_TYPE, mime)
                put(Downloads.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/$DIR")
                // A pending row stays hidden from other apps until the flag is cleared, so no one
                // sees a half-written file.
                put(Downloads.IS_PENDING, 1)
            }
            val uri = resolver.insert(collection, values) ?: return false
            if (!fill(resolver, uri, bytes)) return false
            values.clear()
            values.put(Downloads.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            // Any exception, such as a refused delete or insert, reports false instead of
            // throwing.
            false
        }
    }

    // Writes bytes into a pending row. A null output stream or a failed write deletes the row and
    // gives false.
    private fun fill(resolver: ContentResolver, uri: Uri, bytes: ByteArray): Boolean {
        val wrote = try {
            resolver.openOutputStream(uri)?.use { it.write(bytes) } != null
        } catch (e: Exception) {
            false
        }
        if (!wrote) resolver.delete(uri, null, null)
        return wrote
    }

    // Saves an audio part to Downloads/Messages. Returns whether it saved.
    fun saveAudio(context: Context, source: Uri): Boolean = savePart(context, source, "audio")

    // Saves a video part to Downloads/Messages. Returns whether it saved.
    fun saveVideo(context: Context, source: Uri): Boolean = savePart(context, source, "video")

    // Copies a part of the given kind into Downloads/Messages. Any failure after the row is
    // inserted deletes the pending row so no partial file is left behind.
    private fun savePart(context: Context, source: Uri, kind: String): Boolean {
        val resolver = context.contentResolver
        // Declared outside the try so finally can see which row was inserted and whether it was
        // completed.
        var stored: Uri? = null
        var saved = false
        return try {
            // The type comes from a restored backup or the resolver, else from the MMS part's
            // content type; either way it must be of the requested kind.
            val mime = (BackupPhotos.restoredMime(context, source) ?: resolver.getType(source))
                ?.substringBefore(';')
                ?.takeIf { it.startsWith("$kind/") }
                ?: resolver.query(source, arrayOf("ct"), null, null, null)
                    ?.use { c ->
                        if (c.moveToFirst()) c.getString(0)?.let(MmsSupport::mime)
                            ?.takeIf { it.startsWith("$kind/") }
                        else null
                    }
                ?: return false
            // The kind stands in as extension when the type has no known one.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: kind
            val values = ContentValues().apply {
                // For a source whose last segment is 42 with type audio/mpeg, this gives
                // MMS-42.mp3.
                put(Downloads.DISPLAY_NAME, "MMS-${source.lastPathSegment}.$ext")
                put(Downloads.MIME_TYPE, mime)
                put(Downloads.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/$DIR")
                put(Downloads.IS_PENDING, 1)
            }
            val uri = resolver.insert(Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
            stored = uri
            // This is true only when both streams open and the copy completes. A null stream on
            // either side makes the result null, which is not equal to true.
            val wrote = resolver.openInputStream(source)?.use { input ->
                resolver.openOutputStream(uri)?.use { out ->
                    input.copyTo(out)
                    true
                }
            } == true
            // Returning here still runs finally, which deletes the inserted row.
            if (!wrote) return false
            values.clear()
            values.put(Downloads.IS_PENDING, 0)
            // Only an update of exactly one row counts as saved. Any other count leaves saved
            // false, and finally removes the row.
            saved = resolver.update(uri, values, null, null) == 1
            saved
        } catch (e: Exception) {
            false
        } finally {
            val leftover = stored
            // runCatching stops a failing delete from throwing out of finally and replacing the
            // result.
            if (leftover != null && !saved) runCatching { resolver.delete(leftover, null, null) }
        }
    }

    // Saves an image to Pictures/Messages via MediaStore so it shows up in the user's gallery.
    // Returns whether it saved.
    fun writeImage(context: Context, displayName: String, mime: String, bytes: ByteArray): Boolean {
        return try {
            val resolver = context.contentResolver
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, mime)
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$DIR")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = resolver.insert(collection, values) ?: return false
            if (!fill(resolver, uri, bytes)) return false
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            false
        }
    }
}
