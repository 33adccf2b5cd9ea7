/*
 * Files that carry an MMS PDU between the app and the platform's MMS service, in the app's files
 * directory (the FileProvider's mms_staging path). Each file lives only for one transfer.
 */
package com.bravotro.messages.sms

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object MmsStaging {
    /** The staging file of a download that belongs to no recorded attempt. */
    fun nameFor(id: Long): String = "mms-recv-$id.dat"

    fun file(context: Context, name: String): File = File(context.filesDir, name)

    /**
     * The FileProvider URI of the staging file [name]. A [writable] one is created empty for the
     * platform to fill; a read one must already exist. Null when neither is possible.
     */
    fun uriFor(context: Context, name: String, writable: Boolean): Uri? = try {
        val file = file(context, name)
        if (writable) file.writeBytes(ByteArray(0))
        if (!file.isFile) null
        else FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    } catch (e: Exception) {
        MmsTrace.w("MmsStaging", "no staging URI for $name", e)
        null
    }

    fun release(context: Context, name: String) {
        file(context, name).delete()
    }
}
