/*
 * Checks off the main thread whether every attachment of a composer record can still be opened,
 * and gathers the active SIMs. The result decides whether the record is ready. inspect probes each
 * attachment by kind: contact cards are parsed, videos need one readable byte, and anything else
 * must decode as an image.
 */
package com.bravotro.messages.data

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import com.bravotro.messages.mms.fit.AttachmentReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Which composer attachments can no longer be read, plus the currently active SIMs.
data class ReviewAvailability(val missing: Set<Int>, val active: List<SimCard>?) {
    /**
     * Lowest missing attachment index, or null when none are missing.
     */
    val firstMissing: Int? get() = missing.minOrNull()

    // A null list means the SIMs are unknown; no SIM counts as inactive then.
    fun inactive(sim: Int): Boolean = sim >= 0 && active != null &&
        active.none { it.subscriptionId == sim }

    /**
     * Ready needs every attachment readable, a SIM that is not inactive (a negative simId never
     * counts as inactive), and either media or non-blank draft text.
     */
    fun ready(record: ComposerRecord): Boolean =
        missing.isEmpty() && !inactive(record.simId) &&
            (record.media.isNotEmpty() || !record.draft.isBlank())

    companion object {
        suspend fun inspect(
            context: Context, record: ComposerRecord
        ): ReviewAvailability = withContext(Dispatchers.IO) {
            // Collects the indices of attachments that fail their probe; any exception, such as an
            // unreadable URI, also marks that index missing.
            val missing = record.media.indices.filterTo(linkedSetOf()) { i ->
                try {
                    if (RichPart.isCardFile(record.media[i])) {
                        val parsed = context.contentResolver
                            .openInputStream(Uri.parse(record.media[i]))?.use { input ->
                                AttachmentReader.readBounded(input, 512L * 1024L)
                                    ?.let { ContactCard.parse(String(it)) }
                            }
                        // A card counts as missing when the stream is null, the bounded read
                        // yields null, or the parsed card is empty.
                        parsed?.isEmpty() != false
                    } else if (OutgoingVideo.isComposerVideo(record.media[i])) {
                        // A null stream or an empty file marks the video missing.
                        context.contentResolver
                            .openInputStream(Uri.parse(record.media[i]))
                            ?.use { it.read() < 0 } != false
                    } else {
                        // The image is decoded at reduced size only to prove it decodes, then
                        // recycled; a 4000x3000 image gets sample size 41.
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(
                                context.contentResolver,
                                Uri.parse(record.media[i])
                            )
                        ) { decoder, info, _ ->
                            decoder.setTargetSampleSize(
                                (maxOf(info.size.width, info.size.height) / 96)
                                    .coerceAtLeast(1)
                            )
                        }.recycle()
                        false
                    }
                } catch (e: Exception) {
                    true
                }
            }
            ReviewAvailability(missing, SimCards.knownActive(context))
        }
    }
}
