/*
 * The platform's MMS service for one SIM subscription.
 */
package com.bravotro.messages.mms.transport

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle

interface PlatformMmsAccess {
    fun sendMultimediaMessage(subscriptionId: Int, contentUri: Uri, configOverrides: Bundle?, sentIntent: PendingIntent)

    /** The carrier's MMS config values, or null when the platform has none. */
    fun carrierConfigValues(subscriptionId: Int): Bundle?
}
