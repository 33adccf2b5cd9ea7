package com.bravotro.messages.mms.fit

import java.io.ByteArrayOutputStream
import java.io.InputStream

object AttachmentReader {
    /** All bytes of [input], or null when it holds more than [maxBytes]. */
    fun readBounded(input: InputStream, maxBytes: Long): ByteArray? {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) return out.toByteArray()
            total += read
            if (total > maxBytes) return null
            out.write(buffer, 0, read)
        }
    }
}
