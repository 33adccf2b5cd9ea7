/*
 * Deletes the stored transfer log through TransferLogStore with the application context.
 */
package com.bravotro.messages

import com.bravotro.messages.data.TransferLogStore

/** Erase the transfer log. */
suspend fun AppViewModel.clearTransferLogAction() {
    TransferLogStore.clear(getApplication())
}
