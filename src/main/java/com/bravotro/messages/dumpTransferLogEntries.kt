/*
 * Reads all stored transfer log entries as a list, using the application context.
 */
package com.bravotro.messages

import com.bravotro.messages.data.TransferEntry
import com.bravotro.messages.data.TransferLogStore

suspend fun AppViewModel.dumpTransferLogEntries(): List<TransferEntry> =
    TransferLogStore.read(getApplication())
