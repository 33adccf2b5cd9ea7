/*
 * Message holds one conversation message with its delivery, error and media fields, and derives
 * from them the URI lists a bubble shows and a resend attaches. photoUris picks a single photo
 * source by precedence, and outgoingMediaUris and canRetrySmallerPhotos both build on it. All
 * derived values are getters, recomputed from the immutable fields on every access.
 */
package com.bravotro.messages.data

/**
 * As a data class, equality compares every field including the lists and map, and copy is what
 * forRetry uses to change only subId.
 */
data class Message(
    val id: Long,
    val conversationId: Long,
    val body: String,
    val timestamp: Long,
    val isMe: Boolean,
    val status: String,
    val mediaType: String = "text",
    val mediaUri: String = "",
    val reactions: Map<String, Int> = emptyMap(),
    val locked: Boolean = false,
    val subId: Int = -1,
    val transport: String = "sms",
    /** When the message was marked as delivered; 0 when not set. */
    val deliveredAt: Long = 0L,
    /** Recipient address(es) for this message. */
    val address: String = "",
    /** Per-recipient send outcome for a group message. */
    val recipientSends: List<RecipientSend> = emptyList(),
    /** Error code for a failed send attempt; 0 when none. */
    val smsError: Int = 0,
    /** HTTP status reported for a failed MMS attempt; 0 otherwise. */
    val mmsHttpStatus: Int = 0,
    /** MMS image part ids, resolved as `content://mms/part/<id>`. */
    val imagePartIds: List<Long> = emptyList(),
    /** Stored photo copies; when non-empty they take precedence over [imagePartIds]. */
    val storedPhotoUris: List<String> = emptyList(),
    /** Rich parts attached to this message. */
    val richParts: List<RichPart> = emptyList(),
    /** MMS audio part ids, only consulted when [richParts] holds no audio. */
    val audioPartIds: List<Long> = emptyList(),
    /** The local number a group MMS was sent from, when the provider gave one. */
    val hostAddress: String? = null,
) {
    /** URIs for the photos in an image message. */
    val photoUris: List<String> get() = when {
        // Non-image messages yield no photos even when stored copies or part ids exist, so
        // outgoingMediaUris and canRetrySmallerPhotos see none either.
        mediaType != "image" -> emptyList()
        // Stored copies win over part ids.
        storedPhotoUris.isNotEmpty() -> storedPhotoUris
        imagePartIds.isNotEmpty() -> imagePartIds.map { "content://mms/part/$it" }
        // mediaUri is the last resort, and a blank or whitespace-only value counts as absent,
        // giving an empty list.
        mediaUri.isNotBlank() -> listOf(mediaUri)
        else -> emptyList()
    }

    /** Audio URIs for this bubble. Rich-part audio wins when present; otherwise falls back to [audioPartIds] → `content://mms/part/<id>`. */
    val audioUris: List<String> get() {
        // Audio rich parts keep their order in richParts; parts of other kinds are skipped.
        val fromRich = richParts.filter { it.kind == "audio" }.map { it.uri }
        // A single rich audio part hides every audioPartIds entry, because the two sources are
        // never merged.
        if (fromRich.isNotEmpty()) return fromRich
        return audioPartIds.map { "content://mms/part/$it" }
    }

    /**
     * Media to attach when sending this message again: [photoUris] plus the URIs of contact and video rich parts.
     */
    val outgoingMediaUris: List<String> get() =
        photoUris + richParts.filter { it.kind == "contact" || it.kind == "video" }.map { it.uri }

    /**
     * True when any per-recipient send row is not a direct send.
     */
    val hasGroupSendResults: Boolean get() = recipientSends.any { !it.direct }

    /**
     * Whether Retry can offer smaller photos. True when this outgoing message:
     *   - has status `failed`,
     *   - is an image message with at least one entry in [photoUris],
     *   - has no rich parts,
     *   - has an [smsError] other than -1 and -7.
     */
    val canRetrySmallerPhotos: Boolean get() =
        isMe && status == "failed" && mediaType == "image" && photoUris.isNotEmpty() && richParts.isEmpty() &&
            smsError != -1 && smsError != -7

    /**
     * Clone this message with [chosenSim] substituted into [subId].
     * When [chosenSim] is null the message is returned unchanged.
     */
    fun forRetry(chosenSim: Int?): Message =
        if (chosenSim == null) this else copy(subId = chosenSim)
}
