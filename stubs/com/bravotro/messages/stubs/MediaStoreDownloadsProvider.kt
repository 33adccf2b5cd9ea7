// Stand-in for the device's MediaStore provider (authority media), downloads volume only, for the start command and the tests.
package com.bravotro.messages.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * Keeps `content://media/external/downloads[/id]` rows (display name, type, relative path,
 * pending flag) in an in-memory SQLite table; each row's bytes live in a file under the cache
 * folder, opened through openFile. getType answers a row's mime_type.
 */
class MediaStoreDownloadsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(d: SQLiteDatabase) {
                d.execSQL("""CREATE TABLE downloads(_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,
                    mime_type TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0)""")
            }
            override fun onUpgrade(d: SQLiteDatabase, o: Int, n: Int) = Unit
        }.writableDatabase
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        return (if (selection == null) "_id=?" else "($selection) AND _id=?") to ((args ?: emptyArray<String>()) + "$id")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.query("downloads", projection, w, a, null, null, sortOrder)
    }

    /**
     * Always answers an id under the external downloads URI, whatever volume the given URI names,
     * where MediaStore keeps to the given URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, db.insertOrThrow("downloads", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.update("downloads", values, w, a)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.delete("downloads", w, a)
    }

    /**
     * Creates the backing file for any numeric id, with or without a row, where MediaStore throws
     * FileNotFoundException for an item it does not hold.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "media-downloads/${ContentUris.parseId(uri)}")
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    }

    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toLongOrNull()?.let { id ->
        db.query("downloads", arrayOf("mime_type"), "_id=?", arrayOf("$id"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
