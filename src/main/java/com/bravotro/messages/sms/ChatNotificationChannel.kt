/*
 * Creates, opens and deletes a notification channel tied to one conversation, with an id derived
 * from the conversation id. open copies an existing default channel's importance, sound, vibration
 * and badge setting into a new channel if none exists yet. It then sends the user to the system
 * settings page for that channel.
 */
package com.bravotro.messages.sms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.bravotro.messages.R

/** Owns the OS channel cloned for a single conversation's editable sound. */
object ChatNotificationChannel {
    /**
     * Zero and negative ids throw IllegalArgumentException, and id 42 gives messages_chat_42.
     * Every other method builds its id here, so all of them share this check.
     */
    fun id(conversationId: Long): String {
        require(conversationId > 0)
        return "messages_chat_$conversationId"
    }

    fun active(
        context: Context,
        conversationId: Long,
    ): NotificationChannel? =
        context.getSystemService(NotificationManager::class.java)
            ?.getNotificationChannel(id(conversationId))

    fun open(
        context: Context,
        conversationId: Long,
        defaultId: String,
    ): Boolean {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return false
        val id = id(conversationId)
        // This is remembered so that a failed settings launch removes only a channel this call
        // created, never one that already existed.
        val existed = manager.getNotificationChannel(id) != null
        if (!existed) {
            // If the default channel is missing, nothing is created and false is returned.
            val source = manager.getNotificationChannel(defaultId) ?: return false
            manager.createNotificationChannel(
                NotificationChannel(id, context.getString(R.string.chat_sound_channel, conversationId), source.importance)
                    .apply {
                        setSound(source.sound, source.audioAttributes)
                        vibrationPattern = source.vibrationPattern
                        enableVibration(source.shouldVibrate())
                        setShowBadge(source.canShowBadge())
                    },
            )
        }
        return try {
            context.startActivity(
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, id),
            )
            true
        } catch (_: ActivityNotFoundException) {
            // This undoes the creation above, so no orphan channel is left when no settings screen
            // can open it.
            if (!existed) manager.deleteNotificationChannel(id)
            false
        }
    }

    fun reset(
        context: Context,
        conversationId: Long,
    ) {
        context.getSystemService(NotificationManager::class.java)
            ?.deleteNotificationChannel(id(conversationId))
    }
}
