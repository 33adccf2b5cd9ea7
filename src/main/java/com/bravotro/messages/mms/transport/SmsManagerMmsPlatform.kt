/*
 * PlatformMmsAccess over SmsManager: the default manager for a subscription id of zero or less,
 * else the manager of that subscription.
 */
package com.bravotro.messages.mms.transport

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telephony.SmsManager

class SmsManagerMmsPlatform(private val context: Context) : PlatformMmsAccess {
    /**
     * The SmsManager system service is used when there is one, else the deprecated default
     * manager. A subscription-specific manager is created only when usesDefaultSmsManager says no.
     */
    private fun manager(subscriptionId: Int): SmsManager {
        val base = context.getSystemService(SmsManager::class.java) ?: @Suppress("DEPRECATION") SmsManager.getDefault()
        return if (SystemMmsTransportKt.usesDefaultSmsManager(subscriptionId)) base
        else base.createForSubscriptionId(subscriptionId)
    }

    /**
     * The null location URL leaves the MMSC address to the platform.
     */
    override fun sendMultimediaMessage(subscriptionId: Int, contentUri: Uri, configOverrides: Bundle?, sentIntent: PendingIntent) =
        manager(subscriptionId).sendMultimediaMessage(context, contentUri, null, configOverrides, sentIntent)

    /**
     * Any exception while getting the manager or reading its config is reported as null, the same
     * as having no config.
     */
    override fun carrierConfigValues(subscriptionId: Int): Bundle? =
        runCatching { manager(subscriptionId).carrierConfigValues }.getOrNull()
}
