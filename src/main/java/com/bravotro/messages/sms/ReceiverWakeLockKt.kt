/*
 * Releases a wake lock only when it is non-null and held, swallowing errors.
 */
@file:JvmName("ReceiverWakeLockKt")

package com.bravotro.messages.sms

import android.os.PowerManager

/** Releases the lock if held; never raises. */
fun PowerManager.WakeLock?.safeRelease() {
    runCatching { if (this != null && isHeld) release() }
}

/** The same release, called as a plain function. */
@JvmName("safeReleaseLock")
fun safeRelease(wakeLock: PowerManager.WakeLock?) = wakeLock.safeRelease()
