/*
 * Saves the images of the selected chat messages into the shared Pictures/Messages collection and
 * tells the user the outcome with a toast. invoke loads each id from the message repository and
 * drops missing messages and those with a blank path. For each remaining item it reads the bytes
 * from the item's URI, works out a MIME type, looks up the conversation title and writes one
 * MediaStore entry through saveOne. app and resolver are only assigned at the start of invoke, so
 * the private helpers work only after invoke has begun.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.bravotro.messages.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern

class SaveImagesJob(private val repository: ChatRepository, private val selectedIds: ArrayList<Long>) {
    private lateinit var app: Application
    private lateinit var resolver: ContentResolver

    suspend operator fun invoke(): Any {
        app = repository.application
        resolver = app.contentResolver
        val loaded = selectedIds.map { id ->
            repository.messageRepository.load(id)
        }.filterNotNull()
        val filtered = loaded.filter { msg -> !msg.path.isBlank() }
        val chatState = ArrayList(filtered)
        // When nothing is left to save, only a failure toast is shown, switched to the main thread
        // as Toast requires.
        if (chatState.isEmpty()) {
            withContext(Dispatchers.Main) {
                Toast.makeText(app, R.string.chat_image_save_failed, Toast.LENGTH_SHORT).show()
            }
            return Unit
        }
        var savedCount = 0
        for (item in chatState) {
            val uri = Uri.parse(item.path)
            // A null result here makes saveOne return false, so the item is simply not counted as
            // saved.
            val imageBytes = readBytes(uri)
            val mimeType = resolveMimeType(uri, item.path)
            val chatName = repository.messageRepository.findConversation(item.conversationId)?.title
            if (saveOne(item, imageBytes, mimeType, chatName)) {
                savedCount++
            }
        }
        withContext(Dispatchers.Main) {
            showImageSaveResult(app, savedCount, chatState)
        }
        return Unit
    }

    private fun readBytes(uri: Uri): ByteArray? {
        return try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Throwable) {
            null
        }
    }

    private fun resolveMimeType(uri: Uri, path: String): String {
        val type = try {
            resolver.getType(uri)
        } catch (e: Throwable) {
            null
        }
        if (type.isNullOrBlank()) {
            // Fall back to guessing from the file extension
            val lower = path.lowercase(Locale.ROOT)
            // MimeTypes.map goes from MIME type to extension, so this is a reverse lookup: a path
            // ending in .png returns the key whose value is png, and with no match the type
            // defaults to image/jpeg.
            return MimeTypes.map.entries.find { lower.endsWith("." + it.value) }?.key ?: "image/jpeg"
        }
        // Parameters after a semicolon are dropped, so "image/png; q=1" becomes "image/png".
        return type.substringBefore(';').trim()
    }

    private fun saveOne(item: ChatItem, bytes: ByteArray?, mimeType: String, chatName: String?): Boolean {
        val rawName = chatName ?: "message"
        // Path separators, characters reserved in file names and control characters are each
        // replaced by an underscore.
        val sanitized = Pattern.compile("[/\\\\:*?\"<>|\\x00-\\x1F]")
            .matcher(rawName.trim()).replaceAll("_")
        // For a title of "/Chat/" the replacement gives "_Chat_" and the trim gives "Chat". The
        // name is capped at 32 characters and falls back to "message" if nothing is left.
        val displayName = sanitized.trim('_', ' ').take(32).ifBlank { "message" }
        val ext = MimeTypes.map[mimeType.substringBefore(';').trim()] ?: "jpg"
        val filename = "${displayName}_${item.timestamp}.$ext"
        // Null or empty bytes count as a failure, and no MediaStore entry is created.
        if (bytes == null || bytes.isEmpty()) return false
        try {
            // The entry stays pending until its bytes are written
            val uri = resolver.insert(
                MediaStore.Images.Media.getContentUri("external_primary"),
                ContentValues().apply {
                    put(MediaStore.Files.FileColumns.DISPLAY_NAME, filename)
                    put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType)
                    put(MediaStore.Files.FileColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Messages")
                    put(MediaStore.Files.FileColumns.IS_PENDING, 1)
                }
            ) ?: return false
            // If no output stream can be opened, the item counts as not saved.
            resolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return false
            val update = ContentValues().apply {
                put(MediaStore.Files.FileColumns.IS_PENDING, 0)
            }
            // Clearing IS_PENDING makes the finished file visible to other apps.
            resolver.update(uri, update, null, null)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
