/*
 * Shows a short toast telling the user whether saving a chat image succeeded or failed.
 */
package com.bravotro.messages

import android.app.Application
import android.widget.Toast

internal suspend fun saveMessageImageToast(app: Application, ok: Boolean) {
    Toast.makeText(
        app,
        if (ok) R.string.chat_image_saved else R.string.chat_image_save_failed,
        Toast.LENGTH_SHORT,
    ).show()
}
