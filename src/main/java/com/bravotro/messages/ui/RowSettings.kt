package com.bravotro.messages.ui

import com.bravotro.messages.data.SwipeAction

/** Bundle of conversation-row options. */
data class RowSettings(
    val pinnedEnabled: Boolean,
    val draftsEnabled: Boolean = true,
    val reverseSwipe: Boolean = false,
    val archivingEnabled: Boolean,
    val blockingEnabled: Boolean,
    val swipeEnabled: Boolean,
    val swipeLeftAction: SwipeAction = SwipeAction.ARCHIVE,
    val swipeRightAction: SwipeAction = SwipeAction.DELETE,
    val hideLinks: Boolean = false,
)
