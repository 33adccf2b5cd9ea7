/*
 * A chat bubble's text as the link settings have it: with "hide links" its web links are taken
 * out; with "highlight links" they are shown as links that open in the browser, after a warning
 * (Open, Copy link, Cancel, "Don't show again") while the link open warning is on.
 */
package com.bravotro.messages.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.hideUrls

@Composable
internal fun LinkedBody(body: String) {
    val ctx = LocalContext.current
    val settings = (ctx.applicationContext as MessagesApplication).repository.settings
    val revision by settings.revision.collectAsState()
    val hide = remember(revision) { settings.hideLinks }
    val highlight = remember(revision) { settings.highlightLinks }
    var pending by remember { mutableStateOf<String?>(null) }
    val text = when {
        hide -> AnnotatedString(hideUrls(body))
        highlight -> linked(body) { url -> if (settings.linkOpenWarningEnabled) pending = url else openLink(ctx, url) }
        else -> AnnotatedString(body)
    }
    Text(text, style = MaterialTheme.typography.bodyLarge)
    val url = pending ?: return
    var dontShow by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { pending = null },
        title = { Text(stringResource(R.string.chat_link_caution)) },
        text = {
            Column {
                Text(stringResource(R.string.chat_link_warning))
                Text(url)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = dontShow, onCheckedChange = { dontShow = it })
                    Text(stringResource(R.string.chat_link_no_dont_show))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                pending = null
                if (dontShow) settings.linkOpenWarningEnabled = false
                openLink(ctx, url)
            }) { Text(stringResource(R.string.chat_open)) }
        },
        dismissButton = {
            Row {
                TextButton(onClick = { pending = null; copyLink(ctx, url) }) { Text(stringResource(R.string.chat_copy_link)) }
                TextButton(onClick = { pending = null }) { Text(stringResource(R.string.chat_cancel)) }
            }
        },
    )
}

/** [body] with each web link that Linkify finds made a link that calls [open] with its URL. */
private fun linked(body: String, open: (String) -> Unit): AnnotatedString {
    val spannable = SpannableString(body).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    return buildAnnotatedString {
        var at = 0
        spannable.getSpans(0, body.length, URLSpan::class.java).sortedBy { spannable.getSpanStart(it) }.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            append(body, at, start)
            withLink(LinkAnnotation.Url(span.url) { open(span.url) }) { append(body, start, end) }
            at = end
        }
        append(body, at, body.length)
    }
}

private fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

private fun copyLink(context: Context, url: String) {
    context.getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.chat_link_label), url))
    Toast.makeText(context, R.string.chat_link_copied, Toast.LENGTH_SHORT).show()
}
