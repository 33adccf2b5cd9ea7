/*
 * The app's settings, kept in the "messages_settings" SharedPreferences. Every setter writes its
 * key and then raises revision, so screens keyed on revision reload their copies.
 */
package com.bravotro.messages.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Every getter reads its key from prefs on each call, so the store keeps no copy of its own. A key
 * never written returns the default named in its getter, and those defaults differ by key
 * (archiving on, app lock off).
 */
class SettingsStore(context: Context) {
    /**
     * Other code reads keys straight from this field, as the diagnostics report does for
     * font_family and notifications_enabled. Writes made that way do not go through edit and so do
     * not raise revision.
     */
    @JvmField
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Starts at 0 for each store instance, and only edit raises it.
     */
    private val changes = MutableStateFlow(0)

    /** Raised by one on every change made through this store. */
    val revision: StateFlow<Int> = changes.asStateFlow()

    /**
     * apply() puts the new value in the preferences' memory at once and writes the disk later. The
     * counter is raised afterwards, so an observer that reloads on the new revision reads the new
     * value. update is atomic, so two concurrent setters raise it by two, for example from 4 to 6.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs.edit().apply(block).apply()
        changes.update { it + 1 }
    }

    /**
     * Every boolean property below reads through flag and writes through setFlag, so each boolean
     * write raises revision.
     */
    private fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)
    private fun setFlag(key: String, value: Boolean) = edit { putBoolean(key, value) }

    var appLockEnabled: Boolean
        get() = flag("app_lock_enabled", false)
        set(value) = setFlag("app_lock_enabled", value)
    var archivingEnabled: Boolean
        get() = flag("archiving_enabled", true)
        set(value) = setFlag("archiving_enabled", value)
    var deliveryReportsEnabled: Boolean
        get() = flag("delivery_reports_enabled", false)
        set(value) = setFlag("delivery_reports_enabled", value)
    var emojiButtonEnabled: Boolean
        get() = flag("emoji_button_enabled", false)
        set(value) = setFlag("emoji_button_enabled", value)
    var forwardingEnabled: Boolean
        get() = flag("forwarding_enabled", true)
        set(value) = setFlag("forwarding_enabled", value)
    var hideLinks: Boolean
        get() = flag("hide_links", false)
        set(value) = setFlag("hide_links", value)
    var highlightLinks: Boolean
        get() = flag("highlight_links", true)
        set(value) = setFlag("highlight_links", value)
    var linkOpenWarningEnabled: Boolean
        get() = flag("link_open_warning_enabled", true)
        set(value) = setFlag("link_open_warning_enabled", value)
    var longTextMms: Boolean
        get() = flag("long_text_mms", false)
        set(value) = setFlag("long_text_mms", value)
    var pinnedEnabled: Boolean
        get() = flag("pinned_enabled", true)
        set(value) = setFlag("pinned_enabled", value)
    var unreadAtTopEnabled: Boolean
        get() = flag("unread_at_top_enabled", false)
        set(value) = setFlag("unread_at_top_enabled", value)
    var returnArchivedOnReply: Boolean
        get() = flag("return_archived_on_reply", true)
        set(value) = setFlag("return_archived_on_reply", value)
    var useNewUi: Boolean
        get() = flag("use_new_ui", true)
        set(value) = setFlag("use_new_ui", value)

    /** Deleting a conversation skips the trash (after a confirmation). */
    var permanentDelete: Boolean
        get() = flag("permanent_delete", false)
        set(value) = setFlag("permanent_delete", value)

    /** The master switch for message sounds. */
    var soundsEnabled: Boolean
        get() = flag("message_sounds_enabled", true)
        set(value) = setFlag("message_sounds_enabled", value)
    var sendSoundEnabled: Boolean
        get() = flag("send_sound_enabled", true)
        set(value) = setFlag("send_sound_enabled", value)
    var receiveSoundEnabled: Boolean
        get() = flag("receive_sound_enabled", true)
        set(value) = setFlag("receive_sound_enabled", value)

    /** Which buttons message notifications carry. */
    var notifActionReply: Boolean
        get() = flag("notif_action_reply", true)
        set(value) = setFlag("notif_action_reply", value)
    var notifActionMarkRead: Boolean
        get() = flag("notif_action_mark_read", true)
        set(value) = setFlag("notif_action_mark_read", value)
    var notifActionDelete: Boolean
        get() = flag("notif_action_delete", true)
        set(value) = setFlag("notif_action_delete", value)

    /** Screening of senders that are not in the contacts; only stored through the setter below. */
    val screenUnknownSenders: Boolean get() = flag("screen_unknown_senders", false)
    /**
     * Goes through setFlag like the other booleans, so it raises revision even though the property
     * itself is read-only.
     */
    fun setScreenUnknownSenders(enabled: Boolean) = setFlag("screen_unknown_senders", enabled)

    /**
     * A missing key reads as an empty set. The setter stores its own copy of the caller's set.
     */
    var blockedKeywords: Set<String>
        // A copy, since the set SharedPreferences returns must not be changed.
        get() = prefs.getStringSet("blocked_keywords", null)?.toSet().orEmpty()
        set(value) = edit { putStringSet("blocked_keywords", value.toSet()) }

    var delayedSendingEnabled: Boolean
        get() = flag("delayed_sending_enabled", false)
        set(value) = setFlag("delayed_sending_enabled", value)
    /**
     * Stored separately from delayedSendingEnabled, so turning delayed sending off keeps the
     * chosen seconds. The setter accepts any value without a range check.
     */
    var delaySeconds: Int
        get() = prefs.getInt("delay_seconds", 3)
        set(value) = edit { putInt("delay_seconds", value) }

    /** Seconds an outgoing message waits before it is sent; 0 while delayed sending is off. */
    val sendDelay: Int
        get() = if (delayedSendingEnabled) delaySeconds else 0

    /** The SIM chosen for sending, or -1 for the system default. */
    var simSubscriptionId: Int
        get() = prefs.getInt("sim_subscription_id", -1)
        set(value) = edit { putInt("sim_subscription_id", value) }

    /**
     * Both swipe directions are stored by enum name and read back through swipe.
     */
    var swipeLeftAction: SwipeAction
        get() = swipe("swipe_left_action", SwipeAction.ARCHIVE)
        set(value) = edit { putString("swipe_left_action", value.name) }
    var swipeRightAction: SwipeAction
        get() = swipe("swipe_right_action", SwipeAction.DELETE)
        set(value) = edit { putString("swipe_right_action", value.name) }

    /**
     * Matches the stored name against the current entries. A missing key, or a name that no longer
     * matches any entry, gives the default, so a stored "PIN" reads as PIN while an unknown name
     * reads as ARCHIVE for the left swipe.
     */
    private fun swipe(key: String, default: SwipeAction): SwipeAction =
        SwipeAction.entries.firstOrNull { it.name == prefs.getString(key, null) } ?: default

    var periodicBackupEnabled: Boolean
        get() = flag("periodic_backup_enabled", false)
        set(value) = setFlag("periodic_backup_enabled", value)

    /** "daily" or "weekly". */
    var periodicBackupInterval: String
        get() = prefs.getString("periodic_backup_interval", null) ?: "daily"
        set(value) = edit { putString("periodic_backup_interval", value) }

    /** When the last periodic backup ran; 0 when none has. */
    var lastBackupAt: Long
        get() = prefs.getLong("last_backup_at", 0L)
        set(value) = edit { putLong("last_backup_at", value) }
    var lastBackupOk: Boolean
        get() = flag("last_backup_ok", true)
        set(value) = setFlag("last_backup_ok", value)

    /** The folder (a document tree URI) backups are saved to; blank means Downloads/Messages. */
    var backupLocation: String
        get() = prefs.getString("backup_location", null) ?: ""
        set(value) = edit { putString("backup_location", value) }

    /** Privacy mode; backups are refused while it is on. */
    var privacyMode: Boolean
        get() = flag("privacy_mode", false)
        set(value) = setFlag("privacy_mode", value)

    /**
     * retentionEnabled is stored independently of the per-category switches below; this store does
     * not combine them.
     */
    var retentionEnabled: Boolean
        get() = flag("retention_enabled", false)
        set(value) = setFlag("retention_enabled", value)
    var retentionTrash: Boolean
        get() = flag("retention_trash", true)
        set(value) = setFlag("retention_trash", value)
    var retentionKeywordMessages: Boolean
        get() = flag("retention_keyword_messages", true)
        set(value) = setFlag("retention_keyword_messages", value)
    var retentionBlockedSenders: Boolean
        get() = flag("retention_blocked_senders", true)
        set(value) = setFlag("retention_blocked_senders", value)
    /**
     * Both retention periods default to RetentionPolicy.DEFAULT_DAYS and accept any Int.
     */
    var retentionTrashDays: Int
        get() = prefs.getInt("retention_trash_days", RetentionPolicy.DEFAULT_DAYS)
        set(value) = edit { putInt("retention_trash_days", value) }
    var retentionSpamDays: Int
        get() = prefs.getInt("retention_spam_days", RetentionPolicy.DEFAULT_DAYS)
        set(value) = edit { putInt("retention_spam_days", value) }

    companion object {
        /**
         * The file name passed to getSharedPreferences; code that opens the same file by this name
         * sees the same keys.
         */
        const val PREFS_NAME = "messages_settings"
    }
}
