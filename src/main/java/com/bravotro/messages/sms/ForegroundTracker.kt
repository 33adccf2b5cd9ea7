/*
 * Keeps one process-wide foreground flag, and its setter is exposed as setAppForeground.
 */
package com.bravotro.messages.sms

/**
 * Whether any of our activities are currently visible. `@Volatile` covers reads from threads
 * other than the writer's.
 */
object ForegroundTracker {
    @Volatile
    @set:JvmName("setAppForeground")
    var isAppInForeground: Boolean = false
}
