/*
 * The app's own database, messages.db at version 36: conversations and their recipients, the
 * messages with their send and media state, per-conversation notification settings, blocked
 * numbers, provider ids, scheduled messages with their photo chunks, and composer records.
 */
package com.bravotro.messages.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The helper opens messages.db at DB_VERSION and onCreate builds every table, so a table or column
 * added here is only created when the database file does not exist yet; onUpgrade leaves an
 * existing file as it is.
 */
internal class MessagesDb(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        // A deleted_at of 0 is a live conversation and a value above 0 is the time it went to the
        // trash. blocked_at keeps the first block time. An empty draft with draft_date 0 means
        // there is no draft.
        db.execSQL("""CREATE TABLE conversations(
            id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT NOT NULL, name TEXT NOT NULL DEFAULT '',
            snippet TEXT NOT NULL DEFAULT '', timestamp INTEGER NOT NULL DEFAULT 0,
            unread_count INTEGER NOT NULL DEFAULT 0, last_is_me INTEGER NOT NULL DEFAULT 0,
            archived INTEGER NOT NULL DEFAULT 0, pinned INTEGER NOT NULL DEFAULT 0,
            blocked INTEGER NOT NULL DEFAULT 0, blocked_at INTEGER NOT NULL DEFAULT 0,
            draft TEXT NOT NULL DEFAULT '', draft_date INTEGER NOT NULL DEFAULT 0,
            deleted_at INTEGER NOT NULL DEFAULT 0, deleted_reason TEXT,
            group_title TEXT, group_title_custom INTEGER NOT NULL DEFAULT 0, host_address TEXT)""")
        // Indexes conversations by their address, for finding a thread by address.
        db.execSQL("CREATE INDEX conversations_address ON conversations(address)")
        // The composite key allows each address only once per conversation.
        db.execSQL("""CREATE TABLE conversation_recipients(conversation_id INTEGER NOT NULL, address TEXT NOT NULL,
            PRIMARY KEY(conversation_id, address))""")
        // Maps each normalized destination to the form shown in the list, which becomes
        // Conversation.displayDestination.
        db.execSQL("""CREATE TABLE participants(normalized_destination TEXT PRIMARY KEY,
            display_destination TEXT NOT NULL)""")
        // A deleted_at above 0 with an empty blocked_reason is a trashed message, and one with a
        // reason is a held message. A sys_id of 0 means no system provider row.
        db.execSQL("""CREATE TABLE messages(
            id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id INTEGER NOT NULL,
            body TEXT NOT NULL DEFAULT '', timestamp INTEGER NOT NULL, is_me INTEGER NOT NULL DEFAULT 0,
            status TEXT NOT NULL DEFAULT '', media_type TEXT NOT NULL DEFAULT 'text',
            media_uri TEXT NOT NULL DEFAULT '', reactions TEXT NOT NULL DEFAULT '',
            locked INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0,
            sub_id INTEGER NOT NULL DEFAULT -1, transport TEXT NOT NULL DEFAULT 'sms',
            sys_id INTEGER NOT NULL DEFAULT 0, address TEXT NOT NULL DEFAULT '',
            delivered_at INTEGER NOT NULL DEFAULT 0, deleted_at INTEGER NOT NULL DEFAULT 0,
            blocked_reason TEXT NOT NULL DEFAULT '', recipient_sends TEXT NOT NULL DEFAULT '',
            sms_error INTEGER NOT NULL DEFAULT 0, mms_http_status INTEGER NOT NULL DEFAULT 0,
            photo_part_ids TEXT, photo_uris TEXT, audio_part_ids TEXT, rich_parts TEXT,
            mms_recipients TEXT, host_address TEXT)""")
        // Serves the chat read: one conversation's messages ordered by timestamp.
        db.execSQL("CREATE INDEX messages_conversation ON messages(conversation_id, timestamp)")
        // A provider id is looked up together with its transport.
        db.execSQL("CREATE INDEX messages_sys_id ON messages(transport, sys_id)")
        // Several messages may share one provider id. The INSERT OR IGNORE on received SMS skips a
        // pair that is already stored.
        db.execSQL("""CREATE TABLE message_provider_ids(message_id INTEGER NOT NULL, transport TEXT NOT NULL,
            sys_id INTEGER NOT NULL, PRIMARY KEY(transport, sys_id, message_id))""")
        // Holds at most one row per conversation. Without a row the defaults apply: notifications
        // on and an empty sound.
        db.execSQL("""CREATE TABLE conversation_notifications(conversation_id INTEGER PRIMARY KEY,
            notifications_enabled INTEGER NOT NULL DEFAULT 1, sound TEXT NOT NULL DEFAULT '')""")
        // A number can be stored only once, so a repeated plain insert fails.
        db.execSQL("""CREATE TABLE blocked_numbers(id INTEGER PRIMARY KEY AUTOINCREMENT,
            number TEXT NOT NULL UNIQUE, timestamp INTEGER NOT NULL DEFAULT 0)""")
        db.execSQL("""CREATE TABLE scheduled_messages(id INTEGER PRIMARY KEY AUTOINCREMENT,
            conversation_id INTEGER NOT NULL, address TEXT NOT NULL DEFAULT '', body TEXT NOT NULL DEFAULT '',
            timestamp INTEGER NOT NULL, sub_id INTEGER NOT NULL DEFAULT -1,
            edit_revision INTEGER NOT NULL DEFAULT 0)""")
        // ScheduledPhotos defines the photo-chunk table, which is created in the same onCreate
        // call.
        ScheduledPhotos.createTable(db)
        // Holds one composer record per conversation.
        db.execSQL("CREATE TABLE composer_records(conversation_id INTEGER PRIMARY KEY, record TEXT NOT NULL)")
    }

    // Only this version has ever been written by this code, so there is nothing to migrate from.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
