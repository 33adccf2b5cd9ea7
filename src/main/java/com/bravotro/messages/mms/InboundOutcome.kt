package com.bravotro.messages.mms

import android.net.Uri

/**
 * How far the inbound pipeline got with a received notification, plus the URI of the message
 * it produced, if any.
 */
sealed interface InboundOutcome {
    /**
     * Every outcome carries a stage, even when it produced no message URI.
     */
    val stage: InboundStage

    /** [messageUri] is null when no message URI is available for this outcome. */
    data class Resolved(
        override val stage: InboundStage,
        val messageUri: Uri?,
    ) : InboundOutcome
}
