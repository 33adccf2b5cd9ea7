// Stand-in for the device's contacts provider (authority com.android.contacts), used by the start command and the tests.
package com.bravotro.messages.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Holds phone numbers in an in-memory SQLite table. `data/phones` (Phone.CONTENT_URI) and
 * `contacts` read and write it; `phone_lookup/<number>` (PhoneLookup.CONTENT_FILTER_URI) finds the
 * rows whose digits end like the number's, at least seven of them; `phone_lookup_enterprise/<number>`
 * answers the same. `data/emails/lookup_enterprise/<address>` finds the stored email rows (mimetype
 * Email.CONTENT_ITEM_TYPE, data1 the address). Changes are announced on the URI and on Contacts.CONTENT_URI.
 */
class ContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(d: SQLiteDatabase) {
                d.execSQL("""CREATE TABLE data(_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, display_name TEXT,
                    data1 TEXT, data2 INTEGER DEFAULT 2, data3 TEXT, mimetype TEXT DEFAULT '${ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}',
                    photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT, digits TEXT)""")
                d.execSQL("""CREATE VIEW phone_lookup AS SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type,
                    data3 AS label, lookup, photo_uri, photo_thumb_uri, digits FROM data""")
                d.execSQL("CREATE VIEW contacts AS SELECT contact_id AS _id, display_name, lookup, photo_uri, photo_thumb_uri FROM data GROUP BY contact_id")
            }
            override fun onUpgrade(d: SQLiteDatabase, o: Int, n: Int) = Unit
        }.writableDatabase
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val s = uri.pathSegments
        val cursor = when (s.firstOrNull()) {
            "phone_lookup", "phone_lookup_enterprise" -> {
                // Keeps the last ten digits and matches rows whose stored digits end with them, if
                // there are at least seven: "+1 555-123-4567" gives 5551234567; the platform
                // provider uses its own loose number comparison instead.
                val digits = s.getOrElse(1) { "" }.filter(Char::isDigit).takeLast(10)
                db.query("phone_lookup", projection, "length(?)>=7 AND substr(digits, -length(?))=?", arrayOf(digits, digits, digits), null, null, sortOrder)
            }
            "contacts" -> db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder)
            else -> if (s.getOrNull(2) == "lookup_enterprise") db.query("data", projection, "mimetype=? AND data1=?",
                arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, s.getOrElse(3) { "" }), null, null, sortOrder)
            else db.query("data", projection, selection, selectionArgs, null, null, sortOrder)
        }
        return cursor.also { it.setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val number = row.getAsString("data1") ?: ""
        row.put("digits", number.filter(Char::isDigit).takeLast(10))
        val id = db.insertOrThrow("data", null, row)
        if (!row.containsKey("contact_id")) db.execSQL("UPDATE data SET contact_id=_id WHERE _id=?", arrayOf(id))
        changed(uri)
        return Uri.withAppendedPath(uri, "$id")
    }

    /**
     * Acts on the data table whatever the URI, unlike the platform provider, which routes each URI
     * to its own table.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update("data", values, selection, selectionArgs).also { if (it > 0) changed(uri) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete("data", selection, selectionArgs).also { if (it > 0) changed(uri) }

    private fun changed(uri: Uri) {
        context!!.contentResolver.notifyChange(uri, null)
        context!!.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
    }

    /**
     * Null for every URI; the platform provider gives a MIME type for the URIs it knows.
     */
    override fun getType(uri: Uri): String? = null

    companion object {
        fun register(): ContactsProvider =
            Robolectric.buildContentProvider(ContactsProvider::class.java).create().get().also {
                ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, it)
            }
    }
}
