/*
 * Manages launcher shortcuts that open a chosen conversation: set adds or disables one, chosen
 * checks whether one exists, and refresh reconciles existing ones with current chat data. Each
 * shortcut id embeds the conversation id, and its extras keep the address, so refresh can spot a
 * chat that was deleted, blocked or now has another address. set and refresh are synchronized on
 * the object so their manager updates do not interleave.
 */
package com.bravotro.messages

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.PersistableBundle
import com.bravotro.messages.data.Conversation

object ChatShortcuts {
    const val ACTION = "com.bravotro.messages.OPEN_CHOSEN_CHAT"
    private const val PREFIX = "chosen-chat-"

    /**
     * True only when the chat exists, is not blocked, has no deletion time, and still has the
     * address stored in the shortcut.
     */
    fun eligible(chat: Conversation?, address: String): Boolean =
        chat != null && !chat.blocked && chat.deletedAt == 0L && chat.address == address

    private fun manager(context: Context): ShortcutManager =
        context.getSystemService(ShortcutManager::class.java)

    private fun key(id: Long): String = PREFIX + id

    /**
     * Falls back from group title to name to raw address, skipping blank values.
     */
    private fun label(chat: Conversation): String =
        chat.groupTitle.ifBlank { chat.name.ifBlank { chat.address } }

    fun chosen(context: Context, id: Long): Boolean =
        manager(context).dynamicShortcuts.any { it.id == key(id) }

    private fun info(context: Context, chat: Conversation): ShortcutInfo =
        ShortcutInfo.Builder(context, key(chat.id))
            .setShortLabel(label(chat))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
            .setExtras(PersistableBundle().apply { putString("address", chat.address) })
            .setIntent(Intent(context, MainActivity::class.java).apply {
                action = ACTION
                putExtra("open_conversation_address", chat.address)
                putExtra("notification_conversation_id", chat.id)
            })
            .build()

    @Synchronized
    fun set(context: Context, chat: Conversation, enable: Boolean): Boolean {
        val manager = manager(context)
        // Any exception from the manager becomes false through getOrDefault.
        return runCatching {
            val id = key(chat.id)
            if (!enable) {
                // Turning a shortcut off reports true whenever the disable call does not throw.
                manager.disableShortcuts(listOf(id)); true
            } else if (chat.blocked || chat.deletedAt != 0L ||
                manager.isRateLimitingActive ||
                manager.dynamicShortcuts.size + manager.manifestShortcuts.size >= manager.maxShortcutCountPerActivity) {
                // Refuses the add when the chat is blocked or deleted, rate limiting is on, or the
                // quota is full; for example, with a max of 4, three dynamic shortcuts plus one
                // manifest shortcut gives 4 >= 4, so the add is rejected.
                false
            } else {
                manager.addDynamicShortcuts(listOf(info(context, chat))).also {
                    // Enables the id only after a successful add, since set or refresh may have
                    // disabled it earlier.
                    if (it) manager.enableShortcuts(listOf(id))
                }
            }
        }.getOrDefault(false)
    }

    /**
     * Disables chosen-chat shortcuts whose chat is gone or no longer eligible,
     * and relabels those whose chat title changed.
     */
    @Synchronized
    fun refresh(context: Context, find: (Long) -> Conversation?) {
        val manager = manager(context)
        // Only prefixed ids are considered, so other dynamic shortcuts are left alone.
        val chosen = manager.dynamicShortcuts.filter { it.id.startsWith(PREFIX) }
        if (chosen.isEmpty()) return
        val invalid = mutableListOf<String>()
        val renamed = mutableListOf<ShortcutInfo>()
        chosen.forEach { shortcut ->
            val id = shortcut.id.removePrefix(PREFIX).toLongOrNull()
            // A malformed id gives null, so find is skipped and the shortcut counts as invalid.
            val chat = id?.let(find)
            val address = shortcut.extras?.getString("address").orEmpty()
            if (!eligible(chat, address)) invalid += shortcut.id
            else if (label(chat!!) != shortcut.shortLabel?.toString())
                // Rebuilds the full info, so the label, extras and intent are refreshed together.
                renamed += info(context, chat)
        }
        // Each batch call runs once after the loop and is skipped for an empty list.
        if (invalid.isNotEmpty()) manager.disableShortcuts(invalid)
        if (renamed.isNotEmpty()) manager.updateShortcuts(renamed)
    }
}
