/*
 * Computes the new recipient list for updateRecipientSends from the old list and the previous
 * status, passing claimed to claimRecipient for each recipient it claims.
 */
package com.bravotro.messages.data

internal class ClaimSmsRecipientsChanged(
    private val retry: Boolean,
    private val addresses: List<String>,
    private val parts: Int,
    private val direct: Boolean,
    private val reportsRequested: Boolean,
    private val claimed: MutableList<RecipientSend>,
) : (List<RecipientSend>, String) -> List<RecipientSend> {
    override fun invoke(old: List<RecipientSend>, previousStatus: String): List<RecipientSend> =
        if (old.isEmpty() && previousStatus == if (retry) "failed" else "sending") {
            addresses.distinct().map { address ->
                Repository.claimRecipient(parts, direct, reportsRequested, claimed, address, 1)
            }
        } else if (retry) {
            old.map { recipient ->
                if (recipient.direct == direct && recipient.failed && recipient.address in addresses) {
                    Repository.claimRecipient(
                        parts,
                        direct,
                        reportsRequested,
                        claimed,
                        recipient.address,
                        recipient.attempt + 1,
                    )
                } else {
                    recipient
                }
            }
        } else {
            // Without retry, an existing list is kept as is and nothing is claimed.
            old
        }
}
