/*
 * Copies a picked video into app-private composer storage, refusing it if the MMS would exceed the
 * SIM's size cap. remaining gets the attachment budget from BudgetPolicy (cap, caption bytes, part
 * count) and subtracts composer videos already attached; copy streams the source through
 * copyBounded limited to that figure and reports a Pick. Callers compute remaining before calling
 * copy.
 */
package com.bravotro.messages.data

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bravotro.messages.mms.SendReqBuilder
import com.bravotro.messages.mms.spi.BudgetPolicy
import com.bravotro.messages.sms.MmsFacade
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object OutgoingVideo {
  sealed interface Pick {
    data object TooLarge : Pick

    data class Saved(val uri: Uri) : Pick

    data object Unreadable : Pick
  }

  fun isComposerVideo(uri: String): Boolean =
    uri.startsWith("content://com.bravotro.messages.fileprovider/composer-media/mms-video-")

  fun budget(cap: Int, caption: String, parts: Int): Long =
    BudgetPolicy.attachmentBudget(cap, caption.toByteArray(Charsets.UTF_8).size, SendReqBuilder.partCount(caption, parts))

  fun remaining(
    context: Context,
    sim: Int,
    caption: String,
    attachments: List<Uri>,
    adding: Boolean,
  ): Long {
    val cap = MmsFacade.profiles(context).of(sim).maxMessageSize()
    // Only files made by copy are counted, read from disk by last path segment; other attachments
    // add nothing to used.
    val used = attachments
      .filter { isComposerVideo(it.toString()) }
      .sumOf { File(context.filesDir, "composer-media/${it.lastPathSegment}").length() }
    // adding counts the video about to be picked as one more part.
    return budget(cap, caption, attachments.size + if (adding) 1 else 0) - used
  }

  fun copy(
    context: Context,
    source: Uri,
    available: Long,
  ): Pick {
    if (available <= 0) return Pick.TooLarge
    var copied: File? = null
    return try {
      val mime = MmsSupport.mime(context.contentResolver.getType(source).orEmpty())
      if (!mime.startsWith("video/")) return Pick.Unreadable
      val extension =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: return Pick.Unreadable
      val dir = File(context.filesDir, "composer-media").apply { mkdirs() }
      val file = File.createTempFile("mms-video-", ".$extension", dir)
      // copied marks the file for deletion in finally; it is cleared only on success, so oversize,
      // empty or failed copies leave no file.
      copied = file
      val size =
        context.contentResolver.openInputStream(source)?.use { input ->
          file.outputStream().use { output -> copyBounded(input, output, available) }
        } ?: return Pick.Unreadable
      // A total above available means copyBounded stopped early, e.g. available 1000 and a
      // 4096-byte read returns 4096.
      if (size > available) {
        Pick.TooLarge
      } else if (size == 0L) {
        Pick.Unreadable
      } else {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        copied = null
        Pick.Saved(uri)
      }
    } catch (_: Exception) {
      // Any exception, including from FileProvider, yields Unreadable.
      Pick.Unreadable
    } finally {
      copied?.delete()
    }
  }

  // Stops as soon as the count passes [available]; the chunk that crosses it is not written.
  @Throws(IOException::class)
  fun copyBounded(
    input: InputStream,
    output: OutputStream,
    available: Long,
  ): Long {
    var total = 0L
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    while (true) {
      val read = input.read(buffer)
      if (read < 0) return total
      total += read
      if (total > available) return total
      output.write(buffer, 0, read)
    }
  }
}
