/*
 * The log of backup exports and imports, a JSON array in files/transfer-log.json. A missing or
 * unreadable file reads as an empty log.
 */
package com.bravotro.messages.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

enum class TransferOperation { IMPORT, EXPORT }

data class TransferEntry(
    val timestampMs: Long,
    val op: TransferOperation,
    val encryptionMode: String,
    val conflictPolicy: String,
    val succeeded: Boolean,
    val detail: String,
    val messageCount: Int = 0,
)

object TransferLogStore {
    const val FILE_NAME = "transfer-log.json"
    /** How many runs the log keeps; older ones are dropped. */
    const val KEPT = 20
    private val lock = Any()

    private fun file(context: Context) = File(context.filesDir, FILE_NAME)

    suspend fun read(context: Context): List<TransferEntry> = withContext(Dispatchers.IO) {
        synchronized(lock) { load(file(context)) }
    }

    suspend fun clear(context: Context) {
        withContext(Dispatchers.IO) { synchronized(lock) { runCatching { file(context).delete() } } }
    }

    /** Adds [entry] at the end of the log, which keeps the last [KEPT] runs. */
    fun append(context: Context, entry: TransferEntry) = synchronized(lock) {
        val target = file(context)
        val array = JSONArray()
        (load(target) + entry).takeLast(KEPT).forEach { e ->
            array.put(
                JSONObject()
                    .put("t", e.timestampMs)
                    .put("op", e.op.name)
                    .put("fmt", e.encryptionMode)
                    .put("mode", e.conflictPolicy)
                    .put("ok", e.succeeded)
                    .put("detail", e.detail)
                    .put("added", e.messageCount)
            )
        }
        target.writeText(array.toString())
    }

    private fun load(source: File): List<TransferEntry> = runCatching {
        if (!source.exists()) return emptyList()
        val array = JSONArray(source.readText())
        (0 until array.length()).mapNotNull { i ->
            // Entries that are not objects are skipped, and an unknown operation reads as an import.
            array.optJSONObject(i)?.let { o ->
                TransferEntry(
                    timestampMs = o.optLong("t"),
                    op = TransferOperation.entries.firstOrNull { it.name == o.optString("op") }
                        ?: TransferOperation.IMPORT,
                    encryptionMode = o.optString("fmt"),
                    conflictPolicy = o.optString("mode"),
                    succeeded = o.optBoolean("ok"),
                    detail = o.optString("detail"),
                    messageCount = o.optInt("added"),
                )
            }
        }
    }.getOrDefault(emptyList())
}
