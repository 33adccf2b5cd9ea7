/*
 * MIME types and system provider addresses shared by the MMS, backup and composer code.
 */
package com.bravotro.messages.data

import java.util.Locale

object MmsSupport {
    /** A message the system announced but whose content is not downloaded yet. */
    data class PendingDownload(val id: Long, val contentLocation: String?, val subscriptionId: Int)

    /** Image types and their file extensions. */
    internal val IMAGE_EXTENSIONS = mapOf(
        "image/jpeg" to "jpg", "image/png" to "png", "image/gif" to "gif", "image/webp" to "webp",
        "image/heic" to "heic", "image/heif" to "heif", "image/bmp" to "bmp",
    )

    /** The bare type: parameters dropped, lower case, so "Image/PNG; q=1" gives "image/png". */
    fun mime(type: String): String {
        val bare = type.substringBefore(';').trim().lowercase(Locale.ROOT)
        return if (bare == "image/jpg") "image/jpeg" else bare
    }

    /** The given type, or without one the image type of the extension of [uri], else JPEG. */
    fun defaultAttachmentMime(type: String?, uri: String): String {
        if (!type.isNullOrBlank()) return mime(type)
        val path = uri.substringBefore('?').lowercase(Locale.ROOT)
        return IMAGE_EXTENSIONS.entries.firstOrNull { path.endsWith("." + it.value) }?.key ?: "image/jpeg"
    }

    fun isImage(type: String): Boolean = mime(type).startsWith("image/")

    /** The system provider's row of an MMS. */
    fun messageContentUri(id: Long): String = "content://mms/$id"

    /** Where to fetch an announced MMS from, or null when it was announced without one. */
    fun downloadLocation(contentLocation: String?): String? =
        contentLocation?.trim()?.takeIf(String::isNotEmpty)
}
