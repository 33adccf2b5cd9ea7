/*
 * The app's notifications: the message channels, one message-style notification per conversation
 * with reply, mark-read and delete actions (and a full-screen alert where the system allows it),
 * the re-post of unread conversations after boot, the send-failure notice and the sent sound.
 */
package com.bravotro.messages.sms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import com.bravotro.messages.BubbleChatActivity
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.Repository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Posting and cancelling both get a conversation's notification id from BadgePolicy.idsToDismiss,
 * so a notification posted here is the one that cancelConversationNotification removes later.
 */
object NotificationHelper {
    const val CHANNEL_MESSAGES = "messages"
    const val CHANNEL_SEND_FAILED = "send_failed"
    /**
     * Caps the lines shown. The query limit is min(unreadCount, 8): 3 unread messages show 3
     * lines, 20 unread show only the newest 8.
     */
    private const val MAX_LINES = 8

    /** Conversations on screen now: a message for one of them is neither notified nor unread. */
    @JvmField
    val openConversations: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    private fun manager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Works only while the application object is a MessagesApplication, since the cast would fail
     * otherwise.
     */
    private fun repository(context: Context): Repository =
        (context.applicationContext as MessagesApplication).repository

    /**
     * Each channel is created only when it is missing, so an existing channel keeps its current
     * settings. Both post and showSendFailed call this first, so the channels exist before any
     * notify.
     */
    fun createChannels(context: Context) {
        val nm = manager(context)
        if (nm.getNotificationChannel(CHANNEL_MESSAGES) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_MESSAGES, context.getString(R.string.notification_channel_title), NotificationManager.IMPORTANCE_HIGH)
                    .apply {
                        description = context.getString(R.string.notification_channel_desc)
                        // The channel sound is the app's raw resource, addressed by an
                        // android.resource URI. playSentSound plays the same URI.
                        setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}"),
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                    },
            )
        }
        if (nm.getNotificationChannel(CHANNEL_SEND_FAILED) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_SEND_FAILED, context.getString(R.string.notif_send_fail), NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
    }

    /**
     * Posts (or updates) the conversation's notification from its unread received messages newer
     * than the last dismissal; [alert] false re-posts quietly. False when nothing was posted.
     */
    suspend fun notifyConversation(context: Context, conversationId: Long, alert: Boolean = true): Boolean {
        val repo = repository(context)
        val prefs = repo.settings.prefs
        // With notifications off globally or for this conversation, the method returns false
        // before any database work. It leaves any notification already shown in place.
        if (!prefs.getBoolean("notifications_enabled", true) || !repo.getConversationNotificationsEnabled(conversationId)) return false
        // Holds the time of the last dismissal, 0 by default. Only messages newer than it are
        // shown, so dismissed messages do not come back while they stay unread.
        val cleared = prefs.getLong("notif_cleared_$conversationId", 0L)
        // The query runs on the repository's database executor. The Triple carries the
        // conversation, the lines and the newest id back to this coroutine.
        val (convo, lines, latestId) = withContext(repo.dbExecutor.asCoroutineDispatcher()) {
            val convo = repo.conversationByIdBlocking(conversationId)
            // A missing, blocked or fully read conversation yields no lines, which leads to the
            // cancel below.
            if (convo == null || convo.blocked || convo.unreadCount <= 0) return@withContext Triple(convo, emptyList(), 0L)
            var latest = 0L
            // Selects received, undeleted messages newer than the dismissal, newest first, up to
            // the limit. The list is then reversed so the messages run oldest to newest. For
            // example, messages at 10, 20 and 30 with cleared = 15 give [20, 30].
            val lines = repo.db.readableDatabase.rawQuery(
                "SELECT id,body,timestamp,media_type,media_uri FROM messages WHERE conversation_id=? AND is_me=0 AND deleted_at=0 " +
                    "AND timestamp>? ORDER BY timestamp DESC, id DESC LIMIT ?",
                arrayOf(conversationId.toString(), cleared.toString(), minOf(convo.unreadCount, MAX_LINES).toString()),
            ).use { c ->
                buildList {
                    while (c.moveToNext()) {
                        // The first row is the newest, so its id becomes latestId, the message_id
                        // handed to the action receivers. It stays 0 when no row matches.
                        if (latest == 0L) latest = c.getLong(0)
                        add(NotificationLine(c.getString(1), c.getLong(2), fromMe = false, isImage = c.getString(3) == "image", imageUri = c.getString(4)))
                    }
                }.reversed()
            }
            Triple(convo, lines, latest)
        }
        // When nothing is left to show, the stale notification is removed and false is returned.
        if (convo == null || lines.isEmpty()) {
            cancelConversationNotification(context, conversationId, null)
            return false
        }
        post(context, repo, convo, lines, latestId, alert)
        return true
    }

    private fun post(context: Context, repo: Repository, convo: Conversation, lines: List<NotificationLine>, messageId: Long, alert: Boolean) {
        createChannels(context)
        val prefs = repo.settings.prefs
        val private = prefs.getBoolean("privacy_mode", false)
        // The `!!` asserts that BadgePolicy gives an id pair for a known conversation id. Only the
        // first element of the pair is used as the notification id.
        val notifId = BadgePolicy.idsToDismiss(convo.id, null)!!.first
        // ifBlank also skips titles that are only whitespace, falling back from group title to
        // name to displayDestination.
        val label = convo.groupTitle.ifBlank { convo.name.ifBlank { convo.displayDestination } }
        // Privacy mode replaces the title here and every message body below with generic strings.
        // It also drops image previews.
        val title = if (private) context.getString(R.string.notif_title_private) else label
        val sender = Person.Builder().setName(title).setKey(convo.address).build()
        // The style's user is "you". A line with fromMe gets a null person and is shown as the
        // user, but notifyConversation only builds received lines.
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName(context.getString(R.string.notif_you)).build())
        if (convo.recipientCount > 1) style.setConversationTitle(title).setGroupConversation(true)
        for (line in lines) {
            val text = when {
                private -> context.getString(R.string.notif_body_private)
                line.isImage -> context.getString(R.string.notif_photo)
                else -> line.text
            }
            val message = NotificationCompat.MessagingStyle.Message(text, line.timestamp, if (line.fromMe) null else sender)
            // A preview is attached only when NotificationImage.prepare returns a URI. Otherwise
            // the message keeps its photo text.
            if (!private && line.isImage && !line.imageUri.isNullOrEmpty()) {
                NotificationImage.prepare(context, line.imageUri)?.let { message.setData(NotificationImage.MIME, it) }
            }
            style.addMessage(message)
        }
        // Each PendingIntent gets its own request code from base to base + 6: content, dismiss,
        // reply, mark read, delete, full screen and bubble. For notifId 5 these are 40 to 46, so
        // intents of different conversations do not replace each other.
        val base = notifId * 8
        // The extras are what NotificationJobs receives: the address to find the conversation, the
        // notification id to cancel, and the message_id to trash.
        fun receiver(cls: Class<*>) = Intent(context, cls)
            .putExtra("address", convo.address).putExtra("notif_id", notifId)
            .putExtra("conversation_id", convo.id).putExtra("message_id", messageId)
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with the same
        // request code, so each post refreshes message_id.
        val immutable = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // A conversation with its own active channel posts there; all others use the shared
        // messages channel.
        val builder = NotificationCompat.Builder(context, ChatNotificationChannel.active(context, convo.id)?.id ?: CHANNEL_MESSAGES)
            .setSmallIcon(R.drawable.ic_stat_message)
            .setStyle(style)
            .setContentTitle(title)
            .setContentText(style.messages.last().text)
            .setWhen(lines.last().timestamp)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setNumber(BadgePolicy.PER_NOTIFICATION)
            .setAutoCancel(true)
            .setSilent(!alert || !(repo.settings.soundsEnabled && repo.settings.receiveSoundEnabled))
            .setContentIntent(PendingIntent.getActivity(context, base, openIntent(context, convo.id, convo.address), immutable))
            .setDeleteIntent(PendingIntent.getBroadcast(context, base + 1, receiver(NotificationDismissReceiver::class.java), immutable))
        // The reply intent must be mutable so the system can add the typed text under the
        // "quick_reply" key.
        if (prefs.getBoolean("notif_action_reply", true)) {
            val input = RemoteInput.Builder("quick_reply").setLabel(context.getString(R.string.notif_action_reply)).build()
            val reply = PendingIntent.getBroadcast(context, base + 2, receiver(QuickReplyReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            builder.addAction(NotificationCompat.Action.Builder(R.drawable.ic_reply, context.getString(R.string.notif_action_reply), reply)
                .addRemoteInput(input).setAllowGeneratedReplies(true)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY).build())
        }
        // The mark-read and delete actions use no icon (0) and are shown only when their
        // preference is on, which is the default.
        if (prefs.getBoolean("notif_action_mark_read", true)) {
            builder.addAction(NotificationCompat.Action.Builder(0, context.getString(R.string.action_mark_read),
                PendingIntent.getBroadcast(context, base + 3, receiver(MarkReadReceiver::class.java), immutable))
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ).build())
        }
        if (prefs.getBoolean("notif_action_delete", true)) {
            builder.addAction(NotificationCompat.Action.Builder(0, context.getString(R.string.notif_action_delete),
                PendingIntent.getBroadcast(context, base + 4, receiver(DeleteMessageReceiver::class.java), immutable))
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_DELETE).build())
        }
        // The full-screen alert only for a new message, and only where the system lets the app use it.
        if (alert && (Build.VERSION.SDK_INT < 34 || manager(context).canUseFullScreenIntent())) {
            builder.setFullScreenIntent(PendingIntent.getActivity(context, base + 5,
                openIntent(context, convo.id, convo.address).setClass(context, FullScreenSmsActivity::class.java), immutable), true)
        }
        // The conversation can also open in a bubble.
        val bubble = PendingIntent.getActivity(context, base + 6, openIntent(context, convo.id, convo.address)
            .setClass(context, BubbleChatActivity::class.java).putExtra("open_in_bubble", true),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // setSuppressNotification(false) keeps the regular notification visible alongside the
        // bubble.
        builder.setBubbleMetadata(NotificationCompat.BubbleMetadata.Builder(bubble, IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setDesiredHeight(600).setSuppressNotification(false).build())
        // A failed notify is dropped, for example when notification permission is missing.
        // notifyConversation still returns true in that case.
        runCatching { manager(context).notify(notifId, builder.build()) }
    }

    /**
     * CLEAR_TOP with NEW_TASK lets the intent start from a non-activity context and reuse an
     * existing MainActivity. The conversation id is sent under two keys.
     */
    private fun openIntent(context: Context, conversationId: Long, address: String): Intent =
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("open_conversation_id", conversationId)
            .putExtra("open_conversation_address", address)
            .putExtra("notification_conversation_id", conversationId)

    /** Re-posts, quietly, the notification of every live conversation that still has unread messages. */
    suspend fun showPendingNotifications(context: Context) {
        val repo = repository(context)
        // Conversations are read oldest activity first, so the most recently active one is posted
        // last.
        val ids = withContext(repo.dbExecutor.asCoroutineDispatcher()) {
            repo.db.readableDatabase.rawQuery(
                "SELECT id FROM conversations WHERE deleted_at=0 AND blocked=0 AND unread_count>0 ORDER BY timestamp", null,
            ).use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
        }
        // notifyConversation re-checks the settings and dismissal time for each conversation, so
        // some of these calls may post nothing.
        for (id in ids) notifyConversation(context, id, alert = false)
    }

    /** Removes the conversation's notification, found by its id or else by its address. */
    @JvmStatic
    fun cancelConversationNotification(context: Context, conversationId: Long?, address: String?) {
        // Without an id, the conversation is looked up by address. A failed lookup leaves id null.
        val id = conversationId ?: address?.let { a ->
            runCatching { repository(context).conversationIdForAddressBlocking(a) }.getOrNull()
        }
        // BadgePolicy decides from the id and the address hash which notification to cancel. A
        // null result cancels nothing.
        BadgePolicy.idsToDismiss(id, address?.hashCode())?.let { (first, _) ->
            runCatching { manager(context).cancel(first) }
        }
    }

    /** Plays the sent sound, unless the send sound is turned off. */
    @JvmStatic
    fun playSentSound(context: Context) {
        // Returns before creating a player when the send sound is off.
        if (!repository(context).settings.sendSoundEnabled) return
        try {
            MediaPlayer().apply {
                setDataSource(context, Uri.parse("android.resource://${context.packageName}/${R.raw.notification_sound}"))
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                // The player releases itself after playback, so no reference is kept.
                setOnCompletionListener { it.release() }
                // prepareAsync returns at once, and playback starts only in the prepared callback.
                // An error raised during preparation is not caught by the try below.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (_: Exception) {
            // The sent sound is best effort.
        }
    }

    /** Tells the user a message to [address] was not sent; tapping it opens the conversation. */
    fun showSendFailed(context: Context, address: String, conversationId: Long) {
        createChannels(context)
        val private = repository(context).settings.prefs.getBoolean("privacy_mode", false)
        // This notice uses the send_failed channel and carries no actions. Privacy mode hides the
        // address.
        val notification = NotificationCompat.Builder(context, CHANNEL_SEND_FAILED)
            .setSmallIcon(R.drawable.ic_stat_message)
            .setContentTitle(context.getString(R.string.notif_send_fail))
            .setContentText(if (private) context.getString(R.string.notif_send_fail_private) else address)
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, "send_failed_$conversationId".hashCode(),
                openIntent(context, conversationId, address), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        runCatching { manager(context).notify("send_failed_$conversationId".hashCode(), notification) }
    }
}
