// Stand-in for the device's media provider (authority media), used by the tests: files saved through MediaStore.
package com.bravotro.messages.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Keeps each inserted item as a file named by its id under the cache folder; `_display_name` is
 * the only column it remembers. Items are opened, updated (a no-op that finds the item), queried
 * and deleted by their URI, or deleted by display name.
 */
class MediaStoreProvider : ContentProvider() {
    private val names = LinkedHashMap<Long, String>()
    private var next = 1L

    private fun file(id: Long) = File(context!!.cacheDir, "media-store").apply { mkdirs() }.resolve("$id")
    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = next++
        names[id] = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "$id"
        file(id).writeBytes(ByteArray(0))
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(id(uri)!!), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        if (id(uri) in names) 1 else 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val gone = names.keys.filter { it == id(uri) || (selection != null && names[it] == selectionArgs?.firstOrNull()) }
        gone.forEach { names.remove(it); file(it).delete() }
        return gone.size
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)).apply {
            names.filterKeys { id(uri) == null || it == id(uri) }.forEach { (id, name) -> addRow(arrayOf<Any>(id, name)) }
        }

    override fun getType(uri: Uri): String? = null

    companion object {
        fun register(): MediaStoreProvider =
            Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY).get().also {
                ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, it)
            }
    }
}
