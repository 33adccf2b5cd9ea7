package com.bravotro.messages.data

import androidx.annotation.StringRes
import com.bravotro.messages.R

/** What swiping a conversation row does; the settings hold one per direction. */
enum class SwipeAction {
    ARCHIVE, DELETE, PIN, MARK_READ, BLOCK, OFF;

    @StringRes
    fun labelRes(): Int = when (this) {
        ARCHIVE -> R.string.chat_archive
        DELETE -> R.string.chat_delete
        PIN -> R.string.swipe_action_pin
        MARK_READ -> R.string.swipe_action_mark_read
        BLOCK -> R.string.swipe_action_block
        OFF -> R.string.swipe_action_off
    }
}
