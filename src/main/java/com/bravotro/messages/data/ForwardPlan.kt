/*
 * Decides how one message is forwarded. forSelection reads the message's photos, outgoing media
 * and rich parts, and returns at most one plan: an SMS with the body, or an MMS with media and
 * caption.
 */
package com.bravotro.messages.data

// How one message forwards: as plain text or as one MMS.
sealed interface ForwardPlan {

    // No outgoing media: the body goes out as SMS.
    data class Sms(val body: String) : ForwardPlan

    // One MMS carrying the media, the body as caption, and the rich parts belonging to that media.
    data class Mms(
        val mediaUris: List<String>,
        val caption: String,
        val richParts: List<RichPart> = emptyList(),
    ) : ForwardPlan

    companion object {
        // A selected photo forwards alone, and only if the message contains it; otherwise the
        // message's outgoing media decide between one MMS and one SMS.
        fun forSelection(msg: Message, body: String, selectedPhoto: String? = null): List<ForwardPlan> {
            val allPhotos = msg.photoUris
            selectedPhoto?.let { pick ->
                if (pick !in allPhotos) return emptyList()
                // A selected photo forwards without rich parts. A pick not in the message gives an
                // empty list, so nothing is forwarded.
                return listOf(Mms(listOf(pick), body))
            }
            val media = msg.outgoingMediaUris
            return if (media.isEmpty()) {
                listOf(Sms(body))
            } else {
                // Only rich parts whose uri is among the outgoing media go along. With two media
                // and three parts, one of them unmatched, two are carried.
                listOf(Mms(media, body, msg.richParts.filter { it.uri in media }))
            }
        }
    }
}
