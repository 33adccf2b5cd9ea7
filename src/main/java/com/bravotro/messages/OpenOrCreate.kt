/*
 * Finds or creates the conversation for an address, then passes its id to onReady.
 */
package com.bravotro.messages

suspend fun AppViewModel.openOrCreate(address: String, name: String?, onReady: (Long) -> Unit) {
    onReady(repo.getOrCreateConversation(address, name))
}
