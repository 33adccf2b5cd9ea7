/*
 * Receives the platform's MMS_DOWNLOAD_COMPLETE result and hands it to MmsDownloader.
 */
package com.bravotro.messages.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager

class MmsDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action != "com.bravotro.messages.MMS_DOWNLOAD_COMPLETE") return
        // resultCode is the broadcast's own result code, set by whoever fired the completion
        // intent. When extras are missing, the HTTP status defaults to 0 and the subscription to
        // -1, and the URI and attempt arrive as null.
        MmsDownloader.onComplete(
            context.applicationContext,
            intent.getStringExtra("mms_uri"),
            resultCode,
            intent.getIntExtra(SmsManager.EXTRA_MMS_HTTP_STATUS, 0),
            intent.getIntExtra("mms_subscription_id", -1),
            intent.getStringExtra("mms_attempt"),
        )
    }
}
