/*
 * Turns a message photo URI into a small cached JPEG and returns a content URI that notification
 * renderers may read. prepare names the file by the source's hash and reuses it when present.
 * Otherwise decode reads the bounds first and then decodes at a power-of-two sample size, after
 * which the bitmap is written to the file and trim prunes the directory. Any failure yields null.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Decodes a message photo into a small, downscaled JPEG in the cache and hands
 * the notification renderer a content URI it can open.
 */
object NotificationImage {
    private const val DIR = "notif"
    private const val MAX_EDGE = 1024
    private const val JPEG_QUALITY = 85
    private const val MAX_FILES = 8

    /** MIME type of the prepared image. */
    const val MIME = "image/jpeg"

    /** Packages granted read access to the prepared image. */
    private val RENDERERS = listOf("com.android.systemui")

    /**
     * Returns a content URI for a decoded copy of [source], or null when it
     * cannot be used. Never raises.
     */
    fun prepare(context: Context, source: String): Uri? = runCatching {
        val dir = File(context.cacheDir, DIR).apply { mkdirs() }
        // Named by the source's hash, so a repeated notification reuses the decode.
        val out = File(dir, "n_${source.hashCode().toUInt()}.jpg")
        // An empty file counts as missing, so the image is decoded again.
        if (!out.exists() || out.length() == 0L) {
            decode(context, Uri.parse(source))?.let { bitmap ->
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                // Frees the pixels at once, since the bitmap is not used after compressing.
                bitmap.recycle()
                // Runs after the write, so the new file sorts newest and is kept.
                trim(dir, out)
            } ?: return null
        }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", out)
        for (renderer in RENDERERS) {
            try {
                // A failed grant is swallowed, so the URI is still returned.
                context.grantUriPermission(
                    renderer,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (_: Exception) {
            }
        }
        uri
    }.getOrNull()

    private fun decode(context: Context, uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Bounds stay non-positive when the stream is missing or not an image, so nothing is
        // decoded.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample while halving again stays at or above MAX_EDGE: a 4000×3000 image
        // stops at 2 and decodes to about 2000×1500.
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_EDGE) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
    }

    /** Keeps the newest [MAX_FILES] files, never deleting [keep]. */
    private fun trim(dir: File, keep: File) {
        dir.listFiles()
            ?.sortedByDescending { it.lastModified() }
            ?.drop(MAX_FILES)
            ?.filter { it != keep }
            ?.forEach { it.delete() }
    }
}
