package com.bravotro.messages.ui

/**
 * Pure per-message lock state: a locked message stays hidden until its id is in
 * the set of unlocked ids.
 */
object MessageLockState {

    /** A locked message stays hidden until its id has been unlocked. */
    fun isHidden(locked: Boolean, id: Long, unlockedIds: Set<Long>): Boolean =
        locked && id !in unlockedIds

    /** Removes [ids] from the unlocked set, hiding them again. */
    fun onLock(unlockedIds: Set<Long>, ids: Collection<Long>): Set<Long> =
        unlockedIds - ids.toSet()

    /** Adds [ids] to the unlocked set, so they stop being hidden. */
    fun onUnlock(unlockedIds: Set<Long>, ids: Collection<Long>): Set<Long> =
        unlockedIds + ids
}
