package com.bravotro.messages

import com.bravotro.messages.data.Repository

/** Backs up the database protected by [pin]. */
suspend fun AppViewModel.backupDatabaseResult(pin: String): Repository.ExportResult =
    repo.backupDatabase(getApplication(), pin)
