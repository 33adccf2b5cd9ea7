package com.bravotro.messages

import android.app.Application
import com.bravotro.messages.data.TransferEntry
import com.bravotro.messages.data.TransferLogStore

/**
 * Reads the stored transfer log entries.
 */
internal suspend fun transferLogEntries(model: AppViewModel): List<TransferEntry> =
    TransferLogStore.read(model.getApplication<Application>())
