/*
 * Receives the WAP push that announces an MMS (the default SMS app's WAP_PUSH_DELIVER) and hands
 * its notification PDU to MmsDownloader.
 */
package com.bravotro.messages.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager

class MmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION) return
        MmsDownloader.onWapPush(
            context.applicationContext,
            intent.getByteArrayExtra("data"),
            intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, intent.getIntExtra("subscription", -1)),
        )
    }
}
