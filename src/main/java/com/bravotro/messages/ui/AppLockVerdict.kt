package com.bravotro.messages.ui

/**
 * The result of trying to confirm the on-device screen lock before the app-lock toggle
 * flips.
 */
internal sealed interface AppLockVerdict {
    /** The user passed the device challenge. */
    data object Verified : AppLockVerdict

    /** They cancelled, the prompt errored, or the hardware couldn't prove the auth. */
    data object Rejected : AppLockVerdict

    /** No screen lock is set, or we couldn't prompt at all. */
    data object NoScreenLock : AppLockVerdict
}
