/*
 * Where the MMS code gets its parts: carrier profiles, the provider store, the transports and the
 * download diagnostics.
 */
package com.bravotro.messages.sms

import android.content.Context
import com.bravotro.messages.mms.net.CarrierConfigSource
import com.bravotro.messages.mms.net.CarrierProfileStore
import com.bravotro.messages.mms.net.MapCarrierValues
import com.bravotro.messages.mms.spi.MmsDiagnostics
import com.bravotro.messages.mms.store.TelephonyMmsStore
import com.bravotro.messages.mms.transport.SmsManagerMmsPlatform
import com.bravotro.messages.mms.transport.SystemMmsTransport
import com.bravotro.messages.mms.transport.TransportRegistry
import com.bravotro.messages.mms.transport.TransportSelection

/**
 * Each accessor builds new objects from the application context on every call, so nothing is
 * cached between calls. Only diagnostics is a single shared instance.
 */
object MmsFacade {
    private const val TAG = "MmsDownload"

    /** Carrier profiles from the platform's MMS config of each subscription. */
    fun profiles(context: Context): CarrierProfileStore {
        val platform = SmsManagerMmsPlatform(context.applicationContext)
        // The source is called with a subscription id. It copies that subscription's config Bundle
        // into a plain key-to-value map, and a null Bundle becomes an empty map. The deprecated
        // untyped Bundle.get is used so values of any type are kept.
        return CarrierProfileStore(CarrierConfigSource { subId ->
            val bundle = platform.carrierConfigValues(subId)
            @Suppress("DEPRECATION")
            MapCarrierValues(bundle?.keySet()?.associateWith { bundle.get(it) } ?: emptyMap<String, Any>())
        })
    }

    fun store(context: Context): TelephonyMmsStore = TelephonyMmsStore(context.applicationContext)

    /**
     * The system transport is the only one registered here. The default TransportSelection maps
     * every subscription to the SYSTEM fallback.
     */
    internal fun transports(context: Context): TransportRegistry = TransportRegistry(
        listOf(SystemMmsTransport(SmsManagerMmsPlatform(context.applicationContext))),
        TransportSelection(),
    )

    /**
     * Each milestone is logged at info level through MmsTrace; nothing else is recorded.
     */
    val diagnostics: MmsDiagnostics = object : MmsDiagnostics {
        override fun pendingSwept(count: Int) = MmsTrace.i(TAG, "swept $count pending")

        override fun downloadRequested(messageId: Long, contentLocation: String, attempt: Int) =
            MmsTrace.i(TAG, "download $messageId requested from $contentLocation, attempt $attempt")

        override fun downloadCompleted(messageId: Long, resultCode: Int, httpStatus: Int) =
            MmsTrace.i(TAG, "download $messageId completed: result $resultCode, HTTP $httpStatus")
    }
}
