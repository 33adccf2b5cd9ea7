/*
 * Suspends the caller while ClaimSmsRecipientsRunnable runs on repository.dbExecutor, then returns
 * the recipients it claimed. An empty list means the update was not applied or nothing was
 * claimed. Failures from the runnable are rethrown here.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun claimSmsRecipientsOnIo(
    repository: Repository,
    id: Long,
    sim: Int,
    retry: Boolean,
    addresses: List<String>,
    parts: Int,
    direct: Boolean,
    reportsRequested: Boolean,
): List<RecipientSend> = suspendCancellableCoroutine { cont ->
    repository.dbExecutor.execute(
        ClaimSmsRecipientsRunnable(
            cont = cont,
            repository = repository,
            id = id,
            sim = sim,
            retry = retry,
            addresses = addresses,
            parts = parts,
            direct = direct,
            reportsRequested = reportsRequested,
        )
    )
}
