/*
 * Maps the selection count, a chosen action or the lock state to what the multi-select toolbar
 * shows and does, keeping no state. Copy, Forward, Trash, Delete and the overflow share one
 * threshold, while single-message actions appear only at exactly one.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.R

/**
 * Pure derivations for the long-press multi-select toolbar. Presence rules are driven by the
 * selection size.
 */
object SelectionToolbar {

    /** Copy needs at least one message. */
    fun showCopy(count: Int): Boolean = count >= 1

    /** Forward needs at least one message. */
    fun showForward(count: Int): Boolean = count >= 1

    /** Trash needs at least one message. */
    fun showTrash(count: Int): Boolean = count >= 1

    /** Delete needs at least one selected message. */
    fun showDelete(count: Int): Boolean = count >= 1

    /** The ⋮ overflow is shown at ≥1 selected. */
    fun showMore(count: Int): Boolean = count >= 1

    /** Single-message actions only apply to exactly one selected message. */
    fun showSingleMessageActions(count: Int): Boolean = count == 1

    /**
     * Only COPY, SHARE and FORWARD keep the selection; since clearsSelection tests by exclusion,
     * TRASH, LOCK and any constant added later clear it.
     */
    enum class Action { COPY, SHARE, FORWARD, TRASH, LOCK }

    /** Copy/Share/Forward keep the selection (act, stay selecting); Trash/Lock clear it. */
    fun clearsSelection(action: Action): Boolean = action != Action.COPY && action != Action.SHARE && action != Action.FORWARD

    /**
     * A count of zero or below counts as no selection.
     */
    fun isSelectionActive(count: Int): Boolean = count > 0

    /** All ids that aren't locked. */
    fun selectAllCandidates(allIds: List<Long>, lockedIds: Set<Long>): List<Long> = allIds.filter { it !in lockedIds }

    /** Unlock label when everything selected is locked, lock label otherwise. */
    fun lockLabelRes(allLocked: Boolean): Int = if (allLocked) R.string.chat_unlock_dialog else R.string.chat_lock_dialog
}
