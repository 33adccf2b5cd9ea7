/*
 * Decides whether a spam message may return to the chats by case-insensitive keyword matching,
 * ignoring blank keywords, and puts a message back into the phone's SMS inbox.
 */
package com.bravotro.messages.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.Telephony
import com.bravotro.messages.data.BlockedMessage

object SpamRestore {
    /**
     * True unless [body] contains one of the non-blank [blockedKeywords], ignoring case.
     */
    fun canReturnToChat(body: String, blockedKeywords: Set<String>): Boolean =
        blockedKeywords.none { !it.isBlank() && body.contains(it, ignoreCase = true) }

    /**
     * Writes [bm] to the system SMS inbox as a read message unless the inbox already holds it (same
     * sender, time and text). The provider may refuse an app that is not the default SMS app;
     * that is ignored.
     */
    fun restoreToInbox(resolver: ContentResolver, bm: BlockedMessage) {
        runCatching {
            val present = resolver.query(
                Telephony.Sms.Inbox.CONTENT_URI, arrayOf("_id"), "address=? AND date=? AND body=?",
                arrayOf(bm.address, bm.timestamp.toString(), bm.body), null,
            )?.use { it.moveToFirst() } ?: false
            if (!present) {
                resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
                    put("address", bm.address); put("body", bm.body); put("date", bm.timestamp)
                    put("read", 1); put("seen", 1)
                })
            }
        }
    }
}
