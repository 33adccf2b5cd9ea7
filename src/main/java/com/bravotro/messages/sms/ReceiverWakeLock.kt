/*
 * Acquires a partial wake lock for receiver work, tagged with the caller's suffix. A ten-second
 * timeout lets the system free the lock if release is missed. Failures are logged and yield null.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.os.PowerManager
import android.util.Log

/** Bounded partial wake lock for broadcast receivers; the timeout is the leak backstop. */
object ReceiverWakeLock {
    private const val TAG = "ReceiverWakeLock"
    private const val TIMEOUT_MS = 10_000L

    fun acquire(context: Context, tagSuffix: String = "default"): PowerManager.WakeLock? =
        runCatching {
            val pm = context.applicationContext
                .getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return@runCatching null
            pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Messages:$tagSuffix").apply {
                // Not reference counted: a single release frees it.
                setReferenceCounted(false)
                acquire(TIMEOUT_MS)
            }
        }.onFailure { Log.w(TAG, "wakelock acquire failed: ${it.message}") }.getOrNull()
}
