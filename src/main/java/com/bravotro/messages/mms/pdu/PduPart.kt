/*
 * One entry of a multipart MMS body: its content type, the headers that name it, and its bytes.
 */
package com.bravotro.messages.mms.pdu

class PduPart(
    val contentType: String,
    val data: ByteArray,
    /** Content-Location, the file name the presentation refers to. */
    val contentLocation: String? = null,
    /** Content-ID without its angle brackets. */
    val contentId: String? = null,
    /** MIBenum of a text part's charset, 0 when not given. */
    val charset: Int = 0,
    /** The Name parameter of the content type. */
    val name: String? = null,
) {
    /** The text of a text part, decoded with its charset. */
    val text: String get() = EncodedStringValue(charset, data).string
}
