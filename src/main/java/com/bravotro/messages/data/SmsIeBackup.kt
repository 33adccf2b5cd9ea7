package com.bravotro.messages.data

object SmsIeBackup {
    /** The file extension for an image type; JPEG when the type is unknown. */
    fun extensionFor(mime: String): String = MmsSupport.IMAGE_EXTENSIONS[MmsSupport.mime(mime)] ?: "jpg"
}
