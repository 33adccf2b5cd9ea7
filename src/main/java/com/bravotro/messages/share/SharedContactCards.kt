package com.bravotro.messages.share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bravotro.messages.data.ContactCard
import com.bravotro.messages.mms.fit.AttachmentReader
import java.io.File

object SharedContactCards {
    /**
     * Accepts one or more supported vCards without discarding any contact and
     * returns them re-encoded, or null when none could be parsed.
     */
    fun outgoingText(source: String): String? {
        val contacts = ContactCard.parse(source.removePrefix(""))
        if (contacts.isEmpty()) return null
        return contacts.joinToString(separator = "", transform = ContactCard::encode)
    }

    /**
     * Copies shared vCard streams into app-private files (512 KiB cap each)
     * and returns FileProvider URIs for them; on any failure the staged files
     * are deleted and an empty list is returned.
     */
    fun stage(context: Context, streams: List<Uri>): List<Uri> {
        val files = mutableListOf<File>()
        return try {
            val directory = File(context.filesDir, "composer-media").apply { mkdirs() }
            streams.map { stream ->
                require(stream.scheme == ContentResolver.SCHEME_CONTENT &&
                    stream.authority != "${context.packageName}.fileprovider")
                val bytes = requireNotNull(context.contentResolver.openInputStream(stream))
                    .use { input -> AttachmentReader.readBounded(input, 524_288L) }
                val normalized = requireNotNull(
                    outgoingText(requireNotNull(bytes).toString(Charsets.UTF_8)),
                )
                require(normalized.encodeToByteArray().size <= 524_288)
                File.createTempFile("shared-contact-", ".vcf", directory).also {
                    files += it
                    it.writeText(normalized)
                }
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", files.last())
            }
        } catch (e: Exception) {
            files.forEach(File::delete)
            emptyList()
        }
    }
}
