/*
 * The about page (route "about"): who makes the app, as a chip with the maker's initial, and the
 * installed version.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import java.util.Locale

private const val DEVELOPER = "sampledev"

@Composable
fun AboutScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    SettingsPage(stringResource(R.string.settings_about_title), onBack) {
        Row(Modifier.padding(start = 4.dp, top = 4.dp, end = 14.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(26.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
                Text(DEVELOPER.take(1).uppercase(Locale.ROOT), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelLarge)
            }
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.about_developer_format, DEVELOPER), style = MaterialTheme.typography.labelLarge)
        }
        SettingsGroup { SettingsRow(title = stringResource(R.string.app_name), subtitle = remember { appVersion(context) }) }
    }
}
