/*
 * Reads the system MMS provider's notification rows (inbox, m_type 130) that still wait for
 * their download, and their senders.
 */
package com.bravotro.messages.data

import android.content.ContentResolver
import android.net.Uri
import android.provider.Telephony
import android.util.Log

class MmsProviderReader(private val resolver: ContentResolver) {
    /**
     * The pending rows with their content location and subscription. A provider without sub_id is
     * asked again without it, and its rows carry subscription -1; a failure of that query
     * propagates.
     */
    fun pendingDownloads(): List<MmsSupport.PendingDownload> = try {
        query(arrayOf("_id", "ct_l", "sub_id"))
    } catch (e: Exception) {
        Log.w("MmsDownload", "provider has no sub_id; pending rows carry no line")
        query(arrayOf("_id", "ct_l"))
    }

    /** The sender (FROM, 137) of the row [id]; null when it names none. */
    fun sender(id: Long): String? =
        resolver.query(Uri.parse("content://mms/$id/addr"), arrayOf("address"), "type=137", null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }

    private fun query(projection: Array<String>): List<MmsSupport.PendingDownload> {
        val rows = mutableListOf<MmsSupport.PendingDownload>()
        resolver.query(Telephony.Mms.CONTENT_URI, projection, "msg_box=1 AND m_type=130", null, null)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                if (id > 0) rows += MmsSupport.PendingDownload(
                    id, c.getString(1), if (projection.size > 2 && !c.isNull(2)) c.getInt(2) else -1,
                )
            }
        }
        return rows
    }
}
