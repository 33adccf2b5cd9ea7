/*
 * Wraps the screening switch so that enabling is stored only while contacts access is held;
 * disabling is stored at once without any check.
 */
package com.bravotro.messages.ui

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.PermissionChecker
import com.bravotro.messages.R
import com.bravotro.messages.data.SettingsStore

/**
 * Require READ_CONTACTS before enabling unknown-senders screening. Returns the toggle handler:
 * enabling without the permission requests it first and stores the result; a denial shows a toast.
 */
@Composable
fun rememberScreenUnknownSenders(settings: SettingsStore): (Boolean) -> Unit {
    // Captured here so the result callback can still show its toast.
    val context = LocalContext.current
    val permission = Manifest.permission.READ_CONTACTS
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            settings.setScreenUnknownSenders(granted)
            // A denied prompt has already stored false, so the switch ends up off.
            if (!granted) {
                Toast.makeText(context, R.string.screen_unknown_contacts_required, Toast.LENGTH_LONG)
                    .show()
            }
        }
    // The permission is checked on every toggle, so access revoked later prompts again on the next
    // enable.
    return { enabled ->
        if (enabled &&
            PermissionChecker.checkSelfPermission(context, permission)
                != PermissionChecker.PERMISSION_GRANTED
        ) {
            // Nothing is stored here until the prompt result arrives.
            launcher.launch(permission)
        } else {
            settings.setScreenUnknownSenders(enabled)
        }
    }
}
