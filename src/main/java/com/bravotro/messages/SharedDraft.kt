/*
 * What an intent from outside hands to the composer: the number of an sms:/smsto:/mms:/mmsto:
 * link, the text of `sms_body`, `?body=` or a share, and shared images, copied into cache/shared
 * and handed on as FileProvider URIs. The draft waits in MainActivity.pendingShare until a chat
 * opens, which takes it into its composer.
 */
package com.bravotro.messages

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.data.saveDraftBlocking
import com.bravotro.messages.share.ShareText
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.File
import kotlin.random.Random

/** Text and staged attachments waiting for the composer. */
data class SharedDraft(val text: String, val media: List<Uri>)

private val SMS_SCHEMES = setOf("sms", "smsto", "mms", "mmsto")

/** The first recipient of an sms:/smsto:/mms:/mmsto: link, or null for other data or an empty number. */
fun sharedAddress(intent: Intent): String? {
    val data = intent.data ?: return null
    if (data.scheme?.lowercase() !in SMS_SCHEMES) return null
    val recipients = data.schemeSpecificPart?.trimStart('/') ?: return null
    val first = recipients.substringBefore('?').split(';', ',').firstOrNull()?.trim()
    return Uri.decode(first.orEmpty()).ifBlank { null }
}

/** The text to send: `sms_body`, else the link's `body` parameter, else the shared text; repaired and trimmed. */
fun sharedBody(intent: Intent): String? {
    val body = intent.getStringExtra("sms_body")
        ?: ShareText.bodyFromQuery(intent.data?.encodedQuery)
        ?: intent.getStringExtra(Intent.EXTRA_TEXT)
    return body?.let { ShareText.repairMojibake(it).trim() }?.ifBlank { null }
}

/**
 * Copies the streams of a SEND or SEND_MULTIPLE intent into cache/shared and returns their
 * FileProvider URIs; null when the intent shares no readable stream. Files of the app's own data
 * directory are never taken.
 */
fun copySharedStreams(context: Context, intent: Intent): List<Uri>? {
    val streams: List<Uri> = when (intent.action) {
        Intent.ACTION_SEND_MULTIPLE -> IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        Intent.ACTION_SEND -> IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)?.let(::listOf)
        else -> return null
    } ?: clipUris(intent)
    val local = streams.filter {
        it.scheme == "content" || (it.scheme == "file" && !inDataDir(context, it))
    }.ifEmpty { return null }
    val dir = File(context.cacheDir, "shared").apply { mkdirs() }
    return local.mapNotNull { uri ->
        val target = File(dir, "share-${System.currentTimeMillis()}-${Random.nextInt(0, 10000)}${suffix(context, uri)}")
        val copied = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }; true
            } ?: false
        }.getOrDefault(false)
        if (copied) FileProvider.getUriForFile(context, context.packageName + ".fileprovider", target)
        else { target.delete(); null }
    }.distinct()
}

private fun clipUris(intent: Intent): List<Uri> =
    intent.clipData?.let { clip -> (0 until clip.itemCount).mapNotNull { clip.getItemAt(it)?.uri } }.orEmpty()

private fun inDataDir(context: Context, uri: Uri): Boolean = runCatching {
    val path = File(uri.path ?: return true).canonicalPath
    val dataDir = File(context.applicationInfo.dataDir).canonicalPath
    path == dataDir || path.startsWith(dataDir + File.separator)
}.getOrDefault(true)

/** The file's own extension when it is a short alphanumeric one, else one from its MIME type. */
private fun suffix(context: Context, uri: Uri): String {
    val ext = uri.lastPathSegment?.substringAfterLast('.', "")
    if (!ext.isNullOrBlank() && ext.length <= 5 && ext.all { it.isLetterOrDigit() }) return ".$ext"
    val type = runCatching { context.contentResolver.getType(uri) }.getOrNull().orEmpty()
    return when (type.substringBefore(';').trim().lowercase()) {
        "image/heic", "image/heif" -> ".heic"
        "image/webp" -> ""
        "image/gif" -> ".gif"
        "image/png" -> ".png"
        else -> ".jpg"
    }
}

/**
 * Takes the draft waiting in [activity] for the chat of [conversationId]: its attachments are
 * staged in the conversation's composer record and its text is returned for the composer (null
 * when nothing waits).
 */
fun AppViewModel.takeSharedDraft(activity: MainActivity?, conversationId: Long): String? {
    // A chat that is about to be replaced by another one leaves the draft to that one.
    if (activity == null || activity.pendingOpenAddress != null || activity.pendingOpenId > 0L) return null
    val shared = activity.pendingShare ?: return null
    activity.pendingShare = null
    if (shared.media.isNotEmpty()) composer.saveDraft(conversationId, shared.text, shared.media, settings.simSubscriptionId)
    viewModelScope.launch(repo.dbExecutor.asCoroutineDispatcher() + CrashReportHandler(this)) {
        if (shared.text.isNotEmpty()) repo.saveDraftBlocking(conversationId, shared.text)
    }
    return shared.text.ifEmpty { null }
}
