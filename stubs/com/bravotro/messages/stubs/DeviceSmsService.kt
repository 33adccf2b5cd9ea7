// Stand-in for the device's SMS service: the SmsManager of the default SIM asks it for the
// preferred SMS subscription, which Robolectric has no service for. Registered in robolectric.properties.
package com.bravotro.messages.stubs

import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.util.ReflectionHelpers

/** Robolectric's SmsManager shadow (which records sends), where the default SIM's manager resolves to the default SMS subscription. */
@Implements(SmsManager::class)
class DeviceSmsService : ShadowSmsManager() {
    @RealObject private lateinit var manager: SmsManager

    @Implementation
    protected fun getSubscriptionId(): Int {
        val own = ReflectionHelpers.getField<Int>(manager, "mSubId")
        return if (own == Int.MAX_VALUE) SubscriptionManager.getDefaultSmsSubscriptionId() else own
    }
}
