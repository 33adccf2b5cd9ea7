/*
 * Checks that purgeRetainedSuspend deletes only rows that are in an enabled bucket and older than
 * that bucket's day limit. Rows are inserted straight into the database, and every conversation
 * gets one message dated 100 days ago. The test then purges in three passes with different buckets
 * and limits.
 */
package com.bravotro.messages.data

import android.app.Application
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
@org.robolectric.annotation.Config(application = Application::class)
class RetentionPurgeTest {
    private val repo = Repository(ApplicationProvider.getApplicationContext<Application>())
    private val day = 24L * 60 * 60 * 1000
    /**
     * Fixed once per test, so every age is measured from the same moment.
     */
    private val now = System.currentTimeMillis()

    /**
     * Inserts the conversation with its extra columns, plus one default message.
     */
    private fun conversation(address: String, values: ContentValues.() -> Unit): Long {
        val id = repo.db.writableDatabase.insert("conversations", null, ContentValues().apply { put("address", address); values() })
        message(id) {}
        return id
    }

    private fun message(conversationId: Long, values: ContentValues.() -> Unit): Long =
        repo.db.writableDatabase.insert("messages", null, ContentValues().apply {
            put("conversation_id", conversationId); put("body", "x"); put("timestamp", now - 100 * day); values()
        })

    private fun addresses() = repo.db.readableDatabase.rawQuery("SELECT address FROM conversations ORDER BY id", null)
        .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    private fun count(sql: String) = repo.db.readableDatabase.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun purgesOnlyOldRowsOfEnabledBuckets() = runBlocking {
        conversation("old-trash") { put("deleted_at", now - 40 * day) }
        conversation("new-trash") { put("deleted_at", now - 2 * day) }
        conversation("old-blocked") { put("blocked", 1); put("blocked_at", now - 40 * day) }
        val live = conversation("live") {}
        // "live" gets a second message, trashed 40 days ago and marked blocked_keyword, which
        // makes five messages in all.
        message(live) { put("deleted_at", now - 40 * day); put("blocked_reason", "blocked_keyword") }

        // Only TRASH is enabled. "old-trash" (40 days, over 30) goes with its message, leaving 4.
        // "new-trash" (2 days) stays, and the keyword message survives because its bucket is off.
        repo.purgeRetainedSuspend(setOf(RetentionBucket.TRASH), 30, 30)
        assertEquals(listOf("new-trash", "old-blocked", "live"), addresses())
        assertEquals(4, count("SELECT count(*) FROM messages"))

        // 90 spam days keep the 40-day-old spam; 30 remove it.
        val spam = setOf(RetentionBucket.BLOCKED_SENDERS, RetentionBucket.KEYWORD_MESSAGES)
        // 40 days is under the 90-day spam limit, so nothing goes.
        repo.purgeRetainedSuspend(spam, 30, 90)
        assertEquals(3, addresses().size)
        // At a 30-day spam limit, "old-blocked" goes with its message, and live's keyword message
        // goes too. That leaves the messages of "new-trash" and "live".
        repo.purgeRetainedSuspend(spam, 30, 30)
        assertEquals(listOf("new-trash", "live"), addresses())
        assertEquals(2, count("SELECT count(*) FROM messages"))
    }
}
