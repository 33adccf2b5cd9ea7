/*
 * The "hide links" setting: text as shown with its web links taken out.
 */
package com.bravotro.messages

import android.util.Patterns

/** [text] without its web links, with the spaces they leave joined and trimmed. */
fun hideUrls(text: String): String =
    Patterns.WEB_URL.matcher(text).replaceAll("").replace(Regex("[ \\t]{2,}"), " ").trim()

@JvmName("hideUrlsOf")
fun String.hideUrls(): String = hideUrls(this)
