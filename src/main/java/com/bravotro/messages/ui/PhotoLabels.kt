/*
 * Labels for messages that carry photos, such as a scheduled send shown in the tray.
 */
package com.bravotro.messages.ui

import android.content.Context
import com.bravotro.messages.R

/** "1 photo", "3 photos". */
fun photoCountLabel(context: Context, count: Int): String =
    context.resources.getQuantityString(R.plurals.photo_count, count, count)

/** The photo label alone when there is no text, else the label followed by the text. */
fun photoDraftPreview(label: String, body: String): String =
    if (body.isBlank()) label else "$label · $body"
