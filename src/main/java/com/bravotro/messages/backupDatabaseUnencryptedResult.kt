package com.bravotro.messages

import com.bravotro.messages.data.Repository

/** Backs up the database without encryption. */
suspend fun AppViewModel.backupDatabaseUnencryptedResult(): Repository.ExportResult =
    repo.backupDatabaseUnencrypted(getApplication())
