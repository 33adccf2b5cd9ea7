/*
 * Marks a transport that acknowledges MMS notifications to the MMSC itself.
 */
package com.bravotro.messages.mms.spi

interface NotificationAcknowledger
