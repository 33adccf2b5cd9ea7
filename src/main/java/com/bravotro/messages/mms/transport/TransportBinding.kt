/*
 * One registered transport with the capabilities it offers, each null when it lacks that one.
 */
package com.bravotro.messages.mms.transport

import com.bravotro.messages.mms.spi.MmsTransport
import com.bravotro.messages.mms.spi.NotificationAcknowledger
import com.bravotro.messages.mms.spi.PlatformTransaction

internal class TransportBinding(
    val choice: TransportChoice,
    val transport: MmsTransport,
    val platform: PlatformTransaction?,
    val acknowledger: NotificationAcknowledger?,
)
