// Stand-in for the device's system SMS/MMS provider (authorities sms, mms, mms-sms), used by the start command and the tests.
package com.bravotro.messages.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Keeps the rows in an in-memory SQLite database: `content://sms[/inbox|/sent][/id]` in sms,
 * `content://mms[/id]` in pdu, `content://mms/id/addr` and `content://mms/id/part` in addr and
 * part, `content://mms-sms/conversations` in threads. A row without a thread_id gets the thread of
 * its address; `content://mms-sms/threadID?recipient=…` answers the thread of its recipients, and a
 * part's data (`content://mms/part/id`) is a file named in its _data column, its type the part's ct. Every change is
 * announced on its URI and on `content://mms-sms/`.
 */
class SystemSmsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(d: SQLiteDatabase) {
                d.execSQL("CREATE TABLE threads(_id INTEGER PRIMARY KEY AUTOINCREMENT, recipient_ids TEXT NOT NULL, date INTEGER DEFAULT 0)")
                d.execSQL("""CREATE TABLE sms(_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, body TEXT,
                    date INTEGER DEFAULT 0, date_sent INTEGER DEFAULT 0, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0,
                    seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, sub_id INTEGER DEFAULT -1)""")
                d.execSQL("""CREATE TABLE pdu(_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER DEFAULT 0,
                    msg_box INTEGER DEFAULT 1, m_type INTEGER DEFAULT 132, read INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,
                    ct_l TEXT, sub TEXT, sub_cs INTEGER, tr_id TEXT, m_id TEXT, ct_t TEXT, m_size INTEGER, exp INTEGER,
                    seen INTEGER DEFAULT 0, v INTEGER, pri INTEGER, d_rpt INTEGER, rr INTEGER, retr_st INTEGER)""")
                d.execSQL("CREATE TABLE addr(_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, type INTEGER, address TEXT, charset INTEGER DEFAULT 106)")
                d.execSQL("""CREATE TABLE part(_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT,
                    text TEXT, _data TEXT, chset INTEGER, name TEXT, cl TEXT, cid TEXT)""")
            }
            override fun onUpgrade(d: SQLiteDatabase, o: Int, n: Int) = Unit
        }.writableDatabase
        preloaded.forEach { (uri, values) -> insert(uri, values) }
        preloaded.clear()
        return true
    }

    // The table, and the row filter, a URI stands for.
    private fun target(uri: Uri): Triple<String, String?, Array<String>> {
        val s = uri.pathSegments
        val id = s.firstOrNull()?.toLongOrNull()
        return when (uri.authority) {
            "sms" -> when {
                id != null -> Triple("sms", "_id=?", arrayOf("$id"))
                s.isEmpty() -> Triple("sms", null, emptyArray())
                else -> Triple("sms", "type=?", arrayOf("${SMS_BOXES.indexOf(s[0]).coerceAtLeast(0)}"))
            }
            "mms" -> when {
                id != null && s.size > 1 && s[1] == "addr" -> Triple("addr", "msg_id=?", arrayOf("$id"))
                id != null && s.size > 1 && s[1] == "part" -> Triple("part", "mid=?", arrayOf("$id"))
                id != null -> Triple("pdu", "_id=?", arrayOf("$id"))
                s.firstOrNull() == "part" -> s.getOrNull(1)?.let { Triple("part", "_id=?", arrayOf(it)) } ?: Triple("part", null, emptyArray())
                else -> Triple("pdu", null, emptyArray())
            }
            else -> Triple("threads", null, emptyArray())
        }
    }

    private fun where(base: String?, selection: String?) =
        listOfNotNull(base, selection?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // content://mms-sms/threadID?recipient=… answers the thread of those recipients.
        if (uri.authority == "mms-sms" && uri.pathSegments.firstOrNull() == "threadID") {
            return MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(threadFor(uri.getQueryParameters("recipient").joinToString(" ")))) }
        }
        val (table, base, baseArgs) = target(uri)
        return db.query(table, projection, where(base, selection), baseArgs + (selectionArgs ?: emptyArray()), null, null, sortOrder)
            .also { it.setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val (table, _, args) = target(uri)
        val row = ContentValues(values ?: ContentValues())
        when (table) {
            "sms" -> {
                if (uri.pathSegments.isNotEmpty() && !row.containsKey("type")) row.put("type", SMS_BOXES.indexOf(uri.pathSegments[0]))
                if (!row.containsKey("thread_id")) row.put("thread_id", threadFor(row.getAsString("address") ?: ""))
            }
            "addr" -> row.put("msg_id", args[0].toLong())
            "part" -> if (args.isNotEmpty()) row.put("mid", args[0].toLong())
        }
        val id = db.insertOrThrow(table, null, row)
        changed(uri)
        return if (table == "part") Uri.parse("content://mms/part/$id") else Uri.withAppendedPath(uri, "$id")
    }

    /** The thread of a single address, created on first use. */
    fun threadFor(address: String): Long {
        val key = address.filter { !it.isWhitespace() }
        db.rawQuery("SELECT _id FROM threads WHERE recipient_ids=?", arrayOf(key)).use { if (it.moveToFirst()) return it.getLong(0) }
        return db.insertOrThrow("threads", null, ContentValues().apply { put("recipient_ids", key) })
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, base, baseArgs) = target(uri)
        return db.update(table, values, where(base, selection), baseArgs + (selectionArgs ?: emptyArray())).also { if (it > 0) changed(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, base, baseArgs) = target(uri)
        return db.delete(table, where(base, selection), baseArgs + (selectionArgs ?: emptyArray())).also { if (it > 0) changed(uri) }
    }

    private fun changed(uri: Uri) {
        context!!.contentResolver.notifyChange(uri, null)
        context!!.contentResolver.notifyChange(Uri.parse("content://mms-sms/"), null)
    }

    /** The part id of `content://mms/part/id`; null for any other URI. */
    private fun partId(uri: Uri): String? = uri.pathSegments.getOrNull(1)?.takeIf { uri.authority == "mms" && uri.pathSegments[0] == "part" }

    override fun getType(uri: Uri): String? = partId(uri)?.let { id ->
        db.query("part", arrayOf("ct"), "_id=?", arrayOf(id), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null } }

    /** A part's data (`content://mms/part/id`), kept in a file named in its _data column. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = partId(uri) ?: throw FileNotFoundException("$uri")
        val file = File(context!!.getDir("mms-parts", 0), "part-$id")
        db.update("part", ContentValues().apply { put("_data", file.path) }, "_id=?", arrayOf(id))
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        // Telephony's SMS box names, indexed by their type number.
        private val SMS_BOXES = listOf("all", "inbox", "sent", "draft", "outbox", "failed", "queued")

        // Rows the device holds before the app first asks for them (see preload).
        private val preloaded = mutableListOf<Pair<Uri, ContentValues>>()

        /** Puts a row into the provider the app will find, before the app has started. */
        fun preload(uri: Uri, values: ContentValues) {
            preloaded.add(uri to values)
        }

        /** Creates one provider and answers the three authorities with it. */
        fun register(): SystemSmsProvider =
            Robolectric.buildContentProvider(SystemSmsProvider::class.java)
                .create(ProviderInfo().apply { authority = "sms;mms;mms-sms" }).get().also { p ->
                listOf("sms", "mms", "mms-sms").forEach { ShadowContentResolver.registerProviderInternal(it, p) }
            }
    }
}
