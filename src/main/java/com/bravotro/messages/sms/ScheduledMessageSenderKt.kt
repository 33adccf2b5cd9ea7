/*
 * Arms the exact alarm when permitted. Without permission, or if it throws SecurityException, the
 * inexact alarm is armed instead.
 */
@file:JvmName("ScheduledMessageSenderKt")

package com.bravotro.messages.sms

/** Arms the exact alarm when allowed, falling back to the inexact one when Android refuses. */
fun armScheduledAlarm(exactAllowed: Boolean, exact: () -> Unit, inexact: () -> Unit) {
    if (exactAllowed) {
        try {
            exact()
            return
        } catch (_: SecurityException) {
            // Exact alarm refused; fall back to the inexact one.
        }
    }
    inexact()
}
