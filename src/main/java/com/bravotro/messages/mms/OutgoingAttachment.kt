package com.bravotro.messages.mms

/**
 * Raw attachment bytes plus the MIME type to stamp in the part header.
 *
 * [sourceWidth]/[sourceHeight] describe the picture the bytes decode to. Both are 0 when
 * unknown.
 */
data class OutgoingAttachment(
    val mimeType: String,
    val bytes: ByteArray,
    val sourceWidth: Int = 0,
    val sourceHeight: Int = 0,
)
