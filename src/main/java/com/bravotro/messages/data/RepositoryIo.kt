package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

// Runs the trash on the database executor and resumes with its Boolean result.
internal suspend fun runTrashNotifiedOnIo(repo: Repository, r: Repository, messageId: Long, conversationId: Long): Boolean =
    suspendCancellableCoroutine { cont ->
        repo.dbExecutor.execute(TrashNotifiedMessageRunOnIoAsyncTask(cont, r, messageId, conversationId))
    }
