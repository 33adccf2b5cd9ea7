/*
 * Sends through the platform's MMS service: the PDU is staged in a file the app's FileProvider
 * exposes, handed to the platform with the carrier overrides, and its result comes back as the
 * SEND_SENT broadcast carrying the message id, the provider URI and the staging file name.
 */
package com.bravotro.messages.mms.transport

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bravotro.messages.mms.TransferResult
import com.bravotro.messages.mms.net.CarrierProfile
import com.bravotro.messages.mms.net.MmsResultCode
import com.bravotro.messages.mms.spi.MmsTransport
import com.bravotro.messages.mms.spi.PlatformTransaction
import com.bravotro.messages.sms.MmsStaging
import com.bravotro.messages.sms.MmsTrace
import com.bravotro.messages.sms.SmsStatusReceiver
import java.util.UUID

internal class SystemMmsTransport(private val platform: PlatformMmsAccess) : MmsTransport, PlatformTransaction {
    override val id: String = TransportChoice.SYSTEM.id

    override fun send(
        context: Context,
        messageId: Long,
        messageUri: Uri,
        pdu: ByteArray,
        subscriptionId: Int,
        profile: CarrierProfile,
    ): TransferResult? {
        val token = UUID.randomUUID().toString()
        val name = "mms-send-$messageId-$token.dat"
        return try {
            MmsStaging.file(context, name).writeBytes(pdu)
            val uri = MmsStaging.uriFor(context, name, false)
                ?: throw IllegalStateException("No readable MMS staging file")
            val sent = Intent(ACTION_SENT)
                .setPackage(context.packageName)
                .setComponent(ComponentName(context, SmsStatusReceiver::class.java))
                // One PendingIntent per send: the data makes each attempt's intent distinct.
                .setData(Uri.parse("messages:send/$messageId/$token"))
                .putExtra("mid", messageId)
                .putExtra("mms_uri", messageUri.toString())
                .putExtra("mms_file", name)
            val callback = PendingIntent.getBroadcast(
                context, 0, sent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            platform.sendMultimediaMessage(subscriptionId, uri, overrides(profile), callback)
            null
        } catch (e: Exception) {
            MmsTrace.w(TAG, "MMS $messageUri could not be handed to the platform", e)
            MmsStaging.release(context, name)
            TransferResult.Failed(MmsResultCode.IO_ERROR.code, 0)
        }
    }

    private fun overrides(profile: CarrierProfile) = Bundle().apply {
        for ((key, value) in SystemMmsTransportKt.configOverridesFor(profile)) when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
        }
    }

    companion object {
        private const val TAG = "MmsSender"
        const val ACTION_SENT = "com.bravotro.messages.mms.action.SEND_SENT"
    }
}
