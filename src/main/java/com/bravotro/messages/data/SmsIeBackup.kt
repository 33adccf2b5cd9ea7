/*
 * Reads the archives of the open-source "SMS Import / Export" tool: a zip holding messages.ndjson,
 * one JSON object a line (an SMS row, or an MMS row with __parts and its addresses), and the MMS
 * part files under data/, named after the last segment of each part's _data path.
 */
package com.bravotro.messages.data

import org.json.JSONObject

object SmsIeBackup {
    /** The zip entry that holds the messages. */
    const val MESSAGES_ENTRY = "messages.ndjson"

    /** The folder of the zip that holds the MMS part files. */
    const val DATA_FOLDER = "data/"

    /** One message of the archive; [media] is the first image of an MMS, with its type and name. */
    class Record(
        val address: String,
        val body: String,
        val timestamp: Long,
        val isMe: Boolean,
        val isMms: Boolean,
        val isRead: Boolean,
        val status: String,
        val media: ByteArray?,
        val mime: String,
        val fileName: String,
    )

    /** The file extension for an image type; JPEG when the type is unknown. */
    fun extensionFor(mime: String): String = MmsSupport.IMAGE_EXTENSIONS[MmsSupport.mime(mime)] ?: "jpg"

    /**
     * Parses one line of messages.ndjson; null when it is not a message or has no address.
     * [readPart] gives the bytes of a part file by name, or null when it cannot be read.
     */
    fun parse(line: String, readPart: (String) -> ByteArray?): Record? {
        val o = runCatching { JSONObject(line) }.getOrNull() ?: return null
        val now = System.currentTimeMillis()
        // Any one of these keys marks an MMS row.
        if (!o.has("m_type") && !o.has("__parts") && !o.has("__sender_address")) {
            val address = o.optString("address").trim()
            if (address.isEmpty()) return null
            val (isMe, status) = when (o.optInt("type", 1)) {
                2, 3 -> true to "sent"
                4, 6 -> true to "sending"
                5 -> true to "failed"
                else -> false to "received"
            }
            val date = o.optLong("date").takeIf { it > 0 } ?: now
            return Record(address, o.optString("body"), date, isMe, false, o.optInt("read", 1) != 0, status, null, "", "")
        }
        val (isMe, status) = when (o.optInt("msg_box", 1)) {
            2, 3 -> true to "sent"
            4 -> true to "sending"
            5 -> true to "failed"
            else -> false to "received"
        }
        val sender = o.optJSONObject("__sender_address")?.optString("address")?.trim().orEmpty()
        // Incoming messages take the sender; otherwise the first recipient, then the sender, then
        // the plain address field.
        val recipients = o.optJSONArray("__recipient_addresses")
        val firstRecipient = (0 until (recipients?.length() ?: 0))
            .mapNotNull { recipients?.optJSONObject(it)?.optString("address")?.trim() }
            .firstOrNull { it.isNotEmpty() }
        val address = when {
            !isMe && sender.isNotEmpty() -> sender
            firstRecipient != null -> firstRecipient
            sender.isNotEmpty() -> sender
            else -> o.optString("address").trim()
        }
        if (address.isEmpty()) return null
        val text = StringBuilder()
        var media: ByteArray? = null
        var mime = ""
        var fileName = ""
        val parts = o.optJSONArray("__parts")
        for (i in 0 until (parts?.length() ?: 0)) {
            val part = parts?.optJSONObject(i) ?: continue
            val type = MmsSupport.mime(part.optString("ct", ""))
            val name = part.optString("_data").substringAfterLast('/')
            if (type == "text/plain") {
                // Without inline text the text is read from the part file.
                val partText = part.optString("text").ifBlank { readPart(name)?.toString(Charsets.UTF_8).orEmpty() }
                if (partText.isNotBlank()) {
                    if (text.isNotEmpty()) text.append('\n')
                    text.append(partText)
                }
            } else if (media == null && MmsSupport.isImage(type)) {
                media = readPart(name)?.also {
                    fileName = name.ifBlank { "image.${extensionFor(type)}" }
                    mime = type
                }
            }
        }
        // MMS dates are in seconds; values below 100000000000 are converted.
        val date = o.optLong("date").let { if (it <= 0) now else if (it < 100_000_000_000L) it * 1000L else it }
        val body = if (text.isBlank()) o.optString("sub") else text.toString()
        return Record(address, body, date, isMe, true, o.optInt("read", 1) != 0, status, media, mime, fileName)
    }
}
